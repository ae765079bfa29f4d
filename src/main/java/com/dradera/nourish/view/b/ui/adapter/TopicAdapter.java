/*
 * Builds one row per topic post: author avatar and name, time, text, an image grid, like, comment
 * and collect counts, a follow button, an expand/collapse control for long text and a share
 * button. Follow taps go through the DPresenter singleton with this adapter as the callback, and a
 * successful follow calls leftClick on the owner's listener. Tapping the row opens ForumActivity
 * with the post id and follow state. Share parameters are built during each bind from the post id,
 * the current user id and the three string fields, and the share button passes them to
 * ShareUtils.showShare.
 */
package com.dradera.nourish.view.b.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiguang.share.android.api.ShareParams;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.utils.ShareUtils;
import com.dradera.nourish.view.b.bean.TopicBean;
import com.dradera.nourish.view.b.ui.ForumActivity;
import com.dradera.nourish.view.d.bean.UserHomeBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.viewer.IUserHomeViewer;
import com.dradera.nourish.widget.NoScrollGridView;

import java.util.List;

public class TopicAdapter extends BasicAdapter<TopicBean.ChildBean> implements IUserHomeViewer {
    private OnLookBarClickListener onLookBarClickListener;
    /**
     * These three strings override the share link, text and title when non-empty; while they are
     * empty, the defaults built in getView are used.
     */
    private String mUrls = "";
    private String mName = "";
    private String mMsg = "";
    public TopicAdapter(List<TopicBean.ChildBean> list, Context context, OnLookBarClickListener onLookBarClickListener) {
        super(list, context);
        this.onLookBarClickListener = onLookBarClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row caches its views in a ViewHolder tag; a recycled row reads the holder back, so
        // later binds skip the view lookups.
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_new_topic, null);
            holder = new ViewHolder();
            holder.tv_text =view.findViewById(R.id.tv_text);
            holder.iv_more =  view.findViewById(R.id.iv_more);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_guan = view.findViewById(R.id.tv_guan);
            holder.tv_times = view.findViewById(R.id.tv_times);
            holder.zannum = view.findViewById(R.id.zannum);
            holder.commentnum = view.findViewById(R.id.commentnum);
            holder.shouc = view.findViewById(R.id.shouc);
            holder.dianzannum = view.findViewById(R.id.dianzannum);
            holder.dianshouc = view.findViewById(R.id.dianshouc);
            holder.avatar =  view.findViewById(R.id.avatar);
            holder.fenx =  view.findViewById(R.id.fenx);
            holder.gv_student = view.findViewById(R.id.gv_student);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        TopicBean.ChildBean childBean = list.get(position);
        // A new image adapter is built on every bind, so the grid always shows this post's images
        // rather than those of the post the row last held.
        TopicImageAdapter topicImageAdapter = new TopicImageAdapter(childBean.getImagedata(), context);
        holder.gv_student.setAdapter(topicImageAdapter);
        topicImageAdapter.notifyDataSetChanged();
        GlideUtils.setImageCircle(childBean.getUserhome_avatar(),holder.avatar );
        holder.tv_name.setText(childBean.getUserhome_name());
        holder.tv_times.setText(childBean.getCreatetime());
        holder.tv_text.setText(childBean.getName());
        holder.zannum.setText(childBean.getZannum());
        holder.commentnum.setText(childBean.getCommentnum());
        holder.shouc.setText(childBean.getCollectnum());
        // is_guanzhu "0" gives the unfollowed label and background; any other value gives the
        // followed ones. A null value would throw.
        if(childBean.getIs_guanzhu().equals("0")){
            holder.tv_guan.setText("关注");
            holder.tv_guan.setBackgroundResource(R.drawable.bg_f6_radius15dp_rightb);
        }else{
            holder.tv_guan.setText("已关注");
            holder.tv_guan.setBackgroundResource(R.drawable.bg_c6_15dp);
        }
        // The follow button is hidden on the current user's own posts
        if(childBean.getUserhome_id().equals(NourishApplication.getInstance().getUid())){
            holder.tv_guan.setVisibility(View.GONE);
        }else{
            // Set explicitly in both cases because a recycled row may still be hidden from an
            // earlier post by the current user.
            holder.tv_guan.setVisibility(View.VISIBLE);
        }
        holder.tv_guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request type is chosen at tap time: "1" when is_guanzhu is "0", "2"
                // otherwise, with onSuccessFollow as the reply.
                if (childBean.getIs_guanzhu().equals("0")) {
                    DPresenter.getInstance().updateFollow(childBean.getUserhome_id(),"1",TopicAdapter.this);
                }else{
                    DPresenter.getInstance().updateFollow(childBean.getUserhome_id(),"2",TopicAdapter.this);
                }
            }
        });
        // Like and collect icons only reflect state here; no click listeners are set on dianzannum
        // or dianshouc.
        if(childBean.getIs_zan().equals("0")){
            holder.dianzannum.setBackgroundResource(R.drawable.shoucz);
        }else {
            holder.dianzannum.setBackgroundResource(R.drawable.zanq);
        }
        if(childBean.getIs_collect().equals("0")){
            holder.dianshouc.setBackgroundResource(R.drawable.shoucq);
        }else{
            holder.dianshouc.setBackgroundResource(R.drawable.shouco );
        }
        // The line count is only known after layout, so this waits for the next layout pass and
        // removes itself so it runs once per bind; five or more lines show iv_more, four or fewer
        // hide it.
        holder.tv_text.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.tv_text.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int mLineCount = holder.tv_text.getLineCount();
                if(mLineCount >= 5){
                    holder.iv_more .setVisibility(View.VISIBLE);
                } else {
                    holder.iv_more .setVisibility(View.GONE);
                }
            }
        });
        // Reset on every bind to collapsed: flag false, collapsed label, three lines with an end
        // ellipsis, so an expanded recycled row does not stay expanded for another post.
        holder.expanded = false;
        holder.iv_more.setText("全部");
        holder.tv_text.setEllipsize(TextUtils.TruncateAt.END);
        holder.tv_text.setMaxLines(3);
        holder.iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding drops the ellipsis and the line limit; collapsing restores three lines
                // with an end ellipsis. The flag lives in the holder, so it follows the row view
                // rather than the post.
                if (!holder.expanded) {
                    holder.expanded = true;
                    holder.iv_more.setText("收缩");
                    holder.tv_text.setEllipsize(null);
                    holder.tv_text.setMaxLines(Integer.MAX_VALUE);
                    holder.tv_text.setSingleLine(false);
                } else {
                    holder.expanded = false;
                    holder.iv_more.setText("全部");
                    holder.tv_text.setEllipsize(TextUtils.TruncateAt.END);
                    holder.tv_text.setMaxLines(3);
                }
            }
        });
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(3);
        // Fallback share link built from the post id and the current user id.
        String webUrl = "https://203.0.113.10" + "/#/shareDetails?id="+childBean.getId()+"&uid="+ NourishApplication.getInstance().getUid();
        // Only the part of mUrls before the first '&' is used, so "a?x=1&y=2" becomes "a?x=1".
        shareParams.setUrl(!TextUtils.isEmpty(mUrls) ? mUrls.split("&")[0] : webUrl );
        String shareMsg = ShareUtils.shareMsg;
        // A non-empty mMsg is cut to 40 characters, so a 55-character message keeps its first 40;
        // an empty one falls back to ShareUtils.shareMsg.
        shareParams.setText( !TextUtils.isEmpty(mMsg) ? (mMsg.length() > 40 ? mMsg.substring(0, 40) : mMsg) : shareMsg );
        // Uses a fixed title when mName is empty.
        shareParams.setTitle( TextUtils.isEmpty(mName) ? "轻滋养帖子详情" : mName );
        // The launcher icon is decoded on every bind and attached as the share image.
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        shareParams.setImageData(logo);
        holder.fenx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.showShare(context, holder.tv_text, shareParams);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the post id and its is_guanzhu value as the "id" and "is_guanzhu" extras.
                context.startActivity(new Intent(context, ForumActivity.class).putExtra("id",childBean.getId()).putExtra("is_guanzhu",childBean.getIs_guanzhu()));
            }
        });
        return view;
    }

    @Override
    public void onFail(String s) {

    }

    @Override
    public void onSuccessDiscount(UserHomeBean mData) {

    }

    @Override
    public void onSuccessFollow(String result) {
            // The adapter does not update is_guanzhu or the button label itself; any visible
            // change depends on what the owner does in leftClick.
            onLookBarClickListener.leftClick();
    }

    public interface OnLookBarClickListener{
        void leftClick();
    }

    class ViewHolder {
        TextView tv_text,iv_more,tv_guan,tv_times,zannum,commentnum,shouc,dianzannum,dianshouc;
        TextView tv_name;
        ImageView avatar,fenx;
        NoScrollGridView gv_student;
        /**
         * Expansion state of the row view, reset on each bind and toggled by iv_more.
         */
        boolean expanded;
    }
}
