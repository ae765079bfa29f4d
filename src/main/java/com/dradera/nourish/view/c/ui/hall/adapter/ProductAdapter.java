/*
 * Fills one list row per goods item with its image, name, brief and yen-prefixed price, and wires
 * two buttons in that row. One button opens the payment-submit screen for the item, and the other
 * adds the item to the shopping cart through the shared presenter and reports the outcome in a
 * toast. A view holder is kept in the row's tag, so a recycled row skips the view lookups. The
 * list and context come from the base adapter, and the same context both inflates rows and starts
 * the payment activity.
 */
package com.dradera.nourish.view.c.ui.hall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.a.activity.PaySubmit1Activity;
import com.dradera.nourish.view.a.presenter.APresenter;
import com.dradera.nourish.view.c.ui.bean.ExcellentInfoBean;
import com.dradera.nourish.view.login.viewer.IPublicViewer;

import java.util.List;

public class ProductAdapter extends BasicAdapter<ExcellentInfoBean.GoodsdataBean> {


    public ProductAdapter(List<ExcellentInfoBean.GoodsdataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public int getCount() {
        // The row count follows the backing list directly, so the list must be non-null, and
        // changes to it show only after the adapter is notified.
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductAdapter.ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the layout params on the item layout's root are
            // not resolved against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_prodect, null);
            holder = new ProductAdapter.ViewHolder();
            holder.tvCommit = (TextView) convertView.findViewById(R.id.tv_name_info);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvPrivate = (TextView) convertView.findViewById(R.id.tv_private);
            holder.tvBuy = (TextView) convertView.findViewById(R.id.tv_buy);
            holder.tvAddGoods = (TextView) convertView.findViewById(R.id.tv_add_goods);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            // The holder travels in the tag, so a recycled row reuses its looked-up views instead
            // of searching the hierarchy again.
            convertView.setTag(holder);
        } else {
            holder = (ProductAdapter.ViewHolder) convertView.getTag();
        }
        ExcellentInfoBean.GoodsdataBean goodsdataBean = list.get(position);

        GlideUtils.setImageFillet(3,goodsdataBean.getImage(), holder.image);

        holder.tvName.setText(goodsdataBean.getName());
        holder.tvCommit.setText(goodsdataBean.getBrief());
        holder.tvPrivate.setText("￥" + goodsdataBean.getPrice());

        // Listeners are set again on every call because a recycled row may now show a different
        // item; each closure captures the bean for this position.
        holder.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The goods id and its price-spec id travel as extras. Starting from the adapter's
                // context needs a context that can launch activities, such as an Activity.
                context.startActivity(new Intent(context, PaySubmit1Activity.class)
                        .putExtra("mGoodsId", goodsdataBean.getId())
                        .putExtra("mGuiGe", goodsdataBean.getGoodsprice_id())
                );
            }
        });
        holder.tvAddGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading dialog is shown before the request and hidden in both callbacks, so
                // either outcome dismisses it.
                DialogLoadingUtil.showLoading(context);
                APresenter.getInstance().addShoppingCar(goodsdataBean.getId(), goodsdataBean.getGoodsprice_id(), new IPublicViewer() {
                    @Override
                    public void onSuccess(String response) {
                        DialogLoadingUtil.hidn();
                        ToastUtils.showToastApplication("添加成功");
                    }

                    @Override
                    public void onFail(String fail) {
                        DialogLoadingUtil.hidn();
                        ToastUtils.showToastApplication("添加失败");
                    }
                });

            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView tvCommit, tvName, tvPrivate, tvBuy, tvAddGoods;
        ImageView image;
    }
}
