/*
 * Shows a paged, searchable list of case entries with pull-to-refresh and load-more. Each fetch
 * goes through getDate, which shows the loading indicator and asks ConsultationPresenter for the
 * current name filter, page and page size. Results come back through onConsultationSuccess or
 * onError, and both close the loading and refresh states. The fields page, name and list are
 * shared by these callbacks: a refresh or a new search resets page to 1 so the next success
 * replaces the list, while load-more requests the page that the last full result advanced to.
 */
package com.dradera.nourish.view.c.ui.consultation;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.view.c.ui.bean.ConsultationBean;
import com.dradera.nourish.view.c.ui.bean.CousultationInfoBean;
import com.dradera.nourish.view.c.ui.consultation.adapter.ConsultationAdapter;
import com.dradera.nourish.view.c.ui.presenter.ConsultationPresenter;
import com.dradera.nourish.view.c.ui.viewer.ConsultationViewer;
import com.dradera.nourish.widget.NoScrollListView;
import com.dradera.nourish.widget.SoftKeyboardUtil;

import java.util.ArrayList;
import java.util.List;

public class ConsultationActivity extends BaseActivity implements TextView.OnEditorActionListener, ConsultationViewer, OnRefreshLoadMoreListener {



    private ConsultationAdapter consultationAdapter;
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
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    NoScrollListView listview;
    /**
     * The next page to request, starting at 1. It advances only when a fetch returns a full page.
     */
    private int page=1;
    /**
     * Page size sent with each request; it is also used to detect the last page.
     */
    private int page_count=15;
    /**
     * Rows accumulated across pages. It is cleared when a page-1 result arrives.
     */
    private List<ConsultationBean> list=new ArrayList<>();
    /**
     * Current search filter. It stays empty until the user submits a search from the field.
     */
    private String name="";

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        searchEt.setOnEditorActionListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        tvTitle.setText("健康案例");
        getDate();

    }

    private void getDate() {
        showLoading();
        // The page number and page size are sent to the presenter as strings.
        ConsultationPresenter.getInstance().goConsultation(this,name,page+"",page_count+"");
    }

    @Override
    public int initLayout() {
        return R.layout.activity_consultation;
    }

    @OnClick({R.id.tv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Runs on the editor action of the search field. Returning false leaves the action
        // unconsumed, so the framework's default handling still runs.
        name=searchEt.getText().toString();
        // a new search starts again from the first page
        page=1;
        getDate();
        SoftKeyboardUtil.hideSoftKeyboard(this);
        return false;
    }
    @Override
    public void onConsultationInfoSuccess(CousultationInfoBean collentBean) {

    }

    @Override
    public void onConsultationSuccess(List<ConsultationBean> collentBean) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // page is still 1 here after a refresh or a new search, because it is incremented only
        // further down after results are added. The old rows are therefore dropped before the new
        // ones are appended.
        if(page==1){
            list.clear();
        }
        if(collentBean!=null&&collentBean.size()>0){
            list.addAll(collentBean);
            // A short page ends paging. With page_count 15, a result of 9 rows turns off
            // load-more, while exactly 15 rows moves page on to the next number. A null or empty
            // result adds nothing and leaves page unchanged.
            if(collentBean.size()!=page_count){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                page++;
            }
        }

        // A new adapter over the shared list is built and attached on every result, so the list
        // view shows all rows accumulated so far.
        consultationAdapter=new ConsultationAdapter(list,ConsultationActivity.this);
        listview.setAdapter(consultationAdapter);
        consultationAdapter.notifyDataSetChanged();


    }

    /**
     * On failure only the loading and refresh indicators are closed. page and list keep their
     * values, so the next load-more asks for the same page again.
     */
    @Override
    public void onError(BaseResponse baseResponse) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getDate();
    }

    /**
     * Goes back to the first page. The old rows are cleared only when the page-1 result arrives.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        getDate();
    }


}
