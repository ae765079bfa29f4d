/*
 * Lists the user's drafts (NotesBean.MycaogtdataBean) as cards in a RecyclerView, using the same
 * item_new_invitation layout and screen-width card sizing as the other invitation adapters.
 * Binding fills the cover, title, counts and hashtag labels, and hides both the lin and rel
 * blocks. Tapping a card opens NewSendInvitationBActivity with the whole draft bean. No rows
 * appear until setData supplies a non-empty list, because getItemCount reports zero while the list
 * is null or empty.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.customer.RoundorAnglImageView;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.view.b.activity.NewSendInvitationBActivity;
import com.dradera.nourish.view.b.adapter.NewInvitationAdapter;
import com.dradera.nourish.view.d.bean.NotesBean;
import com.dradera.nourish.widget.FlowLayout;

import java.util.List;

/**
 * 草稿
 */
public class NewInvitationsAdapter3 extends RecyclerView.Adapter {
    private Context mContext;
    private List<NotesBean.MycaogtdataBean> mLists;

    public NewInvitationsAdapter3(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Keeps the caller's list as given and redraws every row.
     */
    public void setData(List<NotesBean.MycaogtdataBean> mLists) {
        this.mLists = mLists;
        notifyDataSetChanged();
    }
    /**
     * Returns the same list passed to setData; changes made through it show only after the adapter
     * is told to refresh.
     */
    public List<NotesBean.MycaogtdataBean> getData() {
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
        // Both blocks are hidden on every bind, so no draft card shows either of them.
        holder.lin.setVisibility(View.GONE);
        holder.rel.setVisibility(View.GONE);
        // A reused holder still has the previous draft's labels, so the flow layout is emptied
        // before the new tags are added.
        holder.flSearchHot.removeAllViews();
        // Each talk entry adds a TextView reading "# name #" in 10sp grey centred text, with a 6dp
        // top margin and a 10dp right margin; an empty talk list adds none.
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


        // The position is fixed when the row is bound, so the bean sent is whatever sits at that
        // index in mLists when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole draft bean is passed as a Serializable extra "mycaogtdataBean" so the
                // editor can reopen it.
                mContext.startActivity(new Intent(mContext, NewSendInvitationBActivity.class)
                        .putExtra("mycaogtdataBean", mLists.get(position)));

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
        /**
         * Only this adapter looks up lin, so that binding can hide it.
         */
        private LinearLayout lin;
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
            lin=(LinearLayout) itemView.findViewById(R.id.lin);

            WindowManager wm =  (WindowManager)mContext.getSystemService(mContext.WINDOW_SERVICE);
            int margin_top6 =  NewInvitationAdapter.dip2px(mContext,30f);

            // Width is the display width in pixels minus the value NewInvitationAdapter.dip2px
            // returns for 30f, and rel1 takes half of it as width and four sixths as height. With
            // 1080 pixels and a value of 90, width is 990, so rel1 is 495 by 660.
            int width = wm.getDefaultDisplay().getWidth()-margin_top6;
            int height = wm.getDefaultDisplay().getHeight();

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rel1.getLayoutParams();
            layoutParams.width=width/2;
            layoutParams.height=width*4/6;
            rel1.setLayoutParams(layoutParams);
        }
    }


}
