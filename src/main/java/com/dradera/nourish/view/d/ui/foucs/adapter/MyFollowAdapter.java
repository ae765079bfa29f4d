/*
 * Lists the users the current user follows in a RecyclerView. The owner calls setData with a list
 * of FollowBean entries, which replaces the held list and redraws every row. Each row shows a
 * circular avatar, the name and a fan count, and a tap opens MyUserHomeActivity for that user.
 */
package com.dradera.nourish.view.d.ui.foucs.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.view.b.bean.FollowBean;
import com.dradera.nourish.view.d.ui.foucs.MyUserHomeActivity;

import java.util.List;

/**
 * 我关注的人列表
 */
public class MyFollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; null until setData is first called, which getItemCount treats as an empty
     * list.
     */
    private List<FollowBean> mLists;
    private Context mContext;

    public MyFollowAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<FollowBean> mLists) {
        this.mLists = mLists;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row to the parent
        // itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_follow, parent, false);
        return new AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        AdapterHolder adapterHolder = (AdapterHolder) holder;
        GlideUtils.setImageCircle(mLists.get(position).getAvatar(), adapterHolder.follow_img);
        // Concatenating an empty string turns the name into text, so a null name is shown as
        // "null" rather than throwing.
        adapterHolder.follow_name.setText(mLists.get(position).getName()+"");
        adapterHolder.follow_fansnum.setText("粉丝:"+mLists.get(position).getFansnum());
        adapterHolder.itemView.setOnClickListener(v -> {
            // The activity receives the user's id under the key mId and the name, as text, under
            // mName.
            mContext.startActivity(new Intent(mContext, MyUserHomeActivity.class)
                    .putExtra("mId", mLists.get(position).getId())
                    .putExtra("mName",mLists.get(position).getName()+""));
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null and an empty list, so no row is bound before data arrives.
        if (mLists != null && mLists.size() > 0) return mLists.size();
        return 0;
    }

    private class AdapterHolder extends RecyclerView.ViewHolder {
        private ImageView follow_img;
        private TextView follow_name, follow_fansnum;

        private AdapterHolder(View itemView) {
            super(itemView);
            follow_img = itemView.findViewById(R.id.follow_img);
            follow_name = itemView.findViewById(R.id.follow_name);
            follow_fansnum = itemView.findViewById(R.id.follow_fansnum);
        }
    }
}
