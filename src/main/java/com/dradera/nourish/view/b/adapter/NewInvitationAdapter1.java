/*
 * Renders InvitationBean posts as item_new_invitation cards with a cover image, a circular avatar,
 * a name, a post name, comment and like counts, a label picked from is_guanzhu, and a row of tags
 * from getTalk laid out in a FlowLayout. Row sizes come from the layout file alone, since the
 * holder only looks up views. setData replaces the list and redraws all rows, and getData returns
 * that same list object. A tap opens ForumActivity with the post id and the is_guanzhu value.
 */
package com.dradera.nourish.view.b.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.customer.RoundorAnglImageView;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.view.b.bean.InvitationBean;
import com.dradera.nourish.view.b.ui.ForumActivity;
import com.dradera.nourish.widget.FlowLayout;

import java.util.List;

public class NewInvitationAdapter1 extends RecyclerView.Adapter {

    private List<InvitationBean> mLists;
    private Context mContext;

    public NewInvitationAdapter1(Context context) {
        mContext = context;
    }

    public void setData(List<InvitationBean> data) {
        mLists = data;
        notifyDataSetChanged();
    }

    public List<InvitationBean> getData() {
        return mLists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_new_invitation, parent, false);
        return new AdapterHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AdapterHolder adapterHolder = (AdapterHolder) holder;
        GlideUtils.setImageFillet(mLists.get(position).getImage(), adapterHolder.invitation_img);
        GlideUtils.setImageCircle(mLists.get(position).getAvatar(), adapterHolder.new_invitation_img);

        adapterHolder.invitation_name.setText("" + mLists.get(position).getName());
        // The empty-string prefix turns each value into text; if a count were an int, passing it
        // straight to setText(int) would make it read as a string resource id.
        adapterHolder.tv_info.setText("" + mLists.get(position).post_name);
        adapterHolder.commentnum.setText("" + mLists.get(position).commentnum);
        adapterHolder.zannum.setText("" + mLists.get(position).zannum);

        // Only the exact string "0" picks the first label; any other value, including the empty
        // string, picks the second.
        if (mLists.get(position).is_guanzhu.equals("0")) {
            adapterHolder.guanzhu.setText("未关注");

        } else {
            adapterHolder.guanzhu.setText("已关注");

        }


        // rel is set to 80% opacity on each bind.
        adapterHolder.rel.setAlpha(0.8f);

        // Holders are recycled, so the previous item's tags must be cleared first, or they would
        // pile up in this row.
        adapterHolder.flSearchHot.removeAllViews();
        // Adds one TextView per talk entry, grey, 10sp and centered, with top and right margins of
        // 6 and 10 dp converted by Utils.dpToPx; an empty talk list leaves the flow empty.
        for (int m = 0; m < mLists.get(position).getTalk().size(); m++) {
            TextView tv = new TextView(mContext);
            tv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tv.setTextSize(10);
            tv.setGravity(Gravity.CENTER);
            ViewGroup.MarginLayoutParams lp =
                    new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = Utils.dpToPx(6);
            lp.rightMargin = Utils.dpToPx(10);
            tv.setText(mLists.get(position).getTalk().get(m).getName());
            adapterHolder.flSearchHot.addView(tv, lp);
        }

        adapterHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the entry at the position given to this bind, and passes post_id as the id
                // extra and is_guanzhu unchanged.
                mContext.startActivity(new Intent(mContext, ForumActivity.class).putExtra("id", mLists.get(position).getPost_id()).putExtra("is_guanzhu", mLists.get(position).is_guanzhu));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mLists != null && mLists.size() > 0 ? mLists.size() : 0;
    }


    private class AdapterHolder extends RecyclerView.ViewHolder {


        private ImageView new_invitation_img;
        private RoundorAnglImageView invitation_img;
        private TextView invitation_name;
        private TextView guanzhu;
        private TextView tv_info;
        private TextView zannum;
        private TextView commentnum;
        private RelativeLayout rel;
        private FlowLayout flSearchHot;


        private AdapterHolder(final View itemView) {
            super(itemView);
            invitation_img = itemView.findViewById(R.id.invitation_img);
            new_invitation_img = itemView.findViewById(R.id.new_invitation_img);
            invitation_name = itemView.findViewById(R.id.invitation_name);
            guanzhu = itemView.findViewById(R.id.guanzhu);
            tv_info = itemView.findViewById(R.id.tv_info);
            zannum = itemView.findViewById(R.id.zannum);
            commentnum = itemView.findViewById(R.id.commentnum);
            rel = itemView.findViewById(R.id.rel);
            flSearchHot = itemView.findViewById(R.id.fl_search_hot);

        }
    }

}
