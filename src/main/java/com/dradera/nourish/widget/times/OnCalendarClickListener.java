package com.dradera.nourish.widget.times;

/** month is 0-based, as in Calendar */
public interface OnCalendarClickListener {
    void onClickDate(int year, int month, int day);

    void onPageChange(int year, int month, int day);
}
