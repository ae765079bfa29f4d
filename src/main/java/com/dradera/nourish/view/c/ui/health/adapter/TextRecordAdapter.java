/*
 * Binds constitution test records to rows of name and creation time. Tapping a row opens
 * TextRecordInfoActivity for that record by its my_id.
 */
package com.dradera.nourish.view.c.ui.health.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;
import com.dradera.nourish.view.c.ui.bean.HealthReportBean;
import com.dradera.nourish.view.c.ui.health.TextRecordInfoActivity;

import java.util.List;

/**
 * Constitution test records; a row opens its report.
 */
public class TextRecordAdapter extends BasicAdapter<HealthReportBean.ConstitutiondataBean> {

    public TextRecordAdapter(List<HealthReportBean.ConstitutiondataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Shares item_text_row with the category strip. A row is inflated only when no
            // recycled view is given.
            convertView = inflateView(context, R.layout.item_text_row);
        }
        final HealthReportBean.ConstitutiondataBean bean = list.get(position);
        ((TextView) findView(R.id.tv_title, convertView)).setText(bean.getName());
        ((TextView) findView(R.id.tv_info, convertView)).setText(bean.getCreatetime());
        // The listener is set again on every bind, so a recycled row opens the record it now
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra key is "my_id", and TextRecordInfoActivity has to read it under that
                // name.
                context.startActivity(new Intent(context, TextRecordInfoActivity.class).putExtra("my_id", bean.getMy_id()));
            }
        });
        return convertView;
    }
}
