/*
 * Shows the measured result for the answers carried in the "mNourish" intent extra and lets the
 * user continue to recommendations. initView binds the views, reads the bean, shows the loading
 * dialog and calls initData. initData serializes mData.mExerciseProblem to JSON, converts it with
 * Utils.baseConvertStr and passes it to CPresenter.getEpResult, which reports back through
 * onSuccessNext6 or onFail. Pull-to-refresh re-runs initData with the same answers. Confirm copies
 * the received TZBean's id and name into the bean and forwards it to NourishNext7Activity.
 */
package com.dradera.nourish.view.c.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.c.bean.NourishUserBean;
import com.dradera.nourish.view.c.bean.TZBean;
import com.dradera.nourish.view.c.presenter.CPresenter;
import com.dradera.nourish.view.c.viewer.INourishNext6Viewer;

/*
* 测量结果
* */
public class NourishNext6Activity extends BaseActivity implements OnRefreshListener, INourishNext6Viewer {

    private TextView tvLeft, tvTitle, next6_tz, next6_xttz, next6_msg, next6_confirm;
    private SmartRefreshLayout refreshLayout;
    private NourishUserBean mData;
    private CPresenter presenter;
    /**
     * Result from the last successful request; it stays null until onSuccessNext6 runs, and
     * confirm checks it.
     */
    private TZBean mTZs;

    @Override
    public int initLayout() {
        return R.layout.activity_next6;
    }

    private View.OnClickListener clicks = view -> {
        switch (view.getId()) {
            case R.id.tv_left://返回
                finish();
                break;
            case R.id.next6_confirm://确认，进入下页
                // A result only arrives after initData found a non-null mData, so mData is set
                // here. Before a result arrives, after a failure, or when no answers were sent,
                // tapping confirm does nothing.
                if (null != mTZs) {
                    mData.mTzId = mTZs.getId();
                    mData.mTzName = mTZs.getName();
                    // The same bean travels onward, now carrying mTzId and mTzName for the next
                    // screen's goods request.
                    startActivity(new Intent(NourishNext6Activity.this, NourishNext7Activity.class).putExtra("mNourish",mData));
                }
                break;
        }
    };

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvLeft.setOnClickListener(clicks);
        tvTitle.setText("测量结果");

        initRefresh();
        next6_tz = (TextView) findViewById(R.id.next6_tz);
        next6_xttz = (TextView) findViewById(R.id.next6_xttz);
        next6_msg = (TextView) findViewById(R.id.next6_msg);
        next6_confirm = (TextView) findViewById(R.id.next6_confirm);
        next6_confirm.setOnClickListener(clicks);
        // Must be read before initData below, which decides from it whether a request is sent.
        mData = (NourishUserBean) getIntent().getSerializableExtra("mNourish");

        presenter = CPresenter.getInstance();

        // Each exit from initData must hide this dialog. The no-answer branch hides it at once;
        // the request path relies on the presenter calling onSuccessNext6 or onFail.
        DialogLoadingUtil.showLoading(this);

        initData();

    }

    private void initRefresh(){
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.next6_refresh);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    private void initData(){
        // With a null bean or a null or empty answer list, no request is made. The dialog is
        // hidden and only the type label gets fixed text, so mTZs stays null and confirm stays
        // inert.
        if (null != mData && null != mData.mExerciseProblem && mData.mExerciseProblem.size() > 0){
            Gson gson = new Gson();
            String gsonS = gson.toJson(mData.mExerciseProblem);
            LogUtil.iYx("--json--:" + gsonS);
            // The presenter receives the converted string, not the raw JSON logged above.
            String urlEncrypt = Utils.baseConvertStr(gsonS);
            presenter.getEpResult(urlEncrypt,this);
        }
        else {
            DialogLoadingUtil.hidn();
            next6_tz.setText("捣乱型");
        }
    }
    @Override
    public void onSuccessNext6(TZBean result) {
        DialogLoadingUtil.hidn();
        // Both callbacks end the pull-to-refresh indicator, whether the load came from initView or
        // from a pull.
        refreshLayout.finishRefresh();
        mTZs = result;
        next6_tz.setText("" + mTZs.getName());
        next6_xttz.setText("形体特征：" + mTZs.getFeature());
        next6_msg.setText("常见表现：" + mTZs.getCommon());
    }

    @Override
    public void onFail(String msg) {
        DialogLoadingUtil.hidn();
        refreshLayout.finishRefresh();
        ToastUtils.showToastApplication(msg);
    }

}
