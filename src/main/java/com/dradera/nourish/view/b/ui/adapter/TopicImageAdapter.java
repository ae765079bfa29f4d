/*
 * Fills each grid cell with one image entry of a topic post, loaded through
 * GlideUtils.setImageFillet with 3 as its first argument.
 */
package com.dradera.nourish.view.b.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.view.b.bean.TopicBean;

import java.util.List;

/**
 * Thumbnails of a topic post's images; cells take no clicks, so the row tap opens the post.
 */
public class TopicImageAdapter extends BasicAdapter<TopicBean.ChildBean.ImagedataBean> {

    public TopicImageAdapter(List<TopicBean.ChildBean.ImagedataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflateView(context, R.layout.item_send);
            // The delete button of the shared item_send layout is hidden once, at inflation;
            // recycled cells keep it hidden because nothing here shows it again.
            findView(R.id.item_send_delete, convertView).setVisibility(View.GONE);
        }
        // The image source is the entry's name field, because ImagedataBean only has id and name.
        GlideUtils.setImageFillet(3, list.get(position).getName(), findView(R.id.item_send_img, convertView));
        return convertView;
    }
}
