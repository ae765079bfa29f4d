// Stand-in for SmartRefreshLayout 1.x: pull-to-refresh on androidx SwipeRefreshLayout plus load-more at the content's end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout, ViewTreeObserver.OnScrollChangedListener {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;
    private final View circle, header, footer;
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true, loading, noMoreData;
    private float downY;
    private int[] colors;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle = getChildAt(0);
        header = (View) (headerCreator != null ? headerCreator.createRefreshHeader(context, this) : new ClassicsHeader(context));
        footer = (View) (footerCreator != null ? footerCreator.createRefreshFooter(context, this) : new ClassicsFooter(context));
        for (View v : new View[]{header, footer}) {
            v.setVisibility(GONE);
            if (colors != null) {
                v.setBackgroundColor(colors[0]);
                if (v instanceof TextView && colors.length > 1) ((TextView) v).setTextColor(colors[1]);
            }
        }
        // Refresh still starts from SwipeRefreshLayout's spinner gesture, and the header text only
        // appears over the top of the content, whereas the library pulls the header and content
        // down together.
        super.setOnRefreshListener(() -> {
            header.setVisibility(VISIBLE);
            if (refreshListener != null) refreshListener.onRefresh(this);
        });
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(header);
        addView(footer);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != circle && v != header && v != footer) return v;
        }
        return null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (View v : new View[]{header, footer}) {
            if (v.getParent() == this) v.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = right - left, h = bottom - top;
        if (header.getParent() == this) header.layout(0, 0, w, header.getMeasuredHeight());
        if (footer.getParent() == this) footer.layout(0, h - footer.getMeasuredHeight(), w, h);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View c = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (c != null && downY - ev.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop() && !c.canScrollVertically(1)) {
                    if (noMoreData && loadMoreListener != null && enableLoadMore) footer.setVisibility(VISIBLE);
                    else tryLoadMore();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!loading) footer.setVisibility(GONE);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollChanged() {
        View c = content();
        if (c != null && c.isShown() && c.canScrollVertically(-1) && !c.canScrollVertically(1)) tryLoadMore();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(this);
        super.onDetachedFromWindow();
    }

    private void tryLoadMore() {
        if (loadMoreListener == null || !enableLoadMore || noMoreData || loading || isRefreshing()) return;
        loading = true;
        ((RefreshFooter) footer).setNoMoreData(false);
        footer.setVisibility(VISIBLE);
        loadMoreListener.onLoadMore(this);
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public boolean autoRefresh() {
        if (!isEnabled() || isRefreshing()) return false;
        setRefreshing(true);
        header.setVisibility(VISIBLE);
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The header hides at once here; the library waits briefly and animates it closed.
        setRefreshing(false);
        header.setVisibility(GONE);
        noMoreData = false;
        ((RefreshFooter) footer).setNoMoreData(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // The footer hides at once here; the library waits briefly and animates it away.
        loading = false;
        footer.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        ((RefreshFooter) footer).setNoMoreData(true);
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... ids) {
        // Only the spinner takes a color here (the second id); the header and footer keep their
        // default look, while the library paints them with the primary colors.
        colors = new int[ids.length];
        for (int i = 0; i < ids.length; i++) colors[i] = ContextCompat.getColor(getContext(), ids[i]);
        if (colors.length > 1) setColorSchemeColors(colors[1]);
        return this;
    }
}
