/*
 * Binds course items to cards showing name, price, viewer count and a rounded image, and makes
 * each card open ExcellentUnfoActivity with the course id. The constructor accepts a list of any
 * ListBean subtype, which lets ExcellentDetailAdapter show recommended courses through the same
 * binding.
 */
package com.dradera.nourish.view.c.ui.hall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.view.c.ui.bean.ExcellentBean;
import com.dradera.nourish.view.c.ui.hall.ExcellentUnfoActivity;

import java.util.List;

/**
 * Course cards; a card opens the course.
 */
public class ExcellentAdapter extends BasicAdapter<ExcellentBean.ListBean> {

    @SuppressWarnings("unchecked")
    public ExcellentAdapter(List<? extends ExcellentBean.ListBean> list, Context context) {
        // Items are only read through this list here, which keeps the unchecked cast sound.
        // Anything added through the adapter must match the caller's element type.
        super((List<ExcellentBean.ListBean>) list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflateView(context, R.layout.item_home_helth);
        }
        // Final, so the click listener below captures the item bound at this position.
        final ExcellentBean.ListBean bean = list.get(position);
        ((TextView) findView(R.id.tv_title, convertView)).setText(bean.getName());
        ((TextView) findView(R.id.tv_rmb, convertView)).setText("¥" + bean.getPrice());
        ((TextView) findView(R.id.tv_look, convertView)).setText(bean.getView() + "人观看");
        GlideUtils.setImageFillet(3, bean.getImage(), findView(R.id.item_il_img, convertView));
        // Each bind replaces the listener, so a recycled card opens the course it now shows, not
        // the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id travels under the "id" key, so the detail screen must read that same key.
                context.startActivity(new Intent(context, ExcellentUnfoActivity.class).putExtra("id", bean.getId()));
            }
        });
        return convertView;
    }
}
