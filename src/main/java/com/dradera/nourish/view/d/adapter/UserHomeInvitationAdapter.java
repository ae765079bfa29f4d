/*
 * Lists invitation posts with title, message, three counters and time, and opens a web page for
 * the tapped post. setData stores the list and refreshes; no rows bind until a non-empty list
 * arrives. A tap builds a URL from the item id and the current user id held by NourishApplication.
 * It then starts WebViewInvitationActivity with that URL and the item name.
 */
package com.dradera.nourish.view.d.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.R;
import com.dradera.nourish.view.b.activity.WebViewInvitationActivity;
import com.dradera.nourish.view.b.bean.InvitationItemBean;

import java.util.List;

public class UserHomeInvitationAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<InvitationItemBean> mLists;

    public UserHomeInvitationAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<InvitationItemBean> lists) {
        mLists = lists;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_invitation_userhome_list, viewGroup, false);
        return new AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AdapterHolder mHolder = (AdapterHolder) viewHolder;
        final int position = i;

        // Each value is concatenated onto an empty string so it reaches setText as text. If a
        // getter returns an int, passing it directly would select setText(int), which looks the
        // value up as a string resource id. A null shows as the word null.
        mHolder.item_iu_title.setText("" + mLists.get(i).getName());
        mHolder.item_iu_msg.setText("" + mLists.get(i).getMessage());
        mHolder.item_iu_num1.setText("" + mLists.get(i).getReadnum());
        mHolder.item_iu_num2.setText("" + mLists.get(i).getCommit_num());
        mHolder.item_iu_num3.setText("" + mLists.get(i).getZan_num());
        mHolder.item_iu_time.setText("" + mLists.get(i).getCreatetime());

        // The URL is built at click time through the captured position. It therefore uses the id
        // of the item at that index in the current list, and the user id the application holds at
        // that moment.
        mHolder.itemView.setOnClickListener(v -> {
            String url = String.format("https://203.0.113.10/card/?id=%s&user_id=%s", mLists.get(position).getId(), NourishApplication.getInstance().getUid());
            mContext.startActivity(new Intent(mContext, WebViewInvitationActivity.class)
                    .putExtra("mUrl", url)
                    .putExtra("mName", mLists.get(position).getName()));
        });

    }

    @Override
    public int getItemCount() {
        if (mLists != null && mLists.size() > 0) {
            return mLists.size();
        } else {
            return 0;
        }

    }

    private class AdapterHolder extends RecyclerView.ViewHolder {
        private TextView item_iu_title;
        private TextView item_iu_msg;
        private TextView item_iu_num1;
        private TextView item_iu_num2;
        private TextView item_iu_num3;
        private TextView item_iu_time;

        private AdapterHolder(View itemView) {
            super(itemView);

            item_iu_title = itemView.findViewById(R.id.item_iu_title);
            item_iu_msg = itemView.findViewById(R.id.item_iu_msg);
            item_iu_num1 = itemView.findViewById(R.id.item_iu_num1);
            item_iu_num2 = itemView.findViewById(R.id.item_iu_num2);
            item_iu_num3 = itemView.findViewById(R.id.item_iu_num3);
            item_iu_time = itemView.findViewById(R.id.item_iu_time);
        }
    }
}
