/*
 * Lists InvitationItemBean entries as item_invitation_list rows with a rounded cover image, a
 * circular poster avatar, a title, a message and the poster's name. A tap builds a card page URL
 * from the entry's id and the current user's uid held by NourishApplication. It then opens
 * WebViewInvitationActivity with that URL plus the entry's name and message. setData replaces the
 * list and redraws every row.
 */
package com.dradera.nourish.view.b.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.R;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.view.b.activity.WebViewInvitationActivity;
import com.dradera.nourish.view.b.bean.InvitationItemBean;

import java.util.List;

public class InvitationListAdapter extends RecyclerView.Adapter {

    private List<InvitationItemBean> mLists;
    private Context mContext;

    public InvitationListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<InvitationItemBean> data) {
        mLists = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_invitation_list, parent, false);
        return new AdapterHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterHolder adapterHolder = (AdapterHolder) holder;
        // Each row loads two images: the cover goes through setImageFillet and the avatar through
        // setImageCircle, each into its own ImageView.
        GlideUtils.setImageFillet(mLists.get(position).getImage(), adapterHolder.item_il_img);
        GlideUtils.setImageCircle(mLists.get(position).getUser_avatar(), adapterHolder.item_il_photo);
        adapterHolder.item_il_title.setText("" + mLists.get(position).getName());
        adapterHolder.item_il_msg.setText("" + mLists.get(position).getMessage());
        adapterHolder.item_il_name.setText("" + mLists.get(position).getUser_name());
        adapterHolder.itemView.setOnClickListener(v -> {
            // The URL is formatted when the row is tapped, not when it is bound, so it uses
            // whatever uid the application singleton holds at that moment; both values fill %s
            // slots as their string forms.
            String url = String.format("https://203.0.113.10/card/?id=%s&user_id=%s", mLists.get(position).getId(), NourishApplication.getInstance().getUid());
            mContext.startActivity(new Intent(mContext, WebViewInvitationActivity.class).putExtra("mUrl", url).putExtra("mName", mLists.get(position).getName()).putExtra("mMsg", mLists.get(position).getMessage()));
        });
    }

    @Override
    public int getItemCount() {
        // Returning zero for a null or empty list keeps onBindViewHolder from indexing mLists
        // before setData is called.
        return mLists != null && mLists.size() > 0 ? mLists.size() : 0;
    }

    private class AdapterHolder extends RecyclerView.ViewHolder {

        private ImageView item_il_img;
        private ImageView item_il_photo;
        private TextView item_il_title;
        private TextView item_il_msg;
        private TextView item_il_name;

        private AdapterHolder(View itemView) {
            super(itemView);
            item_il_img = itemView.findViewById(R.id.item_il_img);
            item_il_photo = itemView.findViewById(R.id.item_il_photo);
            item_il_title = itemView.findViewById(R.id.item_il_title);
            item_il_msg = itemView.findViewById(R.id.item_il_msg);
            item_il_name = itemView.findViewById(R.id.item_il_name);
        }
    }
}
