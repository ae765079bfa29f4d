/*
 * Fills a list with consultation entries, each row showing a title and an HTML-rendered reply
 * text, and opens ConsultationInfoActivity with the entry's id when a row is tapped.
 */
package com.dradera.nourish.view.c.ui.consultation.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;
import com.dradera.nourish.view.c.ui.bean.ConsultationBean;
import com.dradera.nourish.view.c.ui.consultation.ConsultationInfoActivity;

import java.util.List;

public class ConsultationAdapter extends BasicAdapter<ConsultationBean> {
    
    public ConsultationAdapter(List<ConsultationBean> list, Context context) {
        super(list, context);
    }

    @Override
    public int getCount() {
        return list.size();
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a new row is inflated and its two text views cached in a ViewHolder
        // tag only when convertView is null, otherwise the cached holder is reused, so
        // findViewById runs once per row view.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_consult, null);
            viewHolder = new ViewHolder();
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tvTitleInfo = (TextView) convertView.findViewById(R.id.tv_title_info);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the anonymous click listener below can capture the entry for this
        // position.
        final ConsultationBean consultationBean = list.get(position);
        viewHolder.tvTitle.setText(consultationBean.getName());
        // Html.fromHtml turns markup in backcontent into styled text rather than showing raw tags.
        viewHolder.tvTitleInfo.setText(Html.fromHtml(consultationBean.getBackcontent()));
        // A fresh listener replaces the old one on each bind, so a recycled row opens the entry it
        // currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,ConsultationInfoActivity.class).putExtra("id",consultationBean.getId()));
            }
        });
        return convertView;
    }
    class ViewHolder {
        TextView tvTitle,tvTitleInfo;
    }
}
