/*
 * Shows the posts on a personal home page as RecyclerView rows. setData stores the post list
 * together with a follow flag, and both are read again at bind time. Each row loads the post image
 * twice, shows the name and rebuilds a flow of topic labels from the post's talk list. A tap opens
 * ForumActivity with the post id and the stored flag, and getData hands the held list back to the
 * caller.
 */
package com.dradera.nourish.view.d.ui.foucs.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.customer.RoundorAnglImageView;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.view.b.ui.ForumActivity;
import com.dradera.nourish.view.d.bean.UserHomeBean;
import com.dradera.nourish.widget.FlowLayout;
import com.dradera.nourish.widget.NoDoubleClickListeners;

import java.util.List;

/**
 * 个人主页-发布的帖子
 */
public class MyNewInvitationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<UserHomeBean.MypostdataBean> mLists;
    private Context mContext;
    /**
     * One value for the whole list, passed unchanged to ForumActivity under the key is_guanzhu for
     * whichever row is tapped.
     */
    private String is_guanzhu;

    public MyNewInvitationAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Both values are replaced together and every row is redrawn, so a new flag reaches all rows
     * even when the list is the same object.
     */
    public void setData(List<UserHomeBean.MypostdataBean> mLists,String is_guanzhu) {
        this.mLists = mLists;
        this.is_guanzhu=is_guanzhu;
        notifyDataSetChanged();
    }

    /**
     * Returns the held list object itself, so changes the caller makes to it show in the rows only
     * after a redraw.
     */
    public List<UserHomeBean.MypostdataBean> getData() {
        return mLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_invitation, parent, false);
        return new AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        AdapterHolder adapterHolder = (AdapterHolder) holder;
        // The same image URL feeds both views, once with rounded corners and once cropped to a
        // circle.
        GlideUtils.setImageFillet(mLists.get(position).getImage(), adapterHolder.invitation_img);
        GlideUtils.setImageCircle(mLists.get(position).getImage(), adapterHolder.new_invitation_img);
        adapterHolder.invitation_name.setText(mLists.get(position).getName()+"");
        //  话题标题
        adapterHolder.flSearchHot.removeAllViews();
        // One TextView is built per topic, so a post with three topics gets three labels, each
        // with a 6 dp top margin and a 10 dp right margin.
        for (int i = 0; i < mLists.get(position).getTalk().size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            // The single-argument setTextSize reads 10 as sp.
            textView.setTextSize(10);
            textView.setGravity(Gravity.CENTER);
            final ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = Utils.dpToPx(6);
            layoutParams.rightMargin = Utils.dpToPx(10);
            textView.setText(mLists.get(position).getTalk().get(i).getName());
            textView.setOnClickListener(new NoDoubleClickListeners() {
                @Override
                public void onNoDoubleClick(View v) {
                }
            });
            adapterHolder.flSearchHot.addView(textView, layoutParams);
        }
        adapterHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, ForumActivity.class)
                        .putExtra("id",mLists.get(position).getId())
                        .putExtra("is_guanzhu",is_guanzhu));
            }
        });
        // The rel block is hidden on every bind, so it never shows in this list.
        adapterHolder.rel.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        if (mLists != null && mLists.size() > 0) return mLists.size();
        return 0;
    }


    private class AdapterHolder extends RecyclerView.ViewHolder {
        private RoundorAnglImageView invitation_img;
        private ImageView new_invitation_img;

        private TextView invitation_name;
        private FlowLayout flSearchHot;
        private RelativeLayout rel;

        private AdapterHolder(View itemView) {
            super(itemView);
            invitation_img = itemView.findViewById(R.id.invitation_img);
            new_invitation_img = itemView.findViewById(R.id.new_invitation_img);
            invitation_name = itemView.findViewById(R.id.invitation_name);
            rel = itemView.findViewById(R.id.rel);
            flSearchHot = itemView.findViewById(R.id.fl_search_hot);
        }
    }
}
