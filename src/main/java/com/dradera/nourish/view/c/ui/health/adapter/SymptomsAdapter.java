/*
 * Shows a list of strings in a ListView as selectable tags. selectedPositions records which
 * positions were tapped. getView paints those positions with g_r, and paints every other position
 * with the background its view had when it was inflated. Tapping a tag adds its position and
 * redraws the whole list.
 */
package com.dradera.nourish.view.c.ui.health.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BasicAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SymptomsAdapter extends BasicAdapter<String> {

    private OnLookBarClickListener onLookBarClickListener;

    /**
     * Holds list positions, not tag values. Being a set, a second tap on the same position changes
     * nothing.
     */
    private final Set<Integer> selectedPositions = new HashSet<>();

    public SymptomsAdapter(List<String> list, Context context, OnLookBarClickListener click) {
        super(list, context);
        this.onLookBarClickListener = click;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int position, View contentView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (contentView == null) {
            // Each inflated view gets its own holder, which is stored in the tag so recycled views
            // skip the lookups.
            contentView = LayoutInflater.from(context).inflate(R.layout.item_symptoms, null);
            holder = new ViewHolder();

            holder.tv_cxb = contentView.findViewById(R.id.tv_cxb);
            // The layout's own background is saved before any g_r is applied. This lets a recycled
            // view that showed a selected tag go back to its default look.
            holder.defaultBg = holder.tv_cxb.getBackground();
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        holder.tv_cxb.setText(list.get(position));
        // The background is set on every bind, because a recycled view may still carry the state
        // of another position.
        if (selectedPositions.contains(position)) {
            holder.tv_cxb.setBackgroundResource(R.drawable.g_r);
        } else {
            holder.tv_cxb.setBackgroundDrawable(holder.defaultBg);
        }
        // These final copies let the anonymous listener use this call's position and holder.
        final int pos = position;
        final ViewHolder finalHolder = holder;
        holder.tv_cxb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The direct background change and the full redraw agree, because getView paints
                // g_r for every position in the set.
                selectedPositions.add(pos);
                finalHolder.tv_cxb.setBackgroundResource(R.drawable.g_r);
                notifyDataSetChanged();

            }
        });


        return contentView;
    }

    class ViewHolder {
        TextView tv_cxb;
        Drawable defaultBg;
    }

    public interface OnLookBarClickListener {
        void leftClick(int posotion, int id, String name, String orderId, boolean isLeft);

    }
}
