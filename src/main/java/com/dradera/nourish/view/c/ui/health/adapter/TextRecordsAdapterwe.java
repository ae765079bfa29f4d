/*
 * Shows each HealthReportBean.SymptomdetailsdataBean as a single styled name row, and tapping a
 * row opens SymptomsActivity with that entry's my_id as the "my_id" extra. getView inflates
 * item_next3 only when no recycled view exists and keeps the name TextView in a ViewHolder stored
 * as the tag.
 */
package com.dradera.nourish.view.c.ui.health.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;
import com.dradera.nourish.view.c.ui.bean.HealthReportBean;
import com.dradera.nourish.view.c.ui.health.SymptomsActivity;

import java.util.List;

public class TextRecordsAdapterwe extends BasicAdapter<HealthReportBean.SymptomdetailsdataBean> {
    public TextRecordsAdapterwe(List<HealthReportBean.SymptomdetailsdataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_next3, null);
            mHolder = new ViewHolder();
            mHolder.item_next3_name = (TextView) convertView.findViewById(R.id.item_next3_name);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        mHolder.item_next3_name.setText(list.get(position).getName());
        setTextView2(mHolder.item_next3_name);
        // The listener is replaced on every bind, so a recycled row launches the activity for its
        // current position rather than the one it was first built for.
        convertView.setOnClickListener(v-> {
            context.startActivity(new Intent(context,SymptomsActivity.class).putExtra("my_id",list.get(position).getMy_id()));
        });
        return convertView;
    }

    class ViewHolder {
        TextView item_next3_name;
    }

    /**
     * Applies the bg_stroke5_20dp background and the color_FF729A text color on every bind, so all
     * rows look the same.
     */
    private void setTextView2(TextView mHolder) {
        mHolder.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_stroke5_20dp));
        mHolder.setTextColor(ContextCompat.getColor(context, R.color.color_FF729A));
    }
}
