/*
 * Lists the symptom entries of a health report in a RecyclerView as tappable labels. setData swaps
 * in a new list and redraws. Each bound row shows the entry's name in the stroke5 style. Tapping a
 * row opens SymptomsActivity with that entry's my_id, which that screen uses to load and delete
 * the record.
 */
package com.dradera.nourish.view.c.ui.health.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.view.c.ui.bean.HealthReportBean;
import com.dradera.nourish.view.c.ui.health.SymptomsActivity;

import java.util.List;

public class NourishNext3Adaptereds extends RecyclerView.Adapter {
    private Context mContext;
    private List<HealthReportBean.SymptomdetailsdataBean> mLists;
    private int indexPosition;

    public NourishNext3Adaptereds(Context context) {
        mContext = context;
    }

    /**
     * The list is stored as given rather than copied. Null is accepted and makes getItemCount
     * return 0.
     */
    public void setData(List<HealthReportBean.SymptomdetailsdataBean> lists) {
        mLists = lists;
        this.notifyDataSetChanged();
    }

    public int getIndexPosition() {
        return indexPosition;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as 0 rows, so onBindViewHolder is never reached
        // without data.
        return mLists != null && mLists.size() > 0 ? mLists.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_next3, parent, false);
        return new AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AdapterHolder adapterHolder = (AdapterHolder) holder;
        adapterHolder.item_next3_name.setText(mLists.get(position).getName());
        // Every row gets the stroke5 background and color_FF729A text; setTextView1 holds the
        // stroke4 / color_333333 pair.
        setTextView2(adapterHolder.item_next3_name);
        adapterHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's position is captured at bind time. On tap, the item is read from
                // whatever list mLists holds at that moment, and its my_id becomes the extra that
                // SymptomsActivity reads.
                mContext.startActivity(new Intent(mContext, SymptomsActivity.class)
                        .putExtra("my_id", mLists.get(position).getMy_id()));
            }
        });
    }

    private void setTextView1(TextView textView) {
        textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_stroke4_20dp));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
    }

    private void setTextView2(TextView textView) {
        textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_stroke5_20dp));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF729A));
    }

    private class AdapterHolder extends RecyclerView.ViewHolder {
        private TextView item_next3_name;

        private AdapterHolder(View itemView) {
            super(itemView);
            // The name view is looked up once per holder, so binding only sets text, style and the
            // click listener.
            item_next3_name = (TextView) itemView.findViewById(R.id.item_next3_name);
        }
    }
}
