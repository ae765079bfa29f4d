/*
 * Binds course categories to rows of a horizontal strip, showing each name in a colour taken from
 * that category's own aBoolean flag. To move the highlight, change the flags on the list items and
 * then have the strip redrawn.
 */
package com.dradera.nourish.view.c.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;
import com.dradera.nourish.view.c.ui.bean.ExcellentBean;

import java.util.List;

/**
 * Course categories in a horizontal strip; the selected one (aBoolean) is highlighted.
 */
public class HorizontalAdapter extends BasicAdapter<ExcellentBean.CateBean> {

    public HorizontalAdapter(List<ExcellentBean.CateBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as it is. Only a null convertView inflates a fresh
            // item_text_row.
            convertView = inflateView(context, R.layout.item_text_row);
        }
        ExcellentBean.CateBean bean = list.get(position);
        TextView tvTitle = findView(R.id.tv_title, convertView);
        tvTitle.setText(bean.getName());
        // Both colours are set on every bind, so a recycled row that was pink turns grey when its
        // new category is not flagged.
        tvTitle.setTextColor(Color.parseColor(bean.aBoolean ? "#FF729A" : "#333333"));
        return convertView;
    }
}
