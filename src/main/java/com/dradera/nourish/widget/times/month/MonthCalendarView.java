/*
 * Pages through 1200 months, opening on the current month at page 600, and builds each page's grid
 * when the pager asks for it. A tap on a day goes through onDayClick: it stores the date in the
 * shared selected calendar, redraws every attached page so the highlight moves, then calls the
 * listener. A swipe reports the new month, with the selected day clamped to that month's length.
 * Every page reads the same selected instance when it draws.
 */
package com.dradera.nourish.widget.times.month;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dradera.nourish.widget.times.OnCalendarClickListener;

import java.util.Calendar;

/** a month calendar, one page per month (the current month in the middle); reports taps and page changes */
public class MonthCalendarView extends ViewPager {
    /**
     * 1200 pages are 100 years, 50 on each side of the month the view opens on.
     */
    private static final int MONTH_COUNT = 1200;
    /**
     * Starts at the current moment. Drawing compares only its year, month and day.
     */
    private final Calendar selected = Calendar.getInstance();
    private OnCalendarClickListener onCalendarClickListener;

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return MONTH_COUNT;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                MonthView monthView = new MonthView(getContext(), monthAt(position));
                container.addView(monthView);
                return monthView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // This jump has no animation and runs before the page listener is added, so the opening
        // month is not reported.
        setCurrentItem(MONTH_COUNT / 2, false);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Calendar month = monthAt(position);
                // A selected day of 31 becomes 30 for a 30-day month and 28 for February of a
                // non-leap year. Only the reported value is clamped; selected keeps its day.
                int day = Math.min(selected.get(Calendar.DAY_OF_MONTH), month.getActualMaximum(Calendar.DAY_OF_MONTH));
                if (onCalendarClickListener != null)
                    onCalendarClickListener.onPageChange(month.get(Calendar.YEAR), month.get(Calendar.MONTH), day);
            }
        });
    }

    public void setOnCalendarClickListener(OnCalendarClickListener onCalendarClickListener) {
        this.onCalendarClickListener = onCalendarClickListener;
    }

    private Calendar monthAt(int position) {
        Calendar month = Calendar.getInstance();
        // Moving to day 1 before adding months keeps the result on the first of the target month,
        // which MonthView needs for its weekday offset. For example, page 601 gives the first of
        // next month.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, position - MONTH_COUNT / 2);
        return month;
    }

    private void onDayClick(int year, int month, int day) {
        selected.set(year, month, day);
        // The children are the pages now attached, so neighbouring months also drop a highlight
        // they no longer own.
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).invalidate();
        if (onCalendarClickListener != null) onCalendarClickListener.onClickDate(year, month, day);
    }

    private class MonthView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * offset is the number of blank cells before day 1 in a week that starts on Sunday; days
         * is the month's length.
         */
        private final int year, month, offset, days;

        MonthView(Context context, Calendar first) {
            super(context);
            year = first.get(Calendar.YEAR);
            month = first.get(Calendar.MONTH);
            // DAY_OF_WEEK counts Sunday as 1, so a month starting on a Wednesday (4) gets an
            // offset of 3.
            offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The grid is 7 columns by 6 rows. Six rows cover a 31-day month that starts on
            // Saturday: offset 6 plus 31 days is 37 cells.
            float w = getWidth() / 7f, h = getHeight() / 6f;
            Calendar today = Calendar.getInstance();
            for (int day = 1; day <= days; day++) {
                int index = offset + day - 1;
                // Cell index 10 falls in column 3, row 1. Each centre sits half a cell in.
                float cx = (index % 7 + 0.5f) * w, cy = (index / 7 + 0.5f) * h;
                boolean isSelected = year == selected.get(Calendar.YEAR) && month == selected.get(Calendar.MONTH) && day == selected.get(Calendar.DAY_OF_MONTH);
                boolean isToday = year == today.get(Calendar.YEAR) && month == today.get(Calendar.MONTH) && day == today.get(Calendar.DAY_OF_MONTH);
                if (isSelected) {
                    paint.setColor(Color.parseColor("#FF6363"));
                    canvas.drawCircle(cx, cy, Math.min(w, h) * 0.4f, paint);
                }
                paint.setColor(isSelected ? Color.WHITE : isToday ? Color.parseColor("#FF6363") : Color.DKGRAY);
                // ascent is negative, so subtracting half of descent plus ascent centres the
                // digits vertically on cy.
                canvas.drawText(String.valueOf(day), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                // This reverses onDraw's mapping, e.g. column 3, row 1 with offset 3 gives day
                // 1*7+3-3+1 = 8. Taps on blank cells fall outside 1 to days and are ignored.
                int column = (int) (event.getX() / (getWidth() / 7f)), row = (int) (event.getY() / (getHeight() / 6f));
                int day = row * 7 + column - offset + 1;
                if (column < 7 && day >= 1 && day <= days) onDayClick(year, month, day);
                performClick();
            }
            // Returning true from ACTION_DOWN on is what makes the later ACTION_UP reach this
            // view.
            return true;
        }
    }
}
