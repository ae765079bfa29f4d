/*
 * Shows InvitationBean entries as item_invitation rows with a rounded-corner image and a name, and
 * opens InvitationListActivity for a tapped row. setData swaps in the whole list and redraws all
 * rows. getData hands back that same list object, so callers can read or extend it and then pass
 * it to setData again.
 */
package com.dradera.nourish.view.b.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.customer.RoundorAnglImageView;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.view.b.activity.InvitationListActivity;
import com.dradera.nourish.view.b.bean.InvitationBean;

import java.util.List;

public class InvitationAdapter extends RecyclerView.Adapter {

    private List<InvitationBean> mLists;
    private Context mContext;

    public InvitationAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<InvitationBean> data) {
        mLists = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the stored reference itself, which is null before the first setData.
     */
    public List<InvitationBean> getData() {
        return mLists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_invitation, parent, false);
        return new AdapterHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterHolder adapterHolder = (AdapterHolder) holder;
        GlideUtils.setImageFillet(mLists.get(position).getImage(), adapterHolder.invitation_img);
        adapterHolder.invitation_name.setText("" + mLists.get(position).getName());
        // The listener is set again on every bind, so a recycled row launches with the extras of
        // the entry it now shows: mId carries the id, and mName carries the name turned into a
        // string by the empty prefix.
        adapterHolder.itemView.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, InvitationListActivity.class).putExtra("mId", mLists.get(position).getId()).putExtra("mName", "" + mLists.get(position).getName()));
        });
    }

    @Override
    public int getItemCount() {
        return mLists != null && mLists.size() > 0 ? mLists.size() : 0;
    }

    private class AdapterHolder extends RecyclerView.ViewHolder {

        private RoundorAnglImageView invitation_img;
        private TextView invitation_name;

        private AdapterHolder(View itemView) {
            super(itemView);
            invitation_img = itemView.findViewById(R.id.invitation_img);
            invitation_name = itemView.findViewById(R.id.invitation_name);
        }
    }
}
