/*
 * Binds home information entries into rows with a title and a summary rendered from HTML, and a
 * tap on a row starts ConsultationInfoActivity with the entry's id in the "id" extra.
 */
package com.dradera.nourish.view.c.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;
import com.dradera.nourish.view.c.bean.HomeBean;
import com.dradera.nourish.view.c.ui.consultation.ConsultationInfoActivity;

import java.util.List;

/**
 * Home consultation rows; a row opens the consultation.
 */
public class ConsultAdapter extends BasicAdapter<HomeBean.InformationdataBean> {

    public ConsultAdapter(List<HomeBean.InformationdataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflateView(context, R.layout.item_home_consult);
        }
        // final lets the listener capture this position's bean; the listener is reset on each
        // bind, so a recycled row opens its current entry.
        final HomeBean.InformationdataBean bean = list.get(position);
        ((TextView) findView(R.id.tv_title, convertView)).setText(bean.getName());
        ((TextView) findView(R.id.tv_title_info, convertView)).setText(Html.fromHtml(bean.getBackcontent()));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No new-task flag is added, so context has to be one that can start an activity
                // directly, such as an Activity.
                context.startActivity(new Intent(context, ConsultationInfoActivity.class).putExtra("id", bean.getId()));
            }
        });
        return convertView;
    }
}
