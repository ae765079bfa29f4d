/*
 * Binds topics into text rows, wrapping each title in # marks, e.g. a name of food shows as
 * #food#.
 */
package com.dradera.nourish.view.b.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;
import com.dradera.nourish.view.b.bean.ThemeBean;

import java.util.List;

/**
 * Topics to pick; the mark follows each bean's aBoolean, which the hosting screen flips.
 */
public class ThemeAdapter extends BasicAdapter<ThemeBean> {

    public ThemeAdapter(List<ThemeBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflateView(context, R.layout.item_text_row);
        }
        // Both texts are set on every bind, the empty string included, so a recycled row never
        // keeps the previous topic's check mark; after flipping aBoolean, the host calls
        // notifyDataSetChanged to redraw.
        ThemeBean bean = list.get(position);
        ((TextView) findView(R.id.tv_title, convertView)).setText("#" + bean.getName() + "#");
        ((TextView) findView(R.id.tv_info, convertView)).setText(bean.aBoolean ? "✓" : "");
        return convertView;
    }
}
