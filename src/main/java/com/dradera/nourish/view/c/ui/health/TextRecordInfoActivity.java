/*
 * Shows one constitution-test report, chosen by the "my_id" intent extra. initView attaches the
 * refresh layout and at once ends its refresh and load-more states, marking that there is no more
 * data. It then asks HealthReportPresenter for the report. onTextRecordInfoSuccess fills the name,
 * time, constitution, feature and common texts and the goods list, and onError only hides the
 * loader. Pulling to refresh does not load anything again: onRefresh just closes the indicators.
 */
package com.dradera.nourish.view.c.ui.health;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.view.c.ui.bean.HealthReportBean;
import com.dradera.nourish.view.c.ui.bean.SymptomsBean;
import com.dradera.nourish.view.c.ui.bean.TextRecordBean;
import com.dradera.nourish.view.c.ui.health.adapter.TextRecordGoodsAdapter;
import com.dradera.nourish.view.c.ui.presenter.HealthReportPresenter;
import com.dradera.nourish.view.c.ui.viewer.HealthReportViewer;
import com.dradera.nourish.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * description:  档案记录详情
 */
public class TextRecordInfoActivity extends BaseActivity implements OnRefreshLoadMoreListener, HealthReportViewer {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_info)
    TextView tvNameInfo;
    @BindView(R.id.tv_typroject)
    TextView tvTyproject; //体质名字
    @BindView(R.id.tv_feature)
    TextView tvFeature;
    @BindView(R.id.listview)
    NoScrollListView listview;


    @Override
    public int initLayout() {
        return R.layout.activity_text_record_info;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        // The listener is attached before the finish calls, so the layout starts idle and its
        // footer already shows the end-of-data state.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.finishLoadMoreWithNoMoreData();
        tvTitle.setText("报告详情");
        // Kept local because this screen sends only this one request with it; a missing extra is
        // passed on as null.
        String my_id = getIntent().getStringExtra("my_id");
        // Paired with hideLoading in onTextRecordInfoSuccess or onError.
        showLoading();
        HealthReportPresenter.getInstance().goTextRecordInfo(this,my_id);
        List<String> data = new ArrayList<>();
        data.add("1");
        data.add("2");
        data.add("3");
        data.add("3");
        data.add("3");
        data.add("3");
        data.add("3");
        data.add("3");
        data.add("3");
        data.add("3");
    }

    @OnClick({R.id.tv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left://点击返回
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The report is not requested again; the indicators close at once, and the no-more-data
        // mark is set again so load-more stays ended.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onError(BaseResponse response) {
        hideLoading();
    }

    @Override
    public void onTextRecordInfoSuccess(TextRecordBean collentBean) {
        hideLoading();
        tvNameInfo.setText(collentBean.getName());
        // Both this line and the next put the same "体质测试 " label in front, one before the creation
        // time and one before the constitution name.
        tvTimes.setText("体质测试 "+collentBean.getCreatetime());
        tvTyproject.setText("体质测试 "+collentBean.getTyproject());
        // Two labelled parts are joined into one view with a line break: feature A and common B
        // give "形态特征： A" on the first line and "常见表现： B" on the second.
        tvFeature.setText("形态特征： "+collentBean.getFeature()+"\n常见表现： "+collentBean.getCommon());
        // The empty info string means FindUtil.findSearch gets no search term for the goods names
        // and briefs.
        TextRecordGoodsAdapter goodsAdapter = new TextRecordGoodsAdapter(collentBean.getGoodsdata(),"", this);
        listview.setAdapter(goodsAdapter);
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHealthReportSuccess(HealthReportBean collentBean) {
    }

    @Override
    public void onSymptomDetailsDetailSuccess(SymptomsBean collentBean) {

    }

    @Override
    public void onSymptomDeleteSuccess(SymptomsBean collentBean) {

    }
}
