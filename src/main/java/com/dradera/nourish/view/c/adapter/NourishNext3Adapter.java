/*
 * Single-choice list of ZZBean names. indexPosition marks the highlighted row and starts at 0, so
 * the first row is preselected. Tapping a row stores its position and rebinds every row, so
 * exactly one row carries the highlighted style. The owner reads the choice through
 * getIndexPosition. setData does not reset the index, so it can point past the end of a shorter
 * list.
 */
package com.dradera.nourish.view.c.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.view.c.bean.ZZBean;

import java.util.List;

public class NourishNext3Adapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ZZBean> mLists;
    /**
     * Defaults to 0, so getIndexPosition returns 0 even before any tap or when the list is empty.
     */
    private int indexPosition;

    public NourishNext3Adapter(Context context) {
        mContext = context;
    }

    public void setData(List<ZZBean> data) {
        mLists = data;
        notifyDataSetChanged();
    }

    public int getIndexPosition() {
        return indexPosition;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so onBindViewHolder never touches a null mLists.
        return mLists != null && mLists.size() > 0 ? mLists.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_next3, parent, false);
        return new AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AdapterHolder adapterHolder = (AdapterHolder) holder;

        adapterHolder.item_next3_name.setText(mLists.get(position).getName());
        // Both branches set background and text color because a recycled holder keeps the styling
        // of the row it last showed.
        if (position == indexPosition){
            setTextView2(adapterHolder.item_next3_name);
        }else {
            setTextView1(adapterHolder.item_next3_name);
        }

        // The lambda captures the position at bind time. The full notifyDataSetChanged rebinds
        // every row, which both clears the old highlight and refreshes the captured positions.
        holder.itemView.setOnClickListener(view -> {
            indexPosition = position;
            notifyDataSetChanged();
        });
    }

    /**
     * Unselected style: bg_stroke4_20dp background with color_333333 text.
     */
    private void setTextView1(TextView view){
        view.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_stroke4_20dp));
        view.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
    }
    /**
     * Selected style: bg_stroke5_20dp background with color_FF729A text.
     */
    private void setTextView2(TextView view){
        view.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_stroke5_20dp));
        view.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF729A));
    }

    private class AdapterHolder extends RecyclerView.ViewHolder {
        private TextView item_next3_name;

        private AdapterHolder(View itemView) {
            super(itemView);
            item_next3_name = (TextView) itemView.findViewById(R.id.item_next3_name);
        }
    }
}
