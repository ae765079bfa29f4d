/*
 * Shows coupons in a RecyclerView with amount, name and expiry date, styled by whether each coupon
 * is still valid. Only valid coupons report a tap to the OnAdapterListener, passing the row
 * position, so the caller can look the coupon up in the list it gave to setData.
 */
package com.dradera.nourish.view.d.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.view.a.viewer.OnAdapterListener;
import com.dradera.nourish.view.d.bean.DiscountBean;

import java.util.List;

public class DiscountAdapter extends RecyclerView.Adapter {

    private Context mContext; //上下文
    private List<DiscountBean> mLists; //默认数据
    private OnAdapterListener listener;
    private int types;

    public DiscountAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<DiscountBean> lists) {
        this.mLists = lists;
        notifyDataSetChanged();
    }

    public void setOnAdapterListener(OnAdapterListener onAdapterListener) {
        this.listener = onAdapterListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_discount, parent, false);
        return new NotifyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
        NotifyHolder holder = (NotifyHolder) viewHolder;// 优惠券
        // Concatenating with "" hands setText a string, so a numeric amount never reaches the
        // setText overload that takes a resource id.
        holder.discount_price.setText(mLists.get(i).getCoupons_money() + "");
        holder.discount_name.setText(mLists.get(i).getCoupons_name());
        holder.discount_msg.setText("有效期至 " + mLists.get(i).getFailuretime());

        // Style is set in both branches because holders are recycled and would otherwise keep a
        // previous coupon's background and text color.
        if ("0".equals(mLists.get(i).getIs_shixiao())) {// 0为有效的
            holder.discount_ll.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_yhqq));
            holder.discount_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        } else {
            holder.discount_ll.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_yhqqq));
            holder.discount_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_888888));
        }

        // Validity is checked again at tap time against the list entry, so an expired coupon's row
        // never calls the listener.
        holder.itemView.setOnClickListener(view -> {
            if ("0".equals(mLists.get(i).getIs_shixiao())) {
                if (listener != null) {
                    listener.onCallback(i);
                }
            }

        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (mLists != null && mLists.size() > 0) {
            return mLists.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds the four views of one coupon row, looked up once when the row is inflated.
     */
    public class NotifyHolder extends RecyclerView.ViewHolder {

        private LinearLayout discount_ll; // 卡片
        private TextView discount_price; // 金额
        private TextView discount_name; // 名字
        private TextView discount_msg;


        public NotifyHolder(@NonNull View itemView) {
            super(itemView);

            discount_ll = itemView.findViewById(R.id.item_discount_ll); // 卡片
            discount_price = itemView.findViewById(R.id.item_discount_price); // 金额
            discount_name = itemView.findViewById(R.id.item_discount_name); // 名字
            discount_msg = itemView.findViewById(R.id.item_discount_msg);
        }
    }


}
