// Stand-in for Android-PickerView's TimePickerView: year..second wheels kept inside the allowed range.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Keeps one date inside start and end, which default to 1 January 1900 and 31 December 2100; each
 * wheel lists only values still allowed given the wheels before it, and a day past a new month's
 * end is cut to its last day.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    private final int[] lowest = new int[6];
    private final Calendar start, end, date = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : at(1900);
        end = options.endDate != null ? options.endDate : at(2100);
        for (int i = 0; i < 6; i++) {
            final int field = i;
            wheels[i] = addWheel();
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(index -> change(field, lowest[field] + index));
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar at(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, year < 2000 ? 0 : 11, year < 2000 ? 1 : 31);
        return c;
    }

    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar.getTimeInMillis());
        refresh();
    }

    private void change(int field, int value) {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) v[i] = date.get(FIELDS[i]);
        v[field] = value;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(v[0], v[1], 1, v[3], v[4], v[5]);
        c.set(Calendar.DAY_OF_MONTH, Math.min(v[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        setDate(c);
    }

    private void refresh() {
        if (date.before(start)) date.setTimeInMillis(start.getTimeInMillis());
        if (date.after(end)) date.setTimeInMillis(end.getTimeInMillis());
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int f = FIELDS[i];
            int min = atStart ? start.get(f) : date.getActualMinimum(f);
            int max = atEnd ? end.get(f) : date.getActualMaximum(f);
            List<String> items = new ArrayList<>();
            for (int k = min; k <= max; k++) items.add((f == Calendar.MONTH ? k + 1 : k) + options.labels[i]);
            lowest[i] = min;
            wheels[i].setItems(items);
            wheels[i].setValue(date.get(f) - min);
            atStart &= date.get(f) == start.get(f);
            atEnd &= date.get(f) == end.get(f);
        }
    }

    @Override
    protected void onSubmit(View v) {
        options.timeSelectListener.onTimeSelect(date.getTime(), v);
    }
}
