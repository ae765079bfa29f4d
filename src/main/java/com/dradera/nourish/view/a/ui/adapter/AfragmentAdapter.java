/*
 * Binds coupon beans to list rows showing the amount, the spending threshold and whether the
 * coupon is claimed. The first list entry is left out: getCount and getView's position + 1 must
 * change together. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.dradera.nourish.view.a.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;
import com.dradera.nourish.view.a.bean.NewShoppingBean;

import java.util.List;

public class AfragmentAdapter extends BasicAdapter<NewShoppingBean.CouponBean> {
    public AfragmentAdapter(List<NewShoppingBean.CouponBean> listData, Context context) {
        super(listData, context);
    }

    // 跳过列表中的第一张优惠券
    @Override
    public int getCount() {
        // With three coupons in the list this returns 2, and getView maps rows 0 and 1 to list
        // items 1 and 2.
        return list.size() - 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its four views are looked up once; recycled rows take them
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_a_fragment, null);
            holder = new ViewHolder();
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tvCondition = (TextView) convertView.findViewById(R.id.tv_condition);
            holder.tvImmediately = (TextView) convertView.findViewById(R.id.tv_immediately);
            holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.relative_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Shifts by one to match getCount, which leaves the first entry out.
        NewShoppingBean.CouponBean couponBean = list.get(position + 1);
        holder.tvPrice.setText("￥" + couponBean.getCoupons_money());
        // For coupons_money "10" and money "100" the row reads ￥10 and 满100使用.
        holder.tvCondition.setText("满" + couponBean.getMoney() + "使用");
        // Only the string "0" gets the claim-now background, label and color; any other value is
        // shown as already claimed.
        if (couponBean.getIslq().equals("0")) {
            holder.relativeLayout.setBackgroundResource(R.drawable.lingqu);
            holder.tvImmediately.setText("立即领取");
            holder.tvImmediately.setTextColor(context.getResources().getColor(R.color.color_FF583A));
        } else {
            holder.relativeLayout.setBackgroundResource(R.drawable.lingqu1);
            holder.tvImmediately.setText("已领取");
            holder.tvImmediately.setTextColor(context.getResources().getColor(R.color.color_888888));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvPrice, tvCondition, tvImmediately;
        RelativeLayout relativeLayout;
    }
}
