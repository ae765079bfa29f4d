/*
 * Builds the top-level notification menu, where each row position stands for a fixed section: 0
 * reads getOrder, 1 getPerfect, 2 getGz and 3 getServicenotice from its NotifyDataBean.
 * onBindViewHolder first resets the shared row state. The branch for that position then fills the
 * icon, latest message, time, unread count and red badge, and sets a click that opens that
 * section's activity with the row title as the mName extra. A null section leaves the reset row
 * with fallback text and no click; rows past index 3 show only their title.
 */
package com.dradera.nourish.view.d.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.view.d.activity.NoticeMessageActivity;
import com.dradera.nourish.view.d.activity.NoticeMessageGzActivity;
import com.dradera.nourish.view.d.activity.NoticeMessagepreActivity;
import com.dradera.nourish.view.d.activity.NoticeSvericeActivity;
import com.dradera.nourish.view.d.bean.NotifyDataBean;

import java.util.List;

public class NotifyAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<NotifyDataBean> mLists;
    private int types;

    public NotifyAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list must hold the sections in the order the branches expect, since binding picks a
     * section by index, not by content; a null or empty list shows no rows.
     */
    public void setData(List<NotifyDataBean> lists) {
        mLists = lists;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notify, viewGroup, false);
        return new NotifyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NotifyHolder mHolder = (NotifyHolder) viewHolder;
        final int position = i;

        // These resets run before every branch because a recycled holder may still carry the
        // title, listener, badge or hidden count view that another row's branch set.
        mHolder.notify_name.setText(mLists.get(i).getTitle());
        mHolder.notify_name.setCompoundDrawables(null,null,null,null);
        mHolder.itemView.setOnClickListener(null);
        mHolder.red.setVisibility(View.GONE);
        mHolder.tv_name_info.setVisibility(View.VISIBLE);

        if (position == 0){
            mHolder.user_img.setBackground(ContextCompat.getDrawable(mContext,R.drawable.peis));
            mHolder.notify_timeOrmsg.setText("暂无新消息");
            // Returning here keeps the fallback text, the cleared listener and the hidden badge
            // from the resets above, so a row without section data cannot be tapped.
            if (mLists.get(i).getOrder()==null){
                return;
            }
            String message = mLists.get(position).getOrder().getMessage();
            String createtime = mLists.get(position).getOrder().getCreatetime();

            mHolder.notify_timeOrmsg.setText(!TextUtils.isEmpty(message)?message:"暂无新消息");
            mHolder.notify_time_right.setText(!TextUtils.isEmpty(createtime)?createtime:"");
            String newnum = mLists.get(position).getOrder().getNewnum();
            // A newnum of "3" shows the update text containing 3 and turns the badge on; "0" shows
            // the same text with 0 and leaves the badge hidden; empty or null shows the fallback.
            // A non-empty newnum must be numeric, because Integer.parseInt throws
            // NumberFormatException otherwise.
            mHolder.tv_name_info.setText(!TextUtils.isEmpty(newnum)?"更新"+newnum+"条":"暂无新消息");
            if (!TextUtils.isEmpty(newnum)){
                if (Integer.parseInt(newnum)>0){
                    mHolder.red.setVisibility(View.VISIBLE);
                }else {
                    mHolder.red.setVisibility(View.GONE);
                }
            }

            // On tap it clears the compound drawables again, then opens NoticeMessageActivity,
            // passing the row title as mName.
            mHolder.itemView.setOnClickListener(v -> {
                mHolder.notify_name.setCompoundDrawables(null, null, null, null);
                mContext.startActivity(new Intent(mContext, NoticeMessageActivity.class)
                        .putExtra("mName",mLists.get(position).getTitle()));
            });
        }else if (i ==1){
            mHolder.user_img.setBackground(ContextCompat.getDrawable(mContext,R.drawable.yh));
            mHolder.notify_timeOrmsg.setText("暂无新消息");
            if (mLists.get(i).getPerfect()==null){
                return;
            }
            // Same count and badge rule as the order row, but the latest text comes from the
            // section's name field instead of a message.
            String newnum = mLists.get(position).getPerfect().getNewnum();
            mHolder.tv_name_info.setText(TextUtils.isEmpty(newnum)?"暂无新消息": "更新" + newnum + "条");
            if (!TextUtils.isEmpty(newnum)) {
                if (Integer.parseInt(newnum) > 0) {
                    mHolder.red.setVisibility(View.VISIBLE);
                } else {
                    mHolder.red.setVisibility(View.GONE);
                }
            }

            String name = mLists.get(position).getPerfect().getName();
            String createtime = mLists.get(position).getPerfect().getCreatetime();
            mHolder.notify_timeOrmsg.setText(!TextUtils.isEmpty(name)?name:"暂无新消息");
            mHolder.notify_time_right.setText(!TextUtils.isEmpty(createtime)?createtime:"");
            mHolder.itemView.setOnClickListener(v -> {
                mContext.startActivity(new Intent(mContext, NoticeMessagepreActivity.class)
                        .putExtra("mName",mLists.get(position).getTitle()));
            });
        }else if (i ==2){
            // This row shows a user avatar instead of a drawable icon, so it clears any background
            // and image left in a recycled holder and hides the count view before any early
            // return.
            mHolder.notify_timeOrmsg.setText("暂无新消息");
            mHolder.tv_name_info.setVisibility(View.GONE);
            mHolder.notify_time_right.setText("");
            mHolder.user_img.setBackground(null);
            mHolder.user_img.setImageDrawable(null);
            if (mLists.get(i).getGz()==null){
                return;
            }
            mHolder.tv_name_info.setVisibility(View.GONE);
            // GlideUtils.setImageCircle loads the section's avatar into user_img, and the next
            // line puts the section's user name in place of the row title.
            GlideUtils.setImageCircle(mLists.get(position).getGz().getUser_avatar(),mHolder.user_img);
            mHolder.notify_name.setText(mLists.get(position).getGz().getUser_name());
            mHolder.notify_time_right.setText(mLists.get(position).getGz().getCreatetime());
            mHolder.notify_timeOrmsg.setText(mLists.get(position).getGz().getMessage());
            mHolder.itemView.setOnClickListener(v -> {
                mContext.startActivity(new Intent(mContext, NoticeMessageGzActivity.class)
                        .putExtra("mName",mLists.get(position).getTitle()));
            });
        }else if (i==3){
            // Service row: same count and badge rule, with the latest text taken from getContent
            // and a tap opening NoticeSvericeActivity.
            mHolder.user_img.setBackground(ContextCompat.getDrawable(mContext,R.drawable.tzz));
            mHolder.notify_timeOrmsg.setText("暂无新消息");
            if (mLists.get(i).getServicenotice()==null){
                return;
            }
            String newnum = mLists.get(position).getServicenotice().getNewnum();
            mHolder.tv_name_info.setText(TextUtils.isEmpty(newnum)?"暂无新消息": "更新" + newnum + "条");
            if (!TextUtils.isEmpty(newnum)) {
                if (Integer.parseInt(newnum) > 0) {
                    mHolder.red.setVisibility(View.VISIBLE);
                } else {
                    mHolder.red.setVisibility(View.GONE);
                }
            }
            String name = mLists.get(position).getServicenotice().getContent();
            String createtime = mLists.get(position).getServicenotice().getCreatetime();
            mHolder.notify_timeOrmsg.setText(!TextUtils.isEmpty(name)?name:"暂无新消息");
            mHolder.notify_time_right.setText(!TextUtils.isEmpty(createtime)?createtime:"");
            mHolder.itemView.setOnClickListener(v -> {
                mContext.startActivity(new Intent(mContext, NoticeSvericeActivity.class)
                        .putExtra("mName",mLists.get(position).getTitle()));
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mLists != null && mLists.size() > 0) {
            return mLists.size();
        } else {
            return 0;
        }
    }

    public class NotifyHolder extends RecyclerView.ViewHolder {
        private ImageView user_img;
        private TextView notify_name;
        private TextView notify_timeOrmsg;
        private TextView notify_time_right;
        private TextView notify_details;
        private TextView notify_jt;
        private TextView tv_name_info;
        private ImageView red;

        public NotifyHolder(View itemView) {
            super(itemView);
            user_img = itemView.findViewById(R.id.user_img);
            notify_name =  itemView.findViewById(R.id.notify_name);
            notify_timeOrmsg = itemView.findViewById(R.id.notify_msg);
            notify_time_right = itemView.findViewById(R.id.notify_time_right);
            notify_details = itemView.findViewById(R.id.notify_details);
            notify_jt = itemView.findViewById(R.id.notify_jt);
            tv_name_info = itemView.findViewById(R.id.tv_name_info);
            red = itemView.findViewById(R.id.red);
        }
    }
}
