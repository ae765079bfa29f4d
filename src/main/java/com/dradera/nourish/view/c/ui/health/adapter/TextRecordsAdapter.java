/*
 * Fills one list row for each HealthReportBean.GoodsdataBean, showing its name, brief, day, goods
 * count, month and use time, and styles four marker views by the entry's type string. getView
 * inflates item_health_text_records only for a new row. It caches that row's TextViews in a
 * ViewHolder kept as the view tag, so recycled rows skip the lookups.
 */
package com.dradera.nourish.view.c.ui.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;
import com.dradera.nourish.view.c.ui.bean.HealthReportBean;

import java.util.List;

/**
 * Uses BasicAdapter's list and context fields, and getCount returns list.size(), so the adapter
 * shows exactly the entries in that list.
 */
public class TextRecordsAdapter extends BasicAdapter<HealthReportBean.GoodsdataBean> {
    public TextRecordsAdapter(List<HealthReportBean.GoodsdataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are looked up once; otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_health_text_records, null);
            mHolder = new ViewHolder();

            mHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            mHolder.tvNameInfo = (TextView) convertView.findViewById(R.id.tv_name_info);
            mHolder.tvGouzi = (TextView) convertView.findViewById(R.id.tv_gouzi);
            mHolder.tvNurising = (TextView) convertView.findViewById(R.id.tv_nurising);
            mHolder.tvReound = (TextView) convertView.findViewById(R.id.tv_reound);
            mHolder.tvTitleInfo = (TextView) convertView.findViewById(R.id.tv_title_info);
            mHolder.tvDays = (TextView) convertView.findViewById(R.id.tv_days);
            mHolder.tvDegree = (TextView) convertView.findViewById(R.id.tv_degree);
            mHolder.tvCycle = (TextView) convertView.findViewById(R.id.tv_cycle);
            mHolder.time = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Binding runs for both new and recycled rows, so every field is overwritten and no text
        // from an earlier position remains.
        mHolder.tvName.setText(list.get(position).getName());
        mHolder.tvNameInfo.setText(list.get(position).getBrief());
        mHolder.tvDays.setText(list.get(position).getDay());
        mHolder.tvDegree.setText(list.get(position).getGoods_num());
        mHolder.tvCycle.setText(list.get(position).getMonth());
        mHolder.time.setText("开始调养时间: "+list.get(position).getUsetime());
        // Each of the three branches sets the tvGouzi and tvReound backgrounds and the tvNurising
        // and tvTitleInfo colors, so a recycled row never keeps an earlier type's styling. Type
        // "1" gives tvGouzi the gouzi drawable and makes tvNurising pink; "0" leaves all four grey
        // or circled; any other value moves gouzi to tvReound and makes tvTitleInfo pink.
        if (list.get(position).getType().equals("1")) {

            mHolder.tvGouzi.setBackgroundResource(R.drawable.gouzi);
            mHolder.tvNurising.setTextColor(context.getResources().getColor(R.color.color_FF709A));
            mHolder.tvTitleInfo.setTextColor(context.getResources().getColor(R.color.color_999999));
            mHolder.tvReound.setBackgroundResource(R.drawable.shap_circle_99);
        } else if (list.get(position).getType().equals("0")) {

            mHolder.tvTitleInfo.setTextColor(context.getResources().getColor(R.color.color_999999));
            mHolder.tvReound.setBackgroundResource(R.drawable.shap_circle_99);
            mHolder.tvGouzi.setBackgroundResource(R.drawable.shap_circle_99);
            mHolder.tvNurising.setTextColor(context.getResources().getColor(R.color.color_999999));

        } else {

            mHolder.tvGouzi.setBackgroundResource(R.drawable.shap_circle_99);
            mHolder.tvReound.setBackgroundResource(R.drawable.gouzi);
            mHolder.tvNurising.setTextColor(context.getResources().getColor(R.color.color_999999));
            mHolder.tvTitleInfo.setTextColor(context.getResources().getColor(R.color.color_FF709A));

        }
        return convertView;
    }

    /**
     * Holds the ten TextViews found once per inflated row, stored with setTag and read back with
     * getTag.
     */
    class ViewHolder {
        TextView tvName;
        TextView tvNameInfo;
        TextView tvGouzi;
        TextView tvNurising;
        TextView tvReound;
        TextView tvTitleInfo;
        TextView tvDays;
        TextView tvDegree;
        TextView tvCycle;
        TextView time;
    }

}
