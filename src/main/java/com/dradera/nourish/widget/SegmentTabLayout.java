/*
 * Builds a row of equal-width tabs from an array of titles, each a label with a hidden badge over
 * its top-end corner, inside a rounded frame outlined in the accent colour. setTabData rebuilds
 * the views and the matching title and badge lists. setCurrentTab, setTextBold and tab clicks
 * change state and then call updateTabs, which repaints every label from currentTab and textBold.
 * The setters have no visible effect until setTabData has created tabs, because updateTabs only
 * walks the tabs that exist.
 */
package com.dradera.nourish.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** a segmented tab bar (FlycoTabLayout's API); textBold 1 = bold when selected, 2 = always */
public class SegmentTabLayout extends FrameLayout {
    private static final int COLOR = Color.parseColor("#FF6363");
    private final LinearLayout tabsContainer;
    private final List<TextView> titles = new ArrayList<>();
    private final List<MsgView> msgViews = new ArrayList<>();
    /**
     * Corner radius in pixels (4dp). The frame stroke is a quarter of it, and the selected fill
     * uses it for the outer corners.
     */
    private final float radius;
    private int currentTab;
    private int textBold;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * getResources().getDisplayMetrics().density;
        tabsContainer = new LinearLayout(context);
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(radius);
        // The stroke width is truncated to int, e.g. density 2.75 gives radius 11 and a 2 px
        // stroke.
        frame.setStroke((int) (radius / 4), COLOR);
        tabsContainer.setBackground(frame);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(String[] tabTitles) {
        // Clearing the views and both lists together keeps index i the same tab in titles,
        // msgViews and the container.
        tabsContainer.removeAllViews();
        titles.clear();
        msgViews.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            // This final copy lets each click listener keep its own tab's index.
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(tabTitles[i]);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine();
            tab.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            MsgView msgView = new MsgView(getContext());
            msgView.setVisibility(GONE);
            tab.addView(msgView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the selected tab changes nothing and fires only onTabReselect. Any
                    // other tap makes that tab current before onTabSelect fires, so the listener
                    // sees the new state.
                    if (position == currentTab) {
                        if (listener != null) listener.onTabReselect(position);
                    } else {
                        setCurrentTab(position);
                        if (listener != null) listener.onTabSelect(position);
                    }
                }
            });
            // Zero width with weight 1 splits the bar evenly, e.g. three tabs take a third each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            titles.add(title);
            msgViews.add(msgView);
        }
        // Keeps the selection within the new tab count, e.g. a current tab of 3 with two new
        // titles resets to 0.
        if (currentTab >= tabTitles.length) currentTab = 0;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        // There is no range check: a value outside 0 to size-1 leaves every tab unselected.
        this.currentTab = currentTab;
        updateTabs();
    }

    public void setTextBold(int textBold) {
        this.textBold = textBold;
        updateTabs();
    }

    public MsgView getMsgView(int position) {
        if (msgViews.isEmpty()) return null;
        // The position is clamped, e.g. -1 gives the first badge and 9 with three tabs gives the
        // last. Returns null before any tabs exist.
        return msgViews.get(Math.max(0, Math.min(position, msgViews.size() - 1)));
    }

    private void updateTabs() {
        int last = titles.size() - 1;
        for (int i = 0; i <= last; i++) {
            boolean selected = i == currentTab;
            TextView title = titles.get(i);
            title.setTextColor(selected ? Color.WHITE : COLOR);
            // Any textBold other than 1 or 2 leaves every label normal.
            title.setTypeface(Typeface.DEFAULT, textBold == 2 || (textBold == 1 && selected) ? Typeface.BOLD : Typeface.NORMAL);
            if (selected) {
                GradientDrawable fill = new GradientDrawable();
                // Only the bar's outer ends are rounded: the first tab's left corners and the last
                // tab's right corners, and a single tab gets all four. The radii go as x,y pairs
                // clockwise from top-left.
                float l = i == 0 ? radius : 0, r = i == last ? radius : 0;
                fill.setCornerRadii(new float[]{l, l, r, r, r, r, l, l});
                fill.setColor(COLOR);
                title.setBackground(fill);
            } else {
                // Unselected labels have no fill, so the container's frame shows behind them.
                title.setBackground(null);
            }
        }
    }
}
