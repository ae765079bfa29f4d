/*
 * Shows the notification list served by the presenter's getNotifyPerfect request, titled by the
 * "mName" extra. initView binds the same layout and ids that NoticeMessageActivity uses, shows a
 * loading dialog and calls initData, and pull-to-refresh repeats it. The result arrives at
 * onSuccessNotifyPerfect, which hands the name and the list to NoticeGzMessageAdapter. onFail
 * toasts the message, and both paths stop the dialog and the spinner.
 */
package com.dradera.nourish.view.d.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.d.adapter.NoticeGzMessageAdapter;
import com.dradera.nourish.view.d.bean.NotifyListBean;
import com.dradera.nourish.view.d.bean.NotifyPereiceListBean;
import com.dradera.nourish.view.d.bean.YouHuiBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.viewer.INotifyListViewer;

import java.util.List;

/**
 *      通知消息
 */
public class NoticeMessageGzActivity extends BaseActivity implements OnRefreshListener, INotifyListViewer {

    private TextView tvLeft,tvTitle;
    private String mName;
    private String mIds;
    private DPresenter presenter;
    private RecyclerView recyclerView;
    private NoticeGzMessageAdapter adapter;

    private SmartRefreshLayout refreshLayout;

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        Intent intent = getIntent();
        if (intent != null){
            mName = intent.getStringExtra("mName");
            mIds = intent.getStringExtra("mId");
        }

        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvLeft.setOnClickListener(clicks);
        // An absent or empty name gives a fixed default title.
        tvTitle.setText(TextUtils.isEmpty(mName)?"消息":mName);

        initRefresh();

        recyclerView = findViewById(R.id.notice_msg_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(true);
        adapter = new NoticeGzMessageAdapter(this);
        recyclerView.setAdapter(adapter);

        presenter = DPresenter.getInstance();
        // The dialog covers only the first load; later loads show the pull spinner.
        DialogLoadingUtil.showLoading(this);
        initData();


    }

    /**
     * The request does not depend on mName: every load, first or refresh, uses getNotifyPerfect.
     */
    private void initData() {
        presenter.getNotifyPerfect(this);
    }

    /**
     * Load-more is off, so the list is only replaced, never extended.
     */
    private void initRefresh(){
        refreshLayout = findViewById(R.id.notice_msg_refresh);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    private View.OnClickListener clicks = view -> {
        switch (view.getId()){
            case R.id.tv_left:
                finish();
                break;
        }
    };

    @Override
    public int initLayout() {
        // The same layout as NoticeMessageActivity, which is why the list and refresh ids match
        // that screen.
        return R.layout.activity_notice_message;
    }

    @Override
    public void onSuccessGuPerfect(List<YouHuiBean> mList) {

    }

    @Override
    public void onSuccessNotify(List<NotifyListBean> mList) {

    }

    @Override
    public void onSuccessNotifyPerfect(List<NotifyPereiceListBean> mList) {
        DialogLoadingUtil.hidn();
        refreshLayout.finishRefresh();
        adapter.setData(mName,mList);
    }

    @Override
    public void onFail(String msg) {
        DialogLoadingUtil.hidn();
        refreshLayout.finishRefresh();
        ToastUtils.showToastApplication(msg);
    }
}
