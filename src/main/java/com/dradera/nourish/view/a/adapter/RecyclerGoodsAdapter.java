/*
 * Shows ShoppingGoodsBean goods as rows with image, name, brief and price, and gives each row two
 * actions. Tapping the row opens WebViewDetailsActivity with a detail URL built from the goods id.
 * Tapping the add icon asks APresenter to put that goods id and price-spec id into the shopping
 * cart. A loading dialog covers the request and is hidden in both the success and the failure
 * callback, each of which then shows a toast. setData replaces the list and redraws it.
 */
package com.dradera.nourish.view.a.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.a.activity.WebViewDetailsActivity;
import com.dradera.nourish.view.a.bean.ShoppingGoodsBean;
import com.dradera.nourish.view.a.presenter.APresenter;
import com.dradera.nourish.view.login.viewer.IPublicViewer;

import java.util.List;

public class RecyclerGoodsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ShoppingGoodsBean> mLists;

    public RecyclerGoodsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is kept by reference, and the click handlers read from it again when tapped, not at
     * bind time.
     */
    public void setData(List<ShoppingGoodsBean> list) {
        this.mLists = list;
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Zero rows for a null or empty list, so no bind or click can index into a missing list.
        if (this.mLists != null && this.mLists.size() > 0) {
            return this.mLists.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AdapterHolder(LayoutInflater.from(this.mContext).inflate(R.layout.item_goods, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        AdapterHolder adapterHolder = (AdapterHolder) viewHolder;
        GlideUtils.setImageCircle(this.mLists.get(i).getImage(), adapterHolder.goods_img);
        adapterHolder.goods_title.setText("" + this.mLists.get(i).getName());
        adapterHolder.goods_msg.setText("" + this.mLists.get(i).getBrief());
        // The price is prefixed directly with the currency sign, with no space: 9.90 shows as
        // "¥9.90".
        adapterHolder.goods_price.setText("¥" + this.mLists.get(i).getPrice());
        // Listeners are set again on every bind, so a recycled holder acts on the position it was
        // most recently bound to. The final i is captured by the anonymous class.
        adapterHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The goods id replaces %s, so an id of 42 gives a URL ending in "?id=42".
                String format = String.format("https://203.0.113.10/zy/?id=%s", RecyclerGoodsAdapter.this.mLists.get(i).getId());
                // The detail screen receives three extras: the URL under "mUrl", the goods id
                // under "goodsId" and the price-spec id under "mGuiGe".
                RecyclerGoodsAdapter.this.mContext.startActivity(new Intent(RecyclerGoodsAdapter.this.mContext, WebViewDetailsActivity.class).putExtra("mUrl", format).putExtra("goodsId", RecyclerGoodsAdapter.this.mLists.get(i).getId()).putExtra("mGuiGe", RecyclerGoodsAdapter.this.mLists.get(i).getGoodsprice_id()));
            }
        });
        adapterHolder.goods_add.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The dialog is shown before the asynchronous request starts. Both callbacks below
                // hide it, so it does not stay up after either outcome.
                DialogLoadingUtil.showLoading(RecyclerGoodsAdapter.this.mContext);
                APresenter.getInstance().addShoppingCar(RecyclerGoodsAdapter.this.mLists.get(i).getId(), RecyclerGoodsAdapter.this.mLists.get(i).getGoodsprice_id(), new IPublicViewer() {
                    @Override // com.dradera.nourish.view.login.viewer.IPublicViewer
                    public void onSuccess(String str) {
                        // The dialog is hidden before the toast so the message is not shown
                        // beneath the loading overlay.
                        DialogLoadingUtil.hidn();
                        ToastUtils.showToastApplication("添加成功");
                    }

                    @Override // com.dradera.nourish.view.login.viewer.IPublicViewer
                    public void onFail(String str) {
                        // A failure hides the dialog the same way and shows a fixed toast. The
                        // server's message in str is not displayed.
                        DialogLoadingUtil.hidn();
                        ToastUtils.showToastApplication("添加失败");
                    }
                });
            }
        });
    }

    /**
     * Caches the image, add icon and three text views of one item_goods row.
     */
    private class AdapterHolder extends RecyclerView.ViewHolder {
        private ImageView goods_add;
        private ImageView goods_img;
        private TextView goods_msg;
        private TextView goods_price;
        private TextView goods_title;

        private AdapterHolder(View view) {
            super(view);
            this.goods_img = (ImageView) view.findViewById(R.id.item_goods_img);
            this.goods_title = (TextView) view.findViewById(R.id.item_goods_title);
            this.goods_msg = (TextView) view.findViewById(R.id.item_goods_msg);
            this.goods_price = (TextView) view.findViewById(R.id.item_goods_price);
            this.goods_add = (ImageView) view.findViewById(R.id.item_goods_add);
        }
    }
}
