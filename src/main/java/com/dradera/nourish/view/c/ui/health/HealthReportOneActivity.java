/*
 * Shows a health report screen whose data comes from the shared HealthReportPresenter. Each
 * onResume and each pull-to-refresh calls getData, which shows a loading indicator and asks the
 * presenter for the report. The answer comes back through onHealthReportSuccess or onError, and
 * both hide the indicator and end the refresh. A successful answer fills a constitution list, a
 * goods list and a symptom RecyclerView. The confirm button posts a ResouresInfoEventsed of type 2
 * on the default EventBus and then closes the screen.
 */
package com.dradera.nourish.view.c.ui.health;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dradera.nourish.view.c.ui.health.adapter.NourishNext3Adaptereds;
import com.dradera.nourish.view.c.ui.health.adapter.TextRecordAdapter;
import com.dradera.nourish.view.c.ui.health.adapter.TextRecordsAdapter;
import com.dradera.nourish.view.c.ui.presenter.HealthReportPresenter;
import com.dradera.nourish.view.c.ui.viewer.HealthReportViewer;
import com.dradera.nourish.widget.FlowLayout;
import com.dradera.nourish.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 健康报告
 */
public class HealthReportOneActivity extends BaseActivity implements OnRefreshLoadMoreListener, HealthReportViewer {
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
  @BindView(R.id.next5_confirm)
  TextView next5Confirm;
  @BindView(R.id.listview)
  NoScrollListView listview;
  @BindView(R.id.fl_search_hot)
  FlowLayout flSearchHot;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_name_info)
  TextView tvNameInfo;
  @BindView(R.id.tv_gouzi)
  TextView tvGouzi;
  @BindView(R.id.tv_nurising)
  TextView tvNurising;
  @BindView(R.id.tv_reound)
  TextView tvReound;
  @BindView(R.id.lin)
  LinearLayout lin;
  @BindView(R.id.tv_days)
  TextView tvDays;
  @BindView(R.id.tv_degree)
  TextView tvDegree;
  @BindView(R.id.tv_cycle)
  TextView tvCycle;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.listviews)
  NoScrollListView listviews;
  @BindView(R.id.liner)
  LinearLayout liner;
  @BindView(R.id.relat)
  RelativeLayout relat;
  @BindView(R.id.next3_recycler)
  RecyclerView next3Recycler;
  @BindView(R.id.text123)
  TextView text123;
  /**
   * Created once in initView and reused for every response. onHealthReportSuccess passes it the
   * symptom list through setData, so it must exist before the first response arrives.
   */
  private NourishNext3Adaptereds adapter;
  @Override
  public void initView() {
    StatusBarUtil.setStatusTextColor(true, HealthReportOneActivity.this);
    tvTitle.setText("健康报告");
    refreshLayout.setOnRefreshLoadMoreListener(this);
    // Marks load-more as having no more data, which matches the empty onLoadMore; only resume and
    // pull-to-refresh reload the report.
    refreshLayout.finishLoadMoreWithNoMoreData();

    next3Recycler.setLayoutManager(new LinearLayoutManager(this));
    adapter = new NourishNext3Adaptereds(this);
    next3Recycler.setAdapter(adapter);
    // Returning true for every event this listener receives keeps those events from the ListView's
    // own onTouchEvent, which does its scrolling and tap handling.
    listviews.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return true;
      }
    });
    // Filters touches on the constitution list by the offset from the ACTION_DOWN point: returning
    // false passes the event on to the ListView, and returning true swallows it. Only a mostly
    // horizontal move of more than 5 px passes. For example, down at (100,100) and a move to
    // (90,102) gives offsetX -10 and offsetY 2, so it returns false; a move to (100,180) gives
    // offsetY 80, so it returns true.
    listview.setOnTouchListener(new View.OnTouchListener() {
      // These hold the start point and the latest offsets. They live in the listener, so each new
      // ACTION_DOWN overwrites the previous gesture's values.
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
        // ACTION_DOWN, and any action not matched above such as ACTION_CANCEL, are consumed here
        // too, which keeps them from the ListView's onTouchEvent.
        return true;
      }
    });


  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloading on every resume refreshes the report when the user comes back from another screen,
    // not only on first display.
    getData();
  }

  private void getData(){
    showLoading();
    HealthReportPresenter.getInstance().goHealthReport(HealthReportOneActivity.this);
  }

  @OnClick({R.id.tv_left, R.id.next5_confirm})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_left:
        finish();
        break;
      case R.id.next5_confirm:
        EventBus.getDefault().post(new ResouresInfoEventsed("",2));
        finish();

        break;
    }
  }
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields and the @OnClick handler through
    // HealthReportOneActivity_ViewBinding, after the base class onCreate has run.
    ButterKnife.bind(this);
  }

  @Override
  public int initLayout() {
    return R.layout.activity_health_report_one;
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    getData();
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {

  }

  /**
   * The same list object is cleared, refilled and passed to adapter.setData on every success. A
   * response without symptom details therefore leaves the RecyclerView with an empty list.
   */
  private List<HealthReportBean.SymptomdetailsdataBean> symptomdetailsdata =new ArrayList<>();
  @Override
  public void onHealthReportSuccess(HealthReportBean collentBean) {
    hideLoading();
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    refreshLayout.finishLoadMoreWithNoMoreData();

    symptomdetailsdata.clear();
    if (collentBean.getSymptomdetailsdata()!=null&&collentBean.getSymptomdetailsdata().size()>0){

      symptomdetailsdata.addAll(collentBean.getSymptomdetailsdata());
    }

    // A new adapter is built per response. When constitution data is null or empty, the list is
    // cleared.
    if (collentBean.getConstitutiondata()!=null&&collentBean.getConstitutiondata().size()>0){
      TextRecordAdapter   adapters = new TextRecordAdapter(collentBean.getConstitutiondata(), HealthReportOneActivity.this);
      listview.setAdapter(adapters);
      adapters.notifyDataSetChanged();

    }else{
      listview.setAdapter(null);
    }
    // The goods list gets a new TextRecordsAdapter for each response, and liner is hidden whenever
    // goods are present. With no goods the list's adapter is removed, and liner keeps whatever
    // visibility it had before.
    if (collentBean.getGoodsdata()!=null&&collentBean.getGoodsdata().size()>0){
      if (collentBean.getGoodsdata().size()>0){
        liner.setVisibility(View.GONE);
      }else{
        liner.setVisibility(View.GONE);
      }

      TextRecordsAdapter   adapters = new TextRecordsAdapter(collentBean.getGoodsdata(), HealthReportOneActivity.this);
      listviews.setAdapter(adapters);
      adapters.notifyDataSetChanged();

    }else{
      listviews.setAdapter(null);
    }
    adapter.setData(symptomdetailsdata);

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

  /**
   * After a failure, all lists keep whatever the last successful response put in them.
   */
  @Override
  public void onError(BaseResponse error) {
    hideLoading();
    refreshLayout.finishRefresh();
  }
  /**
   * An inner, non-static class, so each instance holds a reference to the enclosing activity. The
   * no-argument constructor leaves content null and type 0.
   */
  public class ResouresInfoEventsed {
    private Object content;
    private int type;
    public ResouresInfoEventsed(Object content, int type) {
      this.content = content;
      this.type = type;
    }
    public ResouresInfoEventsed() {
    }
    public Object getContent() {
      return content;
    }
    public void setContent(Object content) {
      this.content = content;
    }
    public int getType() {
      return type;
    }
    public void setType(int type) {
      this.type = type;
    }
  }
}
