/*
 * Month calendar dialog built from a MonthCalendarView pager, previous and next arrows, and a
 * year-month title. The title starts at the current month and follows the calendar's page-change
 * callback. The arrows move one page within the adapter's range, and the close icon dismisses the
 * dialog.
 */
package com.dradera.nourish.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.widget.times.OnCalendarClickListener;
import com.dradera.nourish.widget.times.month.MonthCalendarView;

import java.util.Calendar;

/**
 * 日历选择对话框
 */

public class CalendarDialog extends Dialog {

    public ImageView ivLast;
    public TextView tvMonth;
    public ImageView ivNext;
    public MonthCalendarView mcvCalendar;
    public ImageView ivClose;

    public CalendarDialog(Context context) {
        this(context, R.style.LoadingDialog);
    }

    public CalendarDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_calendar);
        ivLast = (ImageView)findViewById(R.id.iv_last);
        tvMonth = (TextView) findViewById(R.id.tv_month);
        ivNext = (ImageView) findViewById(R.id.iv_next);
        mcvCalendar = (MonthCalendarView) findViewById(R.id.mcv_calendar);
        ivClose = (ImageView) findViewById(R.id.iv_close);

        // Calendar.MONTH is zero-based, hence the +1: in March it returns 2 and the title shows
        // the year, 年, 3 and 月.
        tvMonth.setText(Calendar.getInstance().get(Calendar.YEAR) + "年" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月");

        mcvCalendar.setOnCalendarClickListener(new OnCalendarClickListener() {
            @Override
            public void onClickDate(int year, int month, int day) {

            }

            @Override
            public void onPageChange(int year, int month, int day) {
                // Uses the same title format as the constructor, with the same zero-based month
                // correction.
                tvMonth.setText(year + "年" + (month + 1) + "月");
            }
        });

        ivLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stepping back stops at page 0, and stepping forward below stops at the adapter's
                // last page, getCount() - 1; a click at either end does nothing.
                int pager = mcvCalendar.getCurrentItem() - 1;
                if (pager >= 0) mcvCalendar.setCurrentItem(pager);
            }
        });

        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pager = mcvCalendar.getCurrentItem() + 1;
                if (pager < mcvCalendar.getAdapter().getCount())
                    mcvCalendar.setCurrentItem(pager);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

}
