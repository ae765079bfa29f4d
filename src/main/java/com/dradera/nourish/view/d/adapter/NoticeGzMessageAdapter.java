/*
 * Shows a list of NotifyPereiceListBean entries as item_notify rows in a RecyclerView. setData
 * stores a name together with the list and redraws. getItemCount counts the list, and each bound
 * row shows the user's avatar, user name, creation time and message text. Rows get no click
 * handling in this adapter.
 */
package com.dradera.nourish.view.d.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.view.d.bean.NotifyPereiceListBean;

import java.util.List;

public class NoticeGzMessageAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<NotifyPereiceListBean> mLists;
    private String mName;

    public NoticeGzMessageAdapter(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * The name and the list are replaced together, and every row is redrawn; a null or empty list
     * shows no rows.
     */
    public void setData(String name, List<NotifyPereiceListBean> mLists) {
        mName = name;
        this.mLists = mLists;

        notifyDataSetChanged();
    }

    /**
     * Null and empty both give 0, so the adapter can be attached before setData is called.
     */
    @Override
    public int getItemCount() {
        if (mLists != null && mLists.size() > 0) {
            return mLists.size();
        }

        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_notify, viewGroup, false);

        return new NotifyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        NotifyHolder holder = (NotifyHolder) viewHolder;

        // Each bind sets these fields again because holders are recycled. The name-info line is
        // hidden every time, and the message text replaces this placeholder a few lines below.
        holder.notify_timeOrmsg.setText("暂无新消息");
        holder.tv_name_info.setVisibility(View.GONE);
        GlideUtils.setImageCircle(mLists.get(position).getUser_avatar(),holder.user_img);

        holder.notify_name.setText(mLists.get(position).getUser_name());
        holder.notify_time_right.setText(mLists.get(position).getCreatetime());
        holder.notify_timeOrmsg.setText(mLists.get(position).getMessage());




    }

    /**
     * Looks up eight views from item_notify once per holder. user_img, notify_name,
     * notify_timeOrmsg (bound to R.id.notify_msg), notify_time_right and tv_name_info are the ones
     * this adapter sets.
     */
    public class NotifyHolder extends RecyclerView.ViewHolder {

        private ImageView user_img;
        private TextView notify_name;
        private TextView notify_timeOrmsg;
        private TextView notify_time_right;
        private TextView notify_details;
        private TextView notify_jt;
        private TextView tv_name_info;
        private ImageView red;

        public NotifyHolder(@NonNull View itemView) {
            super(itemView);

            user_img = (ImageView) itemView.findViewById(R.id.user_img);
            notify_name = (TextView) itemView.findViewById(R.id.notify_name);
            notify_timeOrmsg = (TextView) itemView.findViewById(R.id.notify_msg);
            notify_time_right = (TextView) itemView.findViewById(R.id.notify_time_right);
            notify_details = (TextView) itemView.findViewById(R.id.notify_details);
            notify_jt = (TextView) itemView.findViewById(R.id.notify_jt);
            tv_name_info = (TextView) itemView.findViewById(R.id.tv_name_info);
            red = (ImageView) itemView.findViewById(R.id.red);
        }
    }


}
