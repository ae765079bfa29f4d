/*
 * Fills a reused text-row layout with one logistics step per row, the step's status text as the
 * title and its time as the info line; BasicAdapter supplies the list, context, inflation and view
 * lookup.
 */
package com.dradera.nourish.view.d.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;
import com.dradera.nourish.view.d.bean.AelectBean;

import java.util.List;

/**
 * Logistics trace of an order: description and time per step.
 */
public class SelectAdapter extends BasicAdapter<AelectBean> {

    public SelectAdapter(List<AelectBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when the ListView has none to recycle.
        if (convertView == null) {
            convertView = inflateView(context, R.layout.item_text_row);
        }
        AelectBean bean = list.get(position);
        ((TextView) findView(R.id.tv_title, convertView)).setText(bean.getStatus());
        ((TextView) findView(R.id.tv_info, convertView)).setText(bean.getTime());
        return convertView;
    }
}
