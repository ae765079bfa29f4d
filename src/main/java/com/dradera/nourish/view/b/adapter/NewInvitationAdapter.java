/*
 * Renders InvitationBean posts as item_new_invitation cards with a cover, circular avatar, name,
 * post name, comment and like counts, a label chosen from is_guanzhu, and tag views built from
 * getTalk. Each holder fixes the size of its rel1 box once, when it is created. The width is half
 * of the screen width minus 30dp, and the height is two thirds of that same difference, so cards
 * keep one shape whatever their images. A tap opens ForumActivity with the post id and is_guanzhu.
 */
package com.dradera.nourish.view.b.adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.customer.RoundorAnglImageView;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.view.b.bean.InvitationBean;
import com.dradera.nourish.view.b.ui.ForumActivity;
import com.dradera.nourish.widget.FlowLayout;

import java.util.List;

public class NewInvitationAdapter extends RecyclerView.Adapter {

    private List<InvitationBean> mLists;
    private Context mContext;

    public NewInvitationAdapter(Context context) {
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
        int measuredWidth = adapterHolder.invitation_img.getWidth();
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


        adapterHolder.rel.setAlpha(0.8f);

        // Holders are recycled, so the old tags must be cleared first, or the tags of earlier
        // items would pile up in this row.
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


    /**
     * Converts dp to pixels by multiplying by the display density and adding 0.5 before the int
     * cast, which rounds positive values to the nearest pixel: 30dp at density 3.0 gives 90.5,
     * which casts to 90.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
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
        private RelativeLayout rel1;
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
            rel1 = itemView.findViewById(R.id.rel1);
            flSearchHot = itemView.findViewById(R.id.fl_search_hot);

            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            // screen width (pixels) minus a 30dp margin
            int width = dip2px(mContext, 30);
            int width1 = wm.getDefaultDisplay().getWidth() - width;
            //屏幕高度（像素）
            final int height = wm.getDefaultDisplay().getHeight();
            // The cast needs rel1's parent in item_new_invitation to be a RelativeLayout;
            // otherwise building the holder throws ClassCastException.
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rel1.getLayoutParams();
            linearParams.width = width1 / 2;

            // Multiplying before dividing keeps more precision in integer math: with a 1080-pixel
            // screen and a 90-pixel margin, width1 is 990, so the box is 495 wide (990 / 2) and
            // 660 high (990 * 4 / 6 = 3960 / 6).
            linearParams.height = width1 * 4 / 6;

            // Writing the params back is what applies the new size, because changing the fields
            // alone requests no new layout.
            rel1.setLayoutParams(linearParams);
        }
    }


}
