/*
 * Feeds a grid of image entries in which each string is an image source for GlideUtils, and the
 * marker "-1" stands for an add tile with no delete button. Rows are recycled through the view
 * tag. Tapping a delete button reports the row's position to the listener set with
 * setOnDeleteListener, and the adapter leaves any change to the list to that listener.
 */
package com.dradera.nourish.view.b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dradera.nourish.R;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.view.a.viewer.OnAdapterListener;

import java.util.List;

public class SendGridAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<String> mList;
    private Context mContext;
    private OnAdapterListener listener;

    public SendGridAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<String> data) {
        mList = data;
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an entry's id shifts when an earlier entry is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated only when there is no view to reuse; the holder is stored in the
        // view's tag, so later calls skip the findViewById lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_send, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Resets the image to the add drawable first, so a reused row does not keep the previous
        // entry's picture while Glide loads the new one.
        viewHolder.item_send_img.setImageResource(R.drawable.add);
        if ("-1".equals(mList.get(position))) {
            GlideUtils.setImages(R.drawable.add, viewHolder.item_send_img);
            viewHolder.item_send_delete.setVisibility(View.GONE);
        } else {
            GlideUtils.setImages(mList.get(position), viewHolder.item_send_img);
            viewHolder.item_send_delete.setVisibility(View.VISIBLE);
            viewHolder.item_send_delete.setOnClickListener((view) -> {
                // listener stays null until setOnDeleteListener is called, and until then a tap on
                // the delete button does nothing.
                if (listener != null)
                    listener.onCallback(position);
            });
        }
        return convertView;
    }

    private final class ViewHolder {
        private ImageView item_send_img;
        private ImageView item_send_delete;

        ViewHolder(View view) {
            item_send_img = view.findViewById(R.id.item_send_img);
            item_send_delete = view.findViewById(R.id.item_send_delete);
        }
    }

}
