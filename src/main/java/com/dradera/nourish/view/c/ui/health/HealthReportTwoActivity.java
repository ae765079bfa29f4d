/*
 * Shows a health report in three lists fed by the shared HealthReportPresenter. initView builds
 * one adapter per list over the activity's own goods, constitution and symptom lists. Each
 * onResume and each pull-to-refresh calls getData, and the answer comes back through
 * onHealthReportSuccess or onError. On success the three lists are cleared and refilled, then all
 * three adapters are notified. initView must run before the first answer, because the success path
 * uses the adapters it creates.
 */
package com.dradera.nourish.view.c.ui.health;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.dradera.nourish.view.c.ui.health.adapter.TextRecordAdapter;
import com.dradera.nourish.view.c.ui.health.adapter.TextRecordsAdapter;
import com.dradera.nourish.view.c.ui.health.adapter.TextRecordsAdapterwe;
import com.dradera.nourish.view.c.ui.presenter.HealthReportPresenter;
import com.dradera.nourish.view.c.ui.viewer.HealthReportViewer;
import com.dradera.nourish.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康报告
 */
public class HealthReportTwoActivity extends BaseActivity implements OnRefreshLoadMoreListener, HealthReportViewer {
  @BindView(R.id.tv_left)
  TextView tvLeft;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.iv_right)
  ImageView ivRight;
  @BindView(R.id.title_layout)
  RelativeLayout titleLayout;
  @BindView(R.id.text123)
  TextView text123;
  @BindView(R.id.listviews)
  NoScrollListView listviews;
  @BindView(R.id.listview)
  NoScrollListView listview;
  @BindView(R.id.listviewwe)
  NoScrollListView listviewwe;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  private TextRecordsAdapter textRecordAdapters;
  private TextRecordAdapter textRecordAdapter;
  private TextRecordsAdapterwe textRecordAdapterwe;
  /**
   * The three lists are created once and are only ever cleared and refilled, never reassigned, so
   * they remain the objects passed to the adapters in initView.
   */
  private List<HealthReportBean.GoodsdataBean> goodsdata = new ArrayList<>();
  private List<HealthReportBean.ConstitutiondataBean> constitutiondata = new ArrayList<>();
  private List<HealthReportBean.SymptomdetailsdataBean> symptomdetailsdata = new ArrayList<>();

  @Override
  public void initView() {
    StatusBarUtil.setStatusTextColor(true, HealthReportTwoActivity.this);
    tvTitle.setText("健康报告");
    refreshLayout.setOnRefreshLoadMoreListener(this);
    // Marks load-more as exhausted. onLoadMore is empty, so reloading comes only from resume and
    // pull-to-refresh.
    refreshLayout.finishLoadMoreWithNoMoreData();
    textRecordAdapters = new TextRecordsAdapter(goodsdata, HealthReportTwoActivity.this);
    listviews.setAdapter(textRecordAdapters);
    textRecordAdapter = new TextRecordAdapter(constitutiondata, HealthReportTwoActivity.this);
    listview.setAdapter(textRecordAdapter);
    // Returning true for every event this listener receives keeps those events from the goods
    // ListView's own onTouchEvent, which does its scrolling and tap handling.
    listviews.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return true;
      }
    });
    textRecordAdapterwe = new TextRecordsAdapterwe(symptomdetailsdata, HealthReportTwoActivity.this);
    listviewwe.setAdapter(textRecordAdapterwe);
    // The same gesture filter as on the first report screen's constitution list: a mostly
    // horizontal move beyond 5 px returns false and reaches the ListView, and anything else is
    // consumed. For example, down at (50,50) then up at (58,70) gives offsetX 8 and offsetY 20.
    // Vertical dominates and 20 is within 50, so the fall-through returns true.
    listview.setOnTouchListener(new View.OnTouchListener() {
      private float startY,offsetY;
      private float startX,offsetX;
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()){
          case MotionEvent.ACTION_DOWN:
            startX=event.getX();
            startY= event.getY();
            break;
          case MotionEvent.ACTION_UP:
            offsetX = event.getX() -startX;
            offsetY=event.getY()-startY;
            if (Math.abs(offsetX)>Math.abs(offsetY)) {
              if (offsetX < -5) {
                return false;
              } else if (offsetX > 5) {
                return false;
              }
            }else{
              if(offsetY<-50){
                return true;
              }else if(offsetY>50){
                return true;
              }
            }

            break;
          case MotionEvent.ACTION_MOVE:
            offsetX = event.getX() -startX;
            offsetY=event.getY()-startY;
            if (Math.abs(offsetX)>Math.abs(offsetY)) {
              if (offsetX < -5) {
                return false;
              } else if (offsetX > 5) {
                return false;
              }
            }else{
              if(offsetY<-50){
                return true;
              }else if(offsetY>50){
                return true;
              }
            }
            break;
        }
        // ACTION_DOWN and any unmatched action are consumed here as well, so the ListView's
        // onTouchEvent does not get them through this listener.
        return true;
      }
    });
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    getData();
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {

  }

  @Override
  public void onHealthReportSuccess(HealthReportBean collentBean) {
    hideLoading();
    refreshLayout.finishRefresh();
    // Unlike onError, a success also puts load-more back into its no-more-data state.
    refreshLayout.finishLoadMoreWithNoMoreData();
    // All three lists are cleared first, so a list whose data is null or empty in the response
    // ends up empty instead of keeping the previous answer.
    goodsdata.clear();
    constitutiondata.clear();
    symptomdetailsdata.clear();
    if (collentBean.getGoodsdata() != null && collentBean.getGoodsdata().size() > 0) {
      // text123 is made visible here and hidden again when a later response has no goods.
      text123.setVisibility(View.VISIBLE);
      goodsdata.addAll(collentBean.getGoodsdata());
    } else {
      text123.setVisibility(View.GONE);
    }
    if (collentBean.getConstitutiondata() != null && collentBean.getConstitutiondata().size() > 0) {
      constitutiondata.addAll(collentBean.getConstitutiondata());
    }
    if (collentBean.getSymptomdetailsdata() != null && collentBean.getSymptomdetailsdata().size() > 0) {
      symptomdetailsdata.addAll(collentBean.getSymptomdetailsdata());
    }
    // Every adapter is notified even when its list did not change, which is how emptied lists are
    // cleared from the screen.
    textRecordAdapters.notifyDataSetChanged();
    textRecordAdapter.notifyDataSetChanged();
    textRecordAdapterwe.notifyDataSetChanged();
  }

  @Override
  public void onTextRecordInfoSuccess(TextRecordBean collentBean) {

  }

  @Override
  public void onSymptomDetailsDetailSuccess(SymptomsBean collentBean) {

  }

  @Override
  public void onSymptomDeleteSuccess(SymptomsBean collentBean) {

  }

  @Override
  public void onError(BaseResponse error) {
    // A failed load leaves the three lists and text123 as the last successful response set them.
    hideLoading();
    refreshLayout.finishRefresh();
  }

  @OnClick({R.id.tv_left})
  public void onClick(View view) {
    switch (view.getId()) {
      // Only the back view is bound to clicks in this activity, and it just closes the screen.
      case R.id.tv_left:
        finish();
        break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

    getData();
  }

  private void getData() {
    // Loading is hidden in onHealthReportSuccess and in onError.
    showLoading();
    HealthReportPresenter.getInstance().goHealthReport(HealthReportTwoActivity.this);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the fields and the back-view click through the ButterKnife binding class for this
    // activity.
    ButterKnife.bind(this);
  }

  @Override
  public int initLayout() {
    return R.layout.activity_health_report_two;
  }
}
