/*
 * Answer picker whose items are code strings: "1" through "5" are shown as five fixed frequency
 * labels. indexPosition holds the chosen row, with -1 meaning none. Tapping a row selects it and
 * rebinds every row so only that row is highlighted. setIndexPosition clears the choice. The owner
 * reads the choice with getIndexPosition and maps it back to the code through its own list.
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

import java.util.List;

public class NourishNext5Adapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<String> mLists;
    /**
     * -1 matches no position, so every row starts in the plain style until a tap.
     */
    private int indexPosition = -1;

    public NourishNext5Adapter(Context context) {
        mContext = context;
    }

    public void setData(List<String> data) {
        mLists = data;
        notifyDataSetChanged();
    }

    /**
     * Returns -1 while nothing is chosen, so callers must check for it before indexing.
     */
    public int getIndexPosition(){
        return indexPosition;
    }
    /**
     * Takes no value: it always resets the choice to -1 and redraws, leaving every row plain.
     */
    public void setIndexPosition(){
        indexPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return mLists != null && mLists.size() > 0 ? mLists.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_next5, parent, false);
        return new AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AdapterHolder adapterHolder = (AdapterHolder) holder;

        // Style is set for both states because recycled holders keep the previous row's look.
        if (position == indexPosition){
            setTextView2(adapterHolder.item_next3_name);
        }else {
            setTextView1(adapterHolder.item_next3_name);
        }
        // The stored code picks the label; for example "3" shows 有时. A code outside "1"–"5" leaves
        // the text untouched, so a recycled holder keeps the previous row's label. A null entry
        // makes the string switch throw a NullPointerException.
        switch (mLists.get(position)) {
            case "1": {
                adapterHolder.item_next3_name.setText("没有");
                break;
            }
            case "2": {
                adapterHolder.item_next3_name.setText("很少");
                break;
            }
            case "3": {
                adapterHolder.item_next3_name.setText("有时");
                break;
            }
            case "4": {
                adapterHolder.item_next3_name.setText("常常");
                break;
            }
            case "5": {
                adapterHolder.item_next3_name.setText("总是");
            }
            break;
        }

        // The position is captured at bind time; the full rebind clears the old highlight and
        // refreshes the captured positions.
        holder.itemView.setOnClickListener(view -> {
            indexPosition = position;
            notifyDataSetChanged();
        });
    }

    /**
     * Unselected style, the same as the plain style in NourishNext3Adapter.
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
