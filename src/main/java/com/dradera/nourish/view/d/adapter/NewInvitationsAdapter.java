/*
 * Lists the user's posts as cards in a RecyclerView. setData stores a list of
 * NotesBean.MypostdataBean, and onCreateViewHolder inflates item_new_invitation into a holder that
 * sizes the card from the screen width. onBindViewHolder fills the cover, title, comment count,
 * like count and one hashtag label per talk entry. Tapping a card opens NotesInfoActivity with the
 * post id.
 */
package com.dradera.nourish.view.d.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.customer.RoundorAnglImageView;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.view.b.adapter.NewInvitationAdapter;
import com.dradera.nourish.view.d.bean.NotesBean;
import com.dradera.nourish.view.d.ui.activity.NotesInfoActivity;
import com.dradera.nourish.widget.FlowLayout;

import java.util.List;

/**
 * 帖子
 */
public class NewInvitationsAdapter extends RecyclerView.Adapter{
    private Context mContext;
    /**
     * Null until setData runs; getItemCount treats both null and empty as zero rows.
     */
    private List<NotesBean.MypostdataBean> mLists;

    public NewInvitationsAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public void setData(List<NotesBean.MypostdataBean> mLists) {
        this.mLists = mLists;
        notifyDataSetChanged();
    }
    /**
     * Returns the same list given to setData, so a caller that changes it must call setData again
     * or notify the adapter before rows reflect the change.
     */
    public List<NotesBean.MypostdataBean> getData() {
        return mLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_new_invitation, viewGroup, false);

        return new AdapterHolder(inflate);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        AdapterHolder holder = (AdapterHolder) viewHolder;

        GlideUtils.setImageFillet(mLists.get(position).getImage(), holder.invitation_img);

        holder.tv_info.setText(""+mLists.get(position).getName());

        holder.commentnum.setText(""+mLists.get(position).getPostnum());

        holder.zannum.setText(""+mLists.get(position).getZannum());

        holder.rel.setAlpha(0.8f);
        // Hidden on each bind, so no card in this list shows the rel block.
        holder.rel.setVisibility(View.GONE);
        // Recycled holders still carry the tags of the post they showed before. Clearing first
        // keeps tags from piling up: a post with 2 talks bound into a holder that had 3 ends with
        // exactly 2 labels.
        holder.flSearchHot.removeAllViews();
        // Adds one TextView per talk entry, with 10sp grey centred text reading "# name #", a 6dp
        // top margin and a 10dp right margin. An empty talk list leaves the flow layout empty.
        for (int  i = 0; i < mLists.get(position).getTalk().size(); i++) {
            TextView child = new TextView(mContext);
            child.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            child.setTextSize(10);
            child.setGravity(Gravity.CENTER);
            ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);

            margin.topMargin = Utils.dpToPx(6);
            margin.rightMargin = Utils.dpToPx(10);

            child.setText("# "+mLists.get(position).getTalk().get(i).getName()+" #");


            holder.flSearchHot.addView(child, margin);
        }


        // The listener is replaced on every bind and reads mLists at click time, using the
        // position captured here. mContext must be an Activity, since Android refuses a start from
        // a non-Activity context without FLAG_ACTIVITY_NEW_TASK.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mContext.startActivity(new Intent(mContext, NotesInfoActivity.class)
                        .putExtra("id",mLists.get(position).getId()));

            }
        });
    }
    @Override
    public int getItemCount() {
        if (mLists != null && mLists.size() > 0) {
            return mLists.size();
        }

        return 0;
    }



    /**
     * It is a non-static inner class so its constructor can read the adapter's mContext to get the
     * window service.
     */
    private class AdapterHolder extends RecyclerView.ViewHolder {

        private RoundorAnglImageView invitation_img;
        private ImageView new_invitation_img;
        private TextView invitation_name;
        private TextView guanzhu;
        private TextView tv_info;
        private TextView zannum;
        private TextView commentnum;
        private RelativeLayout rel;
        private RelativeLayout rel1;
        private FlowLayout flSearchHot;
        private AdapterHolder(@NonNull View itemView) {
            super(itemView);

            invitation_img=(RoundorAnglImageView) itemView.findViewById(R.id.invitation_img);
            new_invitation_img=(ImageView) itemView.findViewById(R.id.new_invitation_img);
            invitation_name=(TextView) itemView.findViewById(R.id.invitation_name);
            guanzhu=(TextView) itemView.findViewById(R.id.guanzhu);
            tv_info=(TextView) itemView.findViewById(R.id.tv_info);
            zannum=(TextView) itemView.findViewById(R.id.zannum);
            commentnum=(TextView) itemView.findViewById(R.id.commentnum);
            rel=(RelativeLayout) itemView.findViewById(R.id.rel);
            rel1=(RelativeLayout) itemView.findViewById(R.id.rel1);
            flSearchHot=(FlowLayout) itemView.findViewById(R.id.fl_search_hot);

            WindowManager wm =  (WindowManager)mContext.getSystemService(mContext.WINDOW_SERVICE);
            int margin_top6 =  NewInvitationAdapter.dip2px(mContext,30f);

            // Card sizing runs once per holder, not on each bind. The usable width is the display
            // width in pixels minus what NewInvitationAdapter.dip2px returns for 30f; rel1 gets
            // half of that as its width and four sixths as its height. If that value is 90 on a
            // 1080-pixel display, width is 990, so rel1 becomes 495 by 990*4/6 = 660.
            int width = wm.getDefaultDisplay().getWidth()-margin_top6;
            int height = wm.getDefaultDisplay().getHeight();

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rel1.getLayoutParams();
            layoutParams.width=width/2;
            layoutParams.height=width*4/6;
            rel1.setLayoutParams(layoutParams);
        }
    }


}
