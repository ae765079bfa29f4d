/*
 * Lists YouHuiBean items showing only time and name. It inflates the same row layout as the price
 * message list and hides that layout's image and extra text views. setData stores the list and
 * refreshes; rows bind only after a non-empty list is set, and no click handling is attached.
 */
package com.dradera.nourish.view.d.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.view.d.bean.YouHuiBean;

import java.util.List;

public class NoticeServiceMessageAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<YouHuiBean> mLists;
    private String mName;

    public NoticeServiceMessageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Swaps the list and rebinds every row; the stored name is not read when binding.
     */
    public void setData(String name, List<YouHuiBean> lists) {
        this.mName = name;
        this.mLists = lists;
        notifyDataSetChanged();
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
        private TextView tv_title;
        private TextView tv_ok;
        private TextView tv_times;
        private ImageView iv_avatar;

        public NotifyHolder(View itemView) {
            super(itemView);
            tv_ok = itemView.findViewById(R.id.tv_ok);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_times = itemView.findViewById(R.id.tv_times);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_perice_message, viewGroup, false);
        return new NotifyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NotifyHolder mHolder = (NotifyHolder) viewHolder;

        mHolder.tv_times.setText(mLists.get(i).getCreatetime());
        mHolder.tv_title.setText(mLists.get(i).getName());
        // Both views are hidden on every bind rather than once, so each holder, new or recycled,
        // shows only the two text fields.
        mHolder.iv_avatar.setVisibility(View.GONE);
        mHolder.tv_ok.setVisibility(View.GONE);
    }

}
