/*
 * Shows a list of NotifyListBean notices with time, name and message text. setData stores a
 * section name and the list, then refreshes. getItemCount and onBindViewHolder both read that
 * list, so rows bind only after setData with a non-empty list. The section name picks the bind
 * path: only for the name checked in onBindViewHolder can the message become clickable spans, with
 * the select view opening the order details screen for that item.
 */
package com.dradera.nourish.view.d.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.utils.SpanTextUtil;
import com.dradera.nourish.view.d.activity.MyOrderDetailsActivity;
import com.dradera.nourish.view.d.bean.NotifyListBean;

import java.util.List;

public class NoticeMessageAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<NotifyListBean> mLists;
    private String mName;

    public NoticeMessageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the name and the list together, then notifyDataSetChanged rebinds every row; a null
     * or empty list yields zero rows.
     */
    public void setData(String name, List<NotifyListBean> lists) {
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notice_message, viewGroup, false);
        return new NotifyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NotifyHolder mHolder = (NotifyHolder) viewHolder;
        final int position = i;

        // Concatenating onto an empty string turns whatever the getter returns into text, so a
        // null shows as the word null instead of throwing.
        mHolder.time.setText("" + mLists.get(i).getCreatetime());
        mHolder.title.setText("" + mLists.get(i).getName());
        String message = "" + mLists.get(i).getMessage();

        if ("交易配送".equals(mName)) {

            // Spans are used only when all four markers appear in the message; if any one is
            // missing, the message falls back to plain text.
            if (message.contains("您的订单") && message.contains("包裹") && message.contains("【") && message.contains("】")) {
                SpanTextUtil.setClickTextViews(mContext, message, mHolder.str);
            } else {
                mHolder.str.setText(message);
            }
            // The listener reads the list through the captured position at click time, so it sends
            // the order id of the item at that index in the current list.
            mHolder.select.setOnClickListener(v -> {
                mContext.startActivity(new Intent(mContext, MyOrderDetailsActivity.class)
                        .putExtra("orderId",mLists.get(position).getOrder_id()));
            });
        } else {
            mHolder.str.setText(message);
        }

    }

    public class NotifyHolder extends RecyclerView.ViewHolder {
        private TextView time;
        private TextView title;
        private TextView str;
        private TextView select;

        public NotifyHolder(View itemView) {
            super(itemView);

            time = itemView.findViewById(R.id.item_s_time);
            title = itemView.findViewById(R.id.item_s_title);
            str = itemView.findViewById(R.id.item_s_str);
            select = itemView.findViewById(R.id.item_s_select);
        }
    }
}
