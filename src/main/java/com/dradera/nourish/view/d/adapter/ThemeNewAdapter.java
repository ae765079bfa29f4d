/*
 * Shows each topic name wrapped in # marks in a reused text row, and opens TopicActivity with the
 * topic's id and name when the row is tapped.
 */
package com.dradera.nourish.view.d.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;
import com.dradera.nourish.view.b.bean.ThemeBean;
import com.dradera.nourish.view.b.ui.TopicActivity;

import java.util.List;

/**
 * Followed topics; a row opens the topic page.
 */
public class ThemeNewAdapter extends BasicAdapter<ThemeBean> {

    public ThemeNewAdapter(List<ThemeBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflateView(context, R.layout.item_text_row);
        }
        // Final so the click listener below can capture it.
        final ThemeBean bean = list.get(position);
        ((TextView) findView(R.id.tv_title, convertView)).setText("#" + bean.getName() + "#");
        // A fresh listener is set on every bind, so a recycled row opens the topic now at this
        // position, not the one it last showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, TopicActivity.class).putExtra("id", bean.getId()).putExtra("name", bean.getName()));
            }
        });
        return convertView;
    }
}
