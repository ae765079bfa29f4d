/*
 * Shows every comment in its list as a row with the author's round avatar, name, time, message and
 * like count, plus a like icon styled by is_zan. Tapping the icon sends a like request through the
 * BPresenter singleton with this adapter as the callback. A success is passed to the owner through
 * leftClick, while errors and failures change nothing. The row code matches ForumAdapter's; only
 * getCount differs, returning the full list size.
 */
package com.dradera.nourish.view.b.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.view.b.bean.ForumBean;
import com.dradera.nourish.view.b.presenter.BPresenter;
import com.dradera.nourish.view.b.viewer.ForumZanViewer;

import java.util.List;

public class RemarkAdapter extends BasicAdapter<ForumBean.CommentBean> implements ForumZanViewer {
    /**
     * Called after each successful like request; it must be non-null or onZanSuccess throws.
     */
    private OnLookBarClickListener onLookBarClickListener;

    public RemarkAdapter(List<ForumBean.CommentBean> list, Context context, OnLookBarClickListener onLookBarClickListener) {
        super(list, context);
        this.onLookBarClickListener = onLookBarClickListener;
    }

    @Override
    public int getCount() {
        // No cap on rows: ten comments give ten rows, and an empty list gives none.
        return list.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A fresh row is inflated with its views cached in a ViewHolder tag, while a recycled row
        // reuses that holder instead of searching again.
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_new_forum, null);
            holder = new ViewHolder();
            holder.userimage =view.findViewById(R.id.userimage);
            holder.name = view.findViewById(R.id.username);
            holder.createtime = view.findViewById(R.id.createtime);
            holder.dianzannum = view.findViewById(R.id.dianzannum);
            holder.zannum = view.findViewById(R.id.zannum);
            holder.tv_message = view.findViewById(R.id.tv_message);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ForumBean.CommentBean commentBean = list.get(position);
        GlideUtils.setImageCircle(commentBean.getUserimage(),holder.userimage);
        holder.name.setText(commentBean .getUsername());
        holder.createtime.setText(commentBean .getCreatetime());
        holder.tv_message.setText(commentBean .getMessage());
        // is_zan "0" selects the shoucz background and color_999999 text, and any other value
        // selects zanq and color_FF6E99; both branches set both, so recycled rows never keep stale
        // styling.
        if (commentBean.getIs_zan().equals("0")) {
            holder.dianzannum.setBackgroundResource(R.drawable.shoucz);
            holder.zannum.setTextColor(context.getResources().getColor(R.color.color_999999));
        } else {
            holder.dianzannum.setBackgroundResource(R.drawable.zanq);
            holder.zannum.setTextColor(context.getResources().getColor(R.color.color_FF6E99));
        }
        holder.zannum.setText(commentBean .getZannum());
        // Rebinding replaces the listener, so a tap always refers to the comment now in the row;
        // it sends "1" when is_zan is "0" and "2" otherwise.
        holder.dianzannum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentBean .getIs_zan().equals("0")) {
                    BPresenter.getInstance().getInvitationListZan(RemarkAdapter.this, commentBean .getId(), "1");
                } else {
                    BPresenter.getInstance().getInvitationListZan(RemarkAdapter.this, commentBean .getId(), "2");
                }
            }
        });
        return view;
    }

    @Override
    public void onZanSuccess(ForumBean collentBean) {
            onLookBarClickListener.leftClick();
    }

    @Override
    public void onError(BaseResponse baseResponse) {

    }

    @Override
    public void onFail(String s) {

    }

    public interface OnLookBarClickListener{
        void leftClick();
    }

    class ViewHolder {
        ImageView userimage;
        TextView name;
        TextView createtime;
        TextView dianzannum;
        TextView zannum;
        TextView tv_message;
    }
}
