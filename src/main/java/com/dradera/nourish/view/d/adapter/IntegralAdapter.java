/*
 * Shows a points history in a RecyclerView, one row per MyIntegralBean.IntegralItem with its
 * message, creation time and points value as text. setData replaces the list and redraws every
 * row, and a null list shows no rows.
 */
package com.dradera.nourish.view.d.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.view.d.bean.MyIntegralBean;

import java.util.List;

public class IntegralAdapter extends RecyclerView.Adapter {

    private Context mContext; //上下文
    private List<MyIntegralBean.IntegralItem> mLists; //默认数据

    public IntegralAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<MyIntegralBean.IntegralItem> lists) {
        this.mLists = lists;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_integral, parent, false);
        return new AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        AdapterHolder adapterHolder = (AdapterHolder) holder;

        // Each value is concatenated with "" so setText always gets a string, even when a getter
        // returns a number that would otherwise be taken as a resource id.
        adapterHolder.integral_title.setText(mLists.get(position).getMessage() + "");
        adapterHolder.integral_time.setText(mLists.get(position).getCreatetime() + "");
        adapterHolder.integral_price.setText(mLists.get(position).getIntegral() + "");

        adapterHolder.itemView.setOnClickListener(view -> {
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

    private class AdapterHolder extends RecyclerView.ViewHolder {

        private TextView integral_title; // 标题
        private TextView integral_time; // 时间
        private TextView integral_price; // 金额
        /**
         * Looks up the three text views once per inflated row, so each bind only sets text.
         */
        private AdapterHolder(@NonNull View itemView) {
            super(itemView);
            integral_title = itemView.findViewById(R.id.item_integral_title); // 标题
            integral_time  = itemView.findViewById(R.id.item_integral_time);  // 时间
            integral_price = itemView.findViewById(R.id.item_integral_price); // 金额
        }
    }
}
