/*
 * Lists ShoppingCartBean goods with image, name, spec name, price and quantity, and shows the
 * store label only on the first row. setData swaps in a new list and redraws. onBindViewHolder
 * reads the bean at the bound position and fills the views that AdapterHolder looked up once when
 * the row was inflated.
 */
package com.dradera.nourish.view.a.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.view.a.bean.ShoppingCartBean;

import java.util.List;

public class PaySubmitGoodsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ShoppingCartBean> mLists;

    public PaySubmitGoodsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is held by reference, and every bind reads from it directly.
     */
    public void setData(List<ShoppingCartBean> list) {
        this.mLists = list;
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // A null or empty list both give zero rows, so onBindViewHolder never runs before setData
        // has supplied items.
        if (this.mLists != null && this.mLists.size() > 0) {
            return this.mLists.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AdapterHolder(LayoutInflater.from(this.mContext).inflate(R.layout.item_pay_goods, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        AdapterHolder adapterHolder = (AdapterHolder) viewHolder;
        // The label is hidden first and then shown only for position 0. Without the reset, a
        // recycled holder that once showed row 0 would keep the label visible on other rows.
        adapterHolder.goods_store.setVisibility(View.GONE);
        if (i == 0) {
            adapterHolder.goods_store.setVisibility(View.VISIBLE);
        }
        GlideUtils.setImageCircle(this.mLists.get(i).getGoods_image(), adapterHolder.goods_img);
        adapterHolder.goods_title.setText("" + this.mLists.get(i).getGoods_name());
        adapterHolder.goods_msg.setText("" + this.mLists.get(i).getGoodsprice_name());
        // Price and quantity get display prefixes: a price of 12.50 and a num of 2 show as "¥
        // 12.50" and "x 2".
        adapterHolder.goods_price.setText("¥ " + this.mLists.get(i).getPrice());
        adapterHolder.goods_num.setText("x " + this.mLists.get(i).getNum());
        adapterHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });
    }

    /**
     * Caches the image and five text views of one item_pay_goods row.
     */
    private class AdapterHolder extends RecyclerView.ViewHolder {
        private ImageView goods_img;
        private TextView goods_msg;
        private TextView goods_num;
        private TextView goods_price;
        private TextView goods_store;
        private TextView goods_title;

        private AdapterHolder(View view) {
            super(view);
            this.goods_img = (ImageView) view.findViewById(R.id.item_pay_goods_img);
            this.goods_store = (TextView) view.findViewById(R.id.item_pay_goods_store);
            this.goods_title = (TextView) view.findViewById(R.id.item_pay_goods_title);
            this.goods_msg = (TextView) view.findViewById(R.id.item_pay_goods_msg);
            this.goods_price = (TextView) view.findViewById(R.id.item_pay_goods_price);
            this.goods_num = (TextView) view.findViewById(R.id.item_pay_goods_num);
        }
    }
}
