/*
 * ListView adapter base holding a list and a context. The count and item lookup treat a null list
 * as empty, item ids are the positions, and subclasses supply getView using the findView and
 * inflateView helpers.
 */
package com.dradera.nourish.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

public abstract class BasicAdapter<T> extends BaseAdapter {

    protected static final String TAG = BasicAdapter.class.getName();

    protected Context context;

    protected List<T> list;

    public BasicAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Replaces the list reference and notifies observers, so the list view redraws from the new
     * data.
     */
    public void setListForAdapter(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @SuppressWarnings("unchecked")
    protected <E extends View> E findView(int id, View v) {
        return (E) v.findViewById(id);
    }

    protected View inflateView(Context context, int layoutId) {
        // Inflating with no parent means the layout root's own layout_ attributes are not applied.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected void setImage(String iconUrl, ImageView image) {
    }


    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

}
