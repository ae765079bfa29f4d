/*
 * Shows YouHuiBean items as rows with a time, a name and a rounded image, and opens a web view for
 * the tapped item. setData stores the list and refreshes. getItemCount returns zero until a
 * non-empty list is set, so onBindViewHolder runs only when data is present. The name given to
 * setData is kept but does not affect binding.
 */
package com.dradera.nourish.view.d.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.view.d.activity.WebViewActivity;
import com.dradera.nourish.view.d.bean.YouHuiBean;

import java.util.List;

public class NoticePericeMessageAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<YouHuiBean> mLists;
    private String mName;

    public NoticePericeMessageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Each call swaps the list reference and rebinds all rows through notifyDataSetChanged.
     */
    public void setData(String name, List<YouHuiBean> lists) {
        this.mName = name;
        this.mLists = lists;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mLists != null && mLists.size() > 0) {
            return mLists.size();
        } else {
            return 0;
        }
    }

    public class NotifyHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_ok;
        private TextView tv_times;
        private ImageView iv_avatar;

        public NotifyHolder(View itemView) {
            super(itemView);
            tv_ok = itemView.findViewById(R.id.tv_ok);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_times = itemView.findViewById(R.id.tv_times);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_perice_message, viewGroup, false);
        return new NotifyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NotifyHolder mHolder = (NotifyHolder) viewHolder;
        final int position = i;

        mHolder.tv_times.setText(mLists.get(i).getCreatetime());
        mHolder.tv_title.setText(mLists.get(i).getName());
        // GlideUtils.setImageFillet receives 5, the item's image value and the avatar view; the
        // loading itself happens inside that helper.
        GlideUtils.setImageFillet(5, mLists.get(i).getImage(), mHolder.iv_avatar);

        // A new listener is set on every bind, so a recycled row never keeps the previous item's
        // click. At click time it reads the item at the captured position and passes its content
        // under the content extra to WebViewActivity.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("content", mLists.get(position).getContent()));
            }
        });
    }

}
