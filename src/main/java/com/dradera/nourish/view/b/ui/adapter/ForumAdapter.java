/*
 * Lists at most three comments of a forum post, each row showing the author's round avatar, name,
 * time, message and like count, with a like icon whose look depends on the comment's is_zan value.
 * Tapping the icon asks the BPresenter singleton for a like request with this adapter as the
 * callback. On success the adapter calls leftClick on the listener given at construction, while
 * errors and failures leave the row as it is.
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

public class ForumAdapter extends BasicAdapter<ForumBean.CommentBean> implements ForumZanViewer {
    /**
     * Supplied by the owner and called after each successful like request; a null here would throw
     * in onZanSuccess.
     */
    private OnLookBarClickListener onLookBarClickListener;

    public ForumAdapter(List<ForumBean.CommentBean> list, Context context, OnLookBarClickListener onLookBarClickListener) {
        super(list, context);
        this.onLookBarClickListener = onLookBarClickListener;
    }

    @Override
    public int getCount() {
        // Only the first three comments are shown
        if (list.size() > 3) {
            // For example five comments give three rows, two comments give two rows, and an empty
            // list gives none.
            return 3;
        } else {
            return list.size();
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Rows are recycled: a new row is inflated and its views cached in a ViewHolder stored as
        // the tag, while a reused row takes its holder back from the tag.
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
        // is_zan "0" picks the shoucz background and color_999999 text; any other value picks zanq
        // and color_FF6E99. A null is_zan would throw here.
        if (commentBean.getIs_zan().equals("0")) {
            holder.dianzannum.setBackgroundResource(R.drawable.shoucz);
            holder.zannum.setTextColor(context.getResources().getColor(R.color.color_999999));
        } else {
            holder.dianzannum.setBackgroundResource(R.drawable.zanq);
            holder.zannum.setTextColor(context.getResources().getColor(R.color.color_FF6E99));
        }
        holder.zannum.setText(commentBean .getZannum());
        // A new listener replaces the old one on every bind, so a recycled row always acts on its
        // current comment; the request type is "1" when is_zan is "0" and "2" otherwise, read at
        // tap time.
        holder.dianzannum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentBean .getIs_zan().equals("0")) {
                    BPresenter.getInstance().getInvitationListZan(ForumAdapter.this, commentBean .getId(), "1");
                } else {
                    BPresenter.getInstance().getInvitationListZan(ForumAdapter.this, commentBean .getId(), "2");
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
