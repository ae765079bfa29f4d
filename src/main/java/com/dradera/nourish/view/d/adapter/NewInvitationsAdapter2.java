/*
 * Lists collected posts, backed by NotesBean.MyscdataBean, as cards in a RecyclerView. Binding
 * shows the cover, the author's avatar and name, the title, comment and like counts, a follow
 * label and one hashtag label per talk entry. Tapping a card opens ForumActivity with the post id
 * and the follow flag. The holder sizes each card from the screen width once, when
 * onCreateViewHolder creates it, so binding only fills content.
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
import com.dradera.nourish.view.b.ui.ForumActivity;
import com.dradera.nourish.view.d.bean.NotesBean;
import com.dradera.nourish.widget.FlowLayout;

import java.util.List;

public class NewInvitationsAdapter2 extends RecyclerView.Adapter {
    private Context mContext;
    private List<NotesBean.MyscdataBean> mLists;

    public NewInvitationsAdapter2(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Swaps in the caller's list by reference and redraws all rows; a null or empty list gives
     * zero rows through getItemCount.
     */
    public void setData(List<NotesBean.MyscdataBean> mLists) {
        this.mLists = mLists;
        notifyDataSetChanged();
    }
    /**
     * Returns the stored list itself, not a copy made here.
     */
    public List<NotesBean.MyscdataBean> getData() {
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
        GlideUtils.setImageCircle(mLists.get(position).getUser_avatar(), holder.new_invitation_img);
        holder.invitation_name.setText(""+mLists.get(position).getUser_name());

        holder.tv_info.setText(""+mLists.get(position).getName());

        holder.commentnum.setText(""+mLists.get(position).getPostnum());

        holder.zannum.setText(""+mLists.get(position).getZannum());

        // The follow flag is compared as a string: exactly "0" shows 未关注 (not followed), and any
        // other value, such as "1", shows 已关注 (followed). equals is called on the value, so it
        // must not be null.
        if(mLists.get(position).getIs_gz().equals("0")){
            holder.guanzhu.setText("未关注");
        }else{
            holder.guanzhu.setText("已关注");
        }
        // No bind in this adapter hides rel, so it stays visible at 0.8 alpha on every card.
        holder.rel.setAlpha(0.8f);
        // Clearing is needed because a recycled holder keeps the labels of its previous post;
        // without it, each rebind would add the new tags after the old ones.
        holder.flSearchHot.removeAllViews();
        List<NotesBean.MyscdataBean.TalkBeanX> talk = mLists.get(position).getTalk();

        // Each talk entry becomes a "# name #" label in 10sp grey centred text, with a 6dp top
        // margin and a 10dp right margin. An empty talk list adds no labels.
        for (int  i = 0; i < talk.size(); i++) {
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


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends the follow flag as "is_guanzhu" next to "id". Both are read from mLists
                // when the tap happens, using the position captured at bind time.
                mContext.startActivity(new Intent(mContext,ForumActivity.class)
                        .putExtra("id",mLists.get(position).getId())
                .putExtra("is_guanzhu",mLists.get(position).getIs_gz()));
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
     * The same view ids as the other two invitation adapters are looked up, and in this adapter
     * new_invitation_img, invitation_name and guanzhu are all filled on bind.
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

            // Width is the display width in pixels minus the value NewInvitationAdapter.dip2px
            // returns for 30f. If that is 90 on a 1080-pixel screen, width is 990, and rel1 is set
            // to 495 wide and 990*4/6 = 660 high.
            int width = wm.getDefaultDisplay().getWidth()-margin_top6;
            int height = wm.getDefaultDisplay().getHeight();

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rel1.getLayoutParams();
            layoutParams.width=width/2;
            layoutParams.height=width*4/6;
            rel1.setLayoutParams(layoutParams);
        }
    }


}
