/*
 * Drives the shopping cart list. Each ShoppingCartBean row sits in a SlideLayout and can open its
 * details, raise or lower its quantity through APresenter, be ticked for checkout, or report a
 * delete. The screen passes in three outside views: the select-all indicator, the total price and
 * the checkout button text. The adapter keeps them in step: ticking a row runs computeSelect and
 * then computePrice, and a confirmed quantity change updates the bean's num and reruns
 * computePrice. Deletion is not done here; the tapped position is handed to the OnAdapterListener
 * set through setOnAdapterListener.
 */
package com.dradera.nourish.view.a.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.customer.slidelayout.SlideLayout;
import com.dradera.nourish.customer.slidelayout.SlideManager;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.a.activity.WebViewDetailsActivity;
import com.dradera.nourish.view.a.bean.ShoppingCartBean;
import com.dradera.nourish.view.a.presenter.APresenter;
import com.dradera.nourish.view.a.viewer.OnAdapterListener;
import com.dradera.nourish.view.login.viewer.IPublicViewer;

import java.math.BigDecimal;
import java.util.List;

public class ShoppingCartAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ShoppingCartBean> mLists;
    private SlideManager manager;
    private OnAdapterListener listener;
    private TextView selectView;
    private TextView priceView;
    private TextView tvAccount;

    /**
     * The three TextViews belong to the hosting screen. The adapter only writes their selected
     * state and text.
     */
    public ShoppingCartAdapter(Context context, TextView tv_select, TextView tv_price, TextView tvAccount) {
        this.mContext = context;
        this.selectView = tv_select;
        this.priceView = tv_price;
        this.tvAccount = tvAccount;
        this.manager = new SlideManager();
    }

    public void setData(List<ShoppingCartBean> lists) {
        this.mLists = lists;
        notifyDataSetChanged();
    }

    public void setOnAdapterListener(OnAdapterListener onAdapterListener) {
        this.listener = onAdapterListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // A null or empty list gives zero rows, so the row-indexed handlers below only exist for
        // real items.
        if (this.mLists != null && this.mLists.size() > 0) {
            return this.mLists.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AdapterHolder(LayoutInflater.from(this.mContext).inflate(R.layout.item_shopping_car, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        AdapterHolder adapterHolder = (AdapterHolder) viewHolder;
        // The slide state is reset on every bind, since a recycled holder may come from a row that
        // was left slid open.
        adapterHolder.sl_slide.setOpen(false, false);
        GlideUtils.setImageCircle(this.mLists.get(i).getGoods_image(), adapterHolder.shoppingcar_img);
        adapterHolder.shoppingcar_title.setText("" + this.mLists.get(i).getGoods_name());
        adapterHolder.shoppingcar_msg.setText("" + this.mLists.get(i).getGoods_brief());
        adapterHolder.shoppingcar_price.setText("¥ " + this.mLists.get(i).getPrice());
        adapterHolder.tvCount.setText("" + this.mLists.get(i).getNum());
        // Every row action first closes the slide, so the row is never left open after an action.
        adapterHolder.shoppingcar_ll.setOnClickListener(view -> {
            adapterHolder.sl_slide.close();
            // Unlike the goods list, the URL uses getGoods_id, not the cart row's own id. A
            // goods_id of 7 gives "?id=7".
            String format = String.format("https://203.0.113.10/zy/?id=%s", this.mLists.get(i).getGoods_id());
            this.mContext.startActivity(new Intent(this.mContext, WebViewDetailsActivity.class).putExtra("mUrl", format).putExtra("goodsId", this.mLists.get(i).getGoods_id()).putExtra("mGuiGe", this.mLists.get(i).getGoodsprice_id()));
        });
        adapterHolder.shoppingcar_delete.setOnClickListener(view -> {
            adapterHolder.sl_slide.close();
            // With no listener set, tapping delete only closes the slide.
            if (listener != null) {
                listener.onCallback(i);
            }
        });
        adapterHolder.shoppingcar_subtract.setOnClickListener(view -> {
            adapterHolder.sl_slide.close();
            try {
                // num is a String. At 1, a toast is shown and no request is sent, so this button
                // never lowers the quantity below 1. A non-numeric num throws while parsing, which
                // is caught and logged.
                if (Integer.parseInt(this.mLists.get(i).getNum()) == 1) {
                    ToastUtils.showToastApplication("受不了了,宝贝不能再减少了哦");
                } else {
                    this.toCut(i);
                }
            } catch (Exception e) {
                LogUtil.iYx("--商品数量减操作错误--");
            }
        });
        adapterHolder.shoppingcar_add.setOnClickListener(view -> {
            adapterHolder.sl_slide.close();
            try {
                // The try covers only the synchronous start of toAdd. The count itself is parsed
                // later, inside the success callback.
                this.toAdd(i);
            } catch (Exception e) {
                LogUtil.iYx("--商品数量加操作错误--");
            }
        });
        // Both branches set the check state explicitly, so a recycled holder never keeps the
        // previous row's tick.
        if (this.mLists.get(i).isSelect) {
            adapterHolder.tvCheck.setSelected(true);
        } else {
            adapterHolder.tvCheck.setSelected(false);
        }
        // Order matters: the bean is toggled first, then the totals are recomputed from the new
        // flags, then every row is redrawn so checkmarks and totals agree.
        adapterHolder.tvCheck.setOnClickListener(view -> {
            adapterHolder.sl_slide.close();
            this.computeSelect(i);
            this.computePrice();
            this.notifyDataSetChanged();
        });
    }

    /**
     * Flips isSelect for row i, then counts the selected rows. The select-all view turns on only
     * when that count equals the list size. For example, with 3 rows and 2 ticked, ticking the
     * third gives 3 == 3 and select-all turns on, and unticking any row turns it off.
     */
    private void computeSelect(int i) {
        if (this.mLists.get(i).isSelect) {
            this.mLists.get(i).isSelect = false;
        } else {
            this.mLists.get(i).isSelect = true;
        }
        int s = 0;
        for (int i2 = 0; i2 < this.mLists.size(); i2++) {
            if (this.mLists.get(i2).isSelect) {
                s++;
                LogUtil.iYx("有：" + s);
            }
        }
        if (s == this.mLists.size()) {
            this.selectView.setSelected(true);
        } else {
            this.selectView.setSelected(false);
        }
    }

    /**
     * Sums price × num over the selected rows using BigDecimal built from the bean values, so no
     * floating-point rounding occurs. Rows priced 12.50×2 and 3.00×1 give 25.00 + 3.00 = 28.00,
     * shown as "¥ 28.00", and the checkout text includes the count 2. With nothing selected, the
     * total is 0.00.
     */
    public void computePrice() {
        BigDecimal decimal = new BigDecimal("0.00");
        int s = 0;
        for (int i = 0; i < this.mLists.size(); i++) {
            if (this.mLists.get(i).isSelect) {
                s++;
                decimal = decimal.add(new BigDecimal(this.mLists.get(i).getPrice()).multiply(new BigDecimal(this.mLists.get(i).getNum())));
            }
        }
        this.priceView.setText("¥ " + decimal.toString());
        // The count is appended only when at least one row is selected. Otherwise the plain
        // checkout label is shown.
        this.tvAccount.setText(s > 0 ? ("去结算 (" + s + ")") : "去结算");
    }

    /**
     * The local quantity changes only after the server confirms the addition. On failure, the
     * server's message is shown and num stays unchanged.
     */
    private void toAdd(final int i) {
        DialogLoadingUtil.showLoading(this.mContext);
        APresenter.getInstance().addShoppingCar(this.mLists.get(i).getGoods_id(), this.mLists.get(i).getGoodsprice_id(), new IPublicViewer() {
            @Override // com.dradera.nourish.view.login.viewer.IPublicViewer
            public void onSuccess(String str) {
                DialogLoadingUtil.hidn();
                // The String count is incremented numerically, so "3" becomes "4", before the
                // totals and rows are refreshed.
                String m = (Integer.parseInt(ShoppingCartAdapter.this.mLists.get(i).getNum()) + 1) + "";
                ShoppingCartAdapter.this.mLists.get(i).setNum(m);
                ShoppingCartAdapter.this.computePrice();
                ShoppingCartAdapter.this.notifyDataSetChanged();
            }

            @Override // com.dradera.nourish.view.login.viewer.IPublicViewer
            public void onFail(String str) {
                DialogLoadingUtil.hidn();
                ToastUtils.showToastApplication(str);
            }
        });
    }

    /**
     * Works like toAdd but calls cutShoppingCar. The minimum-of-1 check is done by the caller
     * before this runs.
     */
    private void toCut(final int i) {
        DialogLoadingUtil.showLoading(this.mContext);
        APresenter.getInstance().cutShoppingCar(this.mLists.get(i).getGoods_id(), this.mLists.get(i).getGoodsprice_id(), new IPublicViewer() {
            @Override // com.dradera.nourish.view.login.viewer.IPublicViewer
            public void onSuccess(String str) {
                DialogLoadingUtil.hidn();
                // A confirmed cut lowers the count by one, so "4" becomes "3", and then the price
                // and rows are refreshed.
                String str2 = (Integer.parseInt(ShoppingCartAdapter.this.mLists.get(i).getNum()) - 1) + "";
                ShoppingCartAdapter.this.mLists.get(i).setNum(str2);
                ShoppingCartAdapter.this.computePrice();
                ShoppingCartAdapter.this.notifyDataSetChanged();
            }

            @Override // com.dradera.nourish.view.login.viewer.IPublicViewer
            public void onFail(String str) {
                DialogLoadingUtil.hidn();
                ToastUtils.showToastApplication(str);
            }
        });
    }

    /**
     * Holds the slide container and every clickable and text view of one item_shopping_car row,
     * looked up once per inflated row.
     */
    private class AdapterHolder extends RecyclerView.ViewHolder {
        private SlideLayout sl_slide;

        private AdapterHolder(View view) {
            super(view);
            this.sl_slide = (SlideLayout) view.findViewById(R.id.item_shoppingcar_slide);
            this.tvCheck = (TextView) view.findViewById(R.id.tv_check);
            this.shoppingcar_title = (TextView) view.findViewById(R.id.item_shoppingcar_title);
            this.shoppingcar_msg = (TextView) view.findViewById(R.id.item_shoppingcar_msg);
            this.shoppingcar_price = (TextView) view.findViewById(R.id.item_shoppingcar_price);
            this.shoppingcar_delete = (TextView) view.findViewById(R.id.item_shoppingcar_delete);
            this.shoppingcar_subtract = (TextView) view.findViewById(R.id.item_shoppingcar_subtract);
            this.tvCount = (TextView) view.findViewById(R.id.tv_count);
            this.shoppingcar_add = (TextView) view.findViewById(R.id.item_shoppingcar_add);
            this.shoppingcar_img = (ImageView) view.findViewById(R.id.item_shoppingcar_img);
            this.shoppingcar_ll = (LinearLayout) view.findViewById(R.id.item_shoppingcar_ll);
        }

        private ImageView shoppingcar_img;
        private TextView shoppingcar_title;
        private TextView shoppingcar_msg;
        private TextView shoppingcar_price;
        private TextView shoppingcar_delete;
        private LinearLayout shoppingcar_ll;
        private TextView shoppingcar_subtract;
        private TextView tvCount;
        private TextView shoppingcar_add;
        private TextView tvCheck;
    }
}
