/*
 * Shows a pull-to-refresh list fetched through the shared DPresenter via getFuPerfect, titled with
 * the "mName" extra and drawn by NoticeServiceMessageAdapter. initView wires the title bar,
 * refresh layout and RecyclerView, shows a loading dialog and then sends the first request. Of the
 * viewer callbacks, only onSuccessGuPerfect fills the adapter; onFail shows the message. Both hide
 * the dialog and end the refresh. A pull gesture repeats the request.
 */
package com.dradera.nourish.view.d.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.dradera.nourish.view.d.adapter.NoticeServiceMessageAdapter;
import com.dradera.nourish.view.d.bean.NotifyListBean;
import com.dradera.nourish.view.d.bean.NotifyPereiceListBean;
import com.dradera.nourish.view.d.bean.YouHuiBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.viewer.INotifyListViewer;

import java.util.List;

//通知栏
public class NoticeSvericeActivity extends BaseActivity implements OnRefreshListener, INotifyListViewer {

    private TextView tvLeft, tvTitle;
    private RecyclerView recyclerView;
    private NoticeServiceMessageAdapter adapter;

    /**
     * Read from the "mName" extra; used for the title and passed to the adapter together with the
     * list.
     */
    private String mName;

    private SmartRefreshLayout refreshLayout;
    /**
     * The DPresenter singleton; it reports back to this activity as an INotifyListViewer.
     */
    private DPresenter presenter;

    @Override
    public int initLayout() {
        return R.layout.activity_notice_message;
    }




    private View.OnClickListener clicks = view -> {
        if (view.getId() == R.id.tv_left) {
            finish();
        }
    };


    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        Intent intent = getIntent();

        // If there is no intent, mName stays null and TextUtils.isEmpty makes the title "消息".
        if (intent != null) {
            mName = intent.getStringExtra("mName");
        }
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvLeft.setOnClickListener(clicks);
        tvTitle.setText(TextUtils.isEmpty(mName) ? "消息" : mName);
        // The refresh layout, adapter and presenter are set up before initData, because the reply
        // callbacks touch refreshLayout and adapter.
        initRefresh();


        recyclerView = findViewById(R.id.notice_msg_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(true);
        adapter = new NoticeServiceMessageAdapter(this);
        recyclerView.setAdapter(adapter);
        presenter = DPresenter.getInstance();
        // The dialog appears only for this first load; later pulls rely on the refresh header
        // instead.
        DialogLoadingUtil.showLoading(this);

        initData();


    }


    private void initData() {

        // getFuPerfect is the request for this screen, and its list is consumed in
        // onSuccessGuPerfect.
        presenter.getFuPerfect(this);
    }


    private void initRefresh() {
        refreshLayout = findViewById(R.id.notice_msg_refresh);
        refreshLayout.setEnableRefresh(true);
        // Load-more is off, so one request brings the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

    }

    /**
     * Not used by this screen; kept to satisfy INotifyListViewer.
     */
    @Override
    public void onSuccessNotify(List<NotifyListBean> mList) {

    }

    /**
     * A pull repeats the same request without the loading dialog.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData();
    }


    @Override
    public void onSuccessGuPerfect(List<YouHuiBean> mList) {
        // Hides the loading dialog and stops the refresh animation before the list is handed to
        // the adapter with mName.
        DialogLoadingUtil.hidn();
        refreshLayout.finishRefresh();
        adapter.setData(mName, mList);

    }

    /**
     * Ignored here, like onSuccessNotify.
     */
    @Override
    public void onSuccessNotifyPerfect(List<NotifyPereiceListBean> mList) {

    }

    @Override
    public void onFail(String msg) {
        // The previous list stays visible; only the dialog and refresh state are reset and msg is
        // toasted.
        DialogLoadingUtil.hidn();
        refreshLayout.finishRefresh();
        ToastUtils.showToastApplication(msg);

    }

}
