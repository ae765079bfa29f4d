/*
 * Shows one course's details: its name, its content rendered from HTML, its formatted duration
 * with a view count, and a grid of recommended courses. The factory puts the course bean in the
 * arguments, onCreate reads it back, and initView renders it. The views that initView fills are
 * bound by ButterKnife in onCreateView and released in onDestroyView.
 */
package com.dradera.nourish.view.c.ui.hall.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseFragment;
import com.dradera.nourish.customer.MyGridView;
import com.dradera.nourish.view.c.ui.bean.ExcellentInfoBean;
import com.dradera.nourish.view.c.ui.hall.adapter.ExcellentDetailAdapter;

public class ExcellentDetailFragment extends BaseFragment {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private String mTitle;
    @BindView(R.id.my_gradview)
    MyGridView myGradview;
    Unbinder unbinder;


    private ExcellentInfoBean collentBean;

    /**
     * The bean travels in the arguments, so a page that the system re-creates still has it.
     * initView dereferences it and its coursedata, so both must be non-null.
     */
    public static ExcellentDetailFragment getInstance(String title, ExcellentInfoBean collentBean) {
        ExcellentDetailFragment sf = new ExcellentDetailFragment();
        sf.mTitle = title;
        Bundle args = new Bundle();
        args.putSerializable("collentBean", collentBean);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_excellent_detail;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast relies on the factory having set the arguments; a fragment created without
        // getInstance has no arguments to read here.
        collentBean = (ExcellentInfoBean) getArguments().getSerializable("collentBean");

    }

    @Override
    public void initView(View view) {
        tvName.setText(collentBean.getCoursedata().getName());
        // Html.fromHtml turns the content's markup into styled text instead of showing the tags
        // literally.
        tvContent.setText(Html.fromHtml(collentBean.getCoursedata().getContent()));
        // cal treats the duration as whole seconds, so 125 is shown as 2分5秒, and the view count
        // follows after a separator.
        String m = cal(collentBean.getCoursedata().getDuration());
        tvDuration.setText(m + " | " + collentBean.getCoursedata().getView() + "人观看");

        // The recommended courses from tjcourse fill the grid, and a new adapter is built each
        // time initView runs.
        ExcellentDetailAdapter excellentAdapter = new ExcellentDetailAdapter(collentBean.getTjcourse(), getActivity());
        myGradview.setAdapter(excellentAdapter);
        excellentAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear the bound view references when the view
        // goes away.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Splits a count of seconds into hours, minutes and seconds. For 3725, tem is 125, hour is 1,
     * minute is 2 and second is 5, which gives 1时2分5秒. Below 3600 the hour part is left out, so
     * 125 gives 2分5秒, while 3600 gives 1时0分0秒.
     */
    public static String cal(int endTime) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        int tem = endTime % 3600;
        if (endTime >= 3600) {
            hour = endTime / 3600;
            if (tem != 0) {
                if (tem >= 60) {
                    minute = tem / 60;
                    tem = tem % 60;
                    if (tem != 0) {
                        second = tem;
                    }
                } else {
                    second = tem;
                }
            }
            return hour + "时" + minute + "分" + second + "秒";
        } else {
            minute = endTime / 60;
            tem = endTime % 60;
            if (tem != 0) {
                second = tem;
            }
            return minute + "分" + second + "秒";
        }
    }

}
