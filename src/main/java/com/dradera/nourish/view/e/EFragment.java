/*
 * Shows a month calendar. Picking a day formats it, displays it and asks DataPresenter for that
 * day's goods, which come back through onDataSuccess as a new list adapter. Today is loaded when
 * the view is first set up, and the month header follows calendar page changes. The day field
 * holds the last requested day, which is reloaded whenever the fragment is shown again.
 */
package com.dradera.nourish.view.e;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseFragment;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.view.e.adapter.ESearchAdapter;
import com.dradera.nourish.view.e.bean.DataBean;
import com.dradera.nourish.view.e.presenter.DataPresenter;
import com.dradera.nourish.view.e.viewer.DataViewer;
import com.dradera.nourish.widget.times.OnCalendarClickListener;
import com.dradera.nourish.widget.times.month.MonthCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import butterknife.BindView;

/**
 * 日历: the month calendar; a picked day lists that day's goods.
 */
public class EFragment extends BaseFragment implements DataViewer {
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.mcv_calendar)
    MonthCalendarView mcvCalendar;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.listview)
    ListView listview;
    private String day;

    /**
     * Stores content in the arguments under the key "str"; nothing in this class reads it back.
     */
    public static EFragment newInstance(String content) {
        EFragment fragment = new EFragment();
        Bundle args = new Bundle();
        args.putString("str", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_e;
    }

    @Override
    public void initView(View v) {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so one is added for display: index 0 shows as "1月".
        tvMonth.setText(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月");
        mcvCalendar.setOnCalendarClickListener(new OnCalendarClickListener() {
            @Override
            public void onClickDate(int year, int month, int day) {
                // The month is passed to load unchanged, and load adds one. The listener's month
                // is therefore treated as zero-based, the same as the Calendar.MONTH value used
                // for the first load.
                load(year, month, day);
            }

            @Override
            public void onPageChange(int year, int month, int day) {
                tvMonth.setText(year + "年" + (month + 1) + "月");
            }
        });
        load(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    private void load(int year, int month, int dayOfMonth) {
        // Zero-padded year-month-day text: month index 0 and day 5 give the suffix "-01-05". The
        // fixed locale keeps the digits ASCII.
        day = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth);
        tvDay.setText(day);
        DataPresenter.getInstance().getAddress(this, day);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment becomes visible, and only once load has set a day.
        if (!hidden && day != null) DataPresenter.getInstance().getAddress(this, day);
    }

    @Override
    public void onDataSuccess(DataBean bean) {
        // Drops the result when there is no bean or the bound views are already gone.
        if (bean == null || tvDay == null) return;
        // Each response gets a new adapter that replaces the previous day's rows. A null goods
        // list becomes an empty list, so the old rows are still cleared.
        ESearchAdapter adapter = new ESearchAdapter(bean.getGoodsdata() == null ? new ArrayList<DataBean.GoodsdataBean>() : bean.getGoodsdata(), "", getActivity());
        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String message) {
        ToastUtils.showToastApplication(message);
    }
}
