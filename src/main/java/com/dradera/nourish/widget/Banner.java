/*
 * Looping image carousel built from a ViewPager and a row of dot indicators, set up through
 * chained setters and built by start. With more than one image the pager holds count+2 pages: a
 * copy of the last image at position 0 and a copy of the first at count+1. Once scrolling settles
 * on either copy, the pager jumps without animation to the matching real page. A posted Runnable
 * moves one page forward every delayTime; it pauses on touch down and on detach and resumes on
 * touch up or cancel and on attach. Setters only store values, which take effect at the next
 * start.
 */
package com.dradera.nourish.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** youth Banner's API: a looping auto-playing image carousel; style 1 = dots, gravity 5/6/7 = left/centre/right */
public class Banner extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<ImageView> pages = new ArrayList<>();
    /**
     * start calls the image loader for every entry, so setImageLoader must be called before start.
     */
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    /**
     * Only style 1 draws dots; any other value leaves the indicator row empty.
     */
    private int bannerStyle = 1;
    /**
     * 5 aligns the dots to the start, 7 to the end, and any other value centres them.
     */
    private int indicatorGravity = 6;
    private int delayTime = 2000;
    private boolean autoPlay = true;
    /**
     * Number of real images, set by start. Every looping branch treats a count of 1 or less as a
     * static banner.
     */
    private int count;

    /**
     * Posts itself again, so autoplay keeps going until removeCallbacks. Moving onto the copy at
     * count+1 is allowed because the idle handler then snaps back to page 1.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (count > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                postDelayed(task, delayTime);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int pad = dp(10);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < indicator.getChildCount(); i++) {
                    // Maps the pager position to a real index before comparing. With count 3,
                    // position 4 (the copy of the first image) gives (4-1+3)%3 = 0, so the first
                    // dot lights.
                    indicator.getChildAt(i).setSelected(i == toRealPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int current = viewPager.getCurrentItem();
                // The jump waits for the idle state instead of onPageSelected, so the slide into
                // the copy finishes before the swap. With count 3, position 0 jumps to 3 and
                // position 4 jumps to 1.
                if (state == ViewPager.SCROLL_STATE_IDLE && count > 1 && (current == 0 || current == count + 1)) {
                    viewPager.setCurrentItem(current == 0 ? count : 1, false);
                }
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    /**
     * The transformer is created through its no-argument constructor. If that fails, the error is
     * only printed and the default page change stays.
     */
    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        // A pending tick is removed before rebuilding, so it cannot move the new pager.
        stopAutoPlay();
        count = images.size();
        pages.clear();
        indicator.removeAllViews();
        // With count 3, i runs from 0 to 4 and maps to real indices 2, 0, 1, 2, 0. One image
        // builds a single page, and no images build none.
        for (int i = 0; i < (count > 1 ? count + 2 : count); i++) {
            final int real = count > 1 ? (i - 1 + count) % count : i;
            ImageView imageView = new ImageView(getContext());
            imageLoader.displayImage(getContext(), images.get(real), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the real index, so a copy reports the same image as the page it
                    // mirrors.
                    if (listener != null) listener.OnBannerClick(real);
                }
            });
            pages.add(imageView);
        }
        for (int i = 0; bannerStyle == 1 && count > 1 && i < count; i++) {
            View dot = new View(getContext());
            dot.setBackground(dotDrawable());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.setMargins(dp(3), 0, dp(3), 0);
            indicator.addView(dot, lp);
        }
        indicator.setGravity(indicatorGravity == 5 ? Gravity.START : indicatorGravity == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        viewPager.setAdapter(new BannerPagerAdapter());
        // Looping banners start on page 1, the first real image.
        viewPager.setCurrentItem(count > 1 ? 1 : 0, false);
        // Marks the first dot so the dots match the starting page.
        if (indicator.getChildCount() > 0) indicator.getChildAt(0).setSelected(true);
        startAutoPlay();
        return this;
    }

    private void startAutoPlay() {
        // Removing first means at most one tick is ever pending.
        removeCallbacks(task);
        if (autoPlay && count > 1) postDelayed(task, delayTime);
    }

    private void stopAutoPlay() {
        removeCallbacks(task);
    }

    private int toRealPosition(int position) {
        // Same mapping as in start: with count 3, position 1 gives 0 and position 3 gives 2.
        // Without looping, the position is returned as it is.
        return count > 1 ? (position - 1 + count) % count : position;
    }

    private StateListDrawable dotDrawable() {
        StateListDrawable dot = new StateListDrawable();
        dot.addState(new int[]{android.R.attr.state_selected}, oval(Color.WHITE));
        // Dots without the selected state use a translucent colour.
        dot.addState(new int[]{}, oval(0x88FFFFFF));
        return dot;
    }

    private GradientDrawable oval(int color) {
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(color);
        return oval;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: at density 2.75, 10 dp is 27.5 + 0.5, giving 28 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Autoplay pauses while a finger is down. The event still goes to super, so the pager can
        // be swiped and the pages clicked.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    /**
     * Adapter over the ImageViews built in start. instantiateItem adds the same instance each
     * time, so it depends on destroyItem having removed that view first.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
