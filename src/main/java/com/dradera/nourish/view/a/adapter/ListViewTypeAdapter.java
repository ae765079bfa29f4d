package com.dradera.nourish.view.a.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dradera.nourish.R;
import com.dradera.nourish.view.a.bean.ShoppingTypeBean;

import java.util.List;

/**
 * Category list in which one row, clickIndex, is styled as selected. clickIndex starts at 0, so
 * the first row is selected before any click.
 */
public class ListViewTypeAdapter extends BaseAdapter {
    private int clickIndex = 0;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ShoppingTypeBean> mList;

    public ListViewTypeAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    public void setListData(List<ShoppingTypeBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Any int is accepted. Rows are styled only where their position equals clickIndex or one of
     * its neighbours.
     */
    public void setClickIndex(int i) {
        this.clickIndex = i;
        notifyDataSetChanged();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        if (this.mList != null) {
            return this.mList.size();
        }
        return 0;
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        // Unlike getCount, this has no null guard and throws if called before setListData.
        return this.mList.get(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return (long) i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = this.mInflater.inflate(R.layout.item_type_list, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Line and background are reset first because a recycled view keeps the styling of the row
        // it showed before.
        viewHolder.line.setVisibility(View.GONE);
        viewHolder.name.setText("" + this.mList.get(i).getName());
        viewHolder.name.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.color_F8F8F8));
        // The items right above and below the selected one get rounded corner backgrounds
        // With clickIndex 3, row 2 gets the rightb drawable and row 4 gets the rightt one. With
        // clickIndex 0 only row 1 changes, since no row has position -1.
        if (i == this.clickIndex - 1) {
            viewHolder.name.setBackground(ContextCompat.getDrawable(this.mContext, R.drawable.bg_f8_radius15dp_rightb));
        }
        if (i == this.clickIndex + 1) {
            viewHolder.name.setBackground(ContextCompat.getDrawable(this.mContext, R.drawable.bg_f8_radius15dp_rightt));
        }
        // This check runs last so the selected row's white background wins over the neighbour
        // styling.
        if (i == this.clickIndex) {
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.name.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.color_white));
        }
        return view;
    }

    public final class ViewHolder {
        private TextView line;
        private TextView name;

        ViewHolder(View view) {
            this.line = (TextView) view.findViewById(R.id.item_type_line);
            this.name = (TextView) view.findViewById(R.id.item_type_name);
        }
    }
}
