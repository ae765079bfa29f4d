/*
 * Binds course entries to rows of a home-screen list section and shows at most the first two
 * entries. getView inflates the row layout only when no recycled view is given, caches the row's
 * child views in a ViewHolder stored as the view's tag, and then fills in the title, price, view
 * count and rounded image. A tap on a row opens the course detail screen with the entry's id as
 * the "id" extra.
 */
package com.dradera.nourish.view.c.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.view.c.bean.HomeBean;
import com.dradera.nourish.view.c.ui.hall.ExcellentUnfoActivity;
import com.dradera.nourish.widget.NoDoubleClickListeners;

import java.util.List;

public class HelthAdapter extends BasicAdapter<HomeBean.CourseBean> {

    public HelthAdapter(List<HomeBean.CourseBean> list, Context context) {
        super(list, context);
    }

    /**
     * Caps the row count at two. With five entries only rows 0 and 1 are shown; with zero or one
     * entry, that many rows are shown.
     */
    @Override
    public int getCount() {
        if(list.size()>2){
            return 2;
        }
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // children are looked up once. Later binds of a recycled row reuse the holder from the tag
        // instead of searching the view tree again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_helth, null);
            holder = new ViewHolder();
            holder.itemiLimg = (ImageView) convertView.findViewById(R.id.item_il_img);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tvRmb = (TextView) convertView.findViewById(R.id.tv_rmb);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvLook = (TextView) convertView.findViewById(R.id.tv_look);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeBean.CourseBean bean = list.get(position);
        holder.tvTitle.setText(bean.getName());
        // The price is written to tvRmb behind a currency sign, and the view count gets a fixed
        // text suffix.
        holder.tvRmb.setText("¥"+bean.getPrice());
        holder.tvLook.setText(bean.getView()+"人观看");
        GlideUtils.setImageFillet(3, bean.getImage(), holder.itemiLimg);
        // A fresh listener is set on every bind and replaces the one from the row's earlier
        // position, so a recycled row opens the entry it now shows.
        convertView.setOnClickListener(new NoDoubleClickListeners() {
            @Override
            public void onNoDoubleClick(View v) {
                context.startActivity(new Intent(context, ExcellentUnfoActivity.class).putExtra("id",list.get(position).getId()));
            }
        });

        return convertView;
    }

    /**
     * Holds one row's child views so that rebinding a recycled row skips findViewById.
     */
    class ViewHolder {
        ImageView itemiLimg;
        TextView tvTitle;
        TextView tvRmb;
        TextView tvPrice;
        TextView tvLook;
    }
}
