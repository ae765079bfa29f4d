/*
 * Shows a list of FollowBean entries in a RecyclerView, one item_follow row each, with a circular
 * avatar, a name and a fan count. The caller supplies the list through setData, which redraws
 * every row. onBindViewHolder reads the entry at the bound position and attaches a click that
 * opens MyUserHomeActivity, passing that entry's id and name as the mId and mName extras.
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

import com.dradera.nourish.R;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.view.b.bean.FollowBean;
import com.dradera.nourish.view.d.ui.foucs.MyUserHomeActivity;

import java.util.List;

public class FollowAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference from setData and null until then; getItemCount reports zero while it is
     * null or empty, so no row is bound before data arrives.
     */
    private List<FollowBean> mLists;
    private Context mContext;

    public FollowAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<FollowBean> data) {
        mLists = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView adds the row to the parent itself
        // while the parent's layout params still shape the row.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_follow, parent, false);
        return new AdapterHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterHolder adapterHolder = (AdapterHolder) holder;
        GlideUtils.setImageCircle(mLists.get(position).getAvatar(), adapterHolder.follow_img);
        adapterHolder.follow_name.setText("" + mLists.get(position).getName());
        adapterHolder.follow_fansnum.setText("粉丝:" + mLists.get(position).getFansnum());
        adapterHolder.itemView.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, MyUserHomeActivity.class).putExtra("mId", mLists.get(position).getId()).putExtra("mName", "" + mLists.get(position).getName()));
        });
    }

    @Override
    public int getItemCount() {
        return mLists != null && mLists.size() > 0 ? mLists.size() : 0;
    }

    private class AdapterHolder extends RecyclerView.ViewHolder {

        private ImageView follow_img;
        private TextView follow_name;
        private TextView follow_fansnum;

        private AdapterHolder(View itemView) {
            super(itemView);
            follow_img = itemView.findViewById(R.id.follow_img);
            follow_name = itemView.findViewById(R.id.follow_name);
            follow_fansnum = itemView.findViewById(R.id.follow_fansnum);
        }
    }
}
