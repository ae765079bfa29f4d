/*
 * Shows one stored-value card's balance, card number and record list, and prepares share data for
 * it. initView reads the "id" extra and asks DPresenter for the card info, with this activity as
 * the callback. The result arrives in onMystoreCardInfoSuccess, or in onFail if the request fails;
 * both hide the loading indicator and end the refresh animation. Pull-to-refresh sends the same
 * request again. The share icon hands shareParams to ShareUtils, and shareParams is filled only
 * when a non-null result arrives.
 */
package com.dradera.nourish.view.d.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiguang.share.android.api.ShareParams;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.ShareUtils;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.view.d.bean.DepodtitInfoBean;
import com.dradera.nourish.view.d.bean.DepostitBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.ui.adapter.DepositInfoAdapter;
import com.dradera.nourish.view.login.viewer.DCardViewer;
import com.dradera.nourish.widget.NoScrollListView;

import java.util.List;

public class DepositInfoActivity extends BaseActivity implements OnRefreshLoadMoreListener, DCardViewer {

    @BindView(R.id.iv_song)
    ImageView ivSong;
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
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    NoScrollListView listview;
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.tv_cardnumber)
    TextView tvCardnumber;
    /**
     * Stays null until the first non-null card info arrives; it is rebuilt on every later success.
     */
    private ShareParams shareParams;
    /**
     * Optional overrides for the share URL, title and text; an empty value keeps the defaults
     * built in onMystoreCardInfoSuccess.
     */
    private String mUrls = "", mName = "", mMsg = "";
    private DepodtitInfoBean depositInfo;
    /**
     * Card id taken from the launching intent and sent unchanged with every info request.
     */
    private String id;


    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        tvTitle.setText("储值卡详情");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Read before getDate so that the first request already carries the card id.
        id = getIntent().getStringExtra("id");
        getDate();
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.showShare(DepositInfoActivity.this, tvTitle, shareParams);
            }
        });

    }

    /**
     * Shows the loading indicator, then starts the asynchronous request; initView and onRefresh
     * both call it, and each callback hides the indicator again.
     */
    private void getDate() {
        showLoading();
        DPresenter.getInstance().myStoreCardInfo(this, id);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_deposit_info;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to the views in the layout returned by initLayout.
        ButterKnife.bind(this);


    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getDate();
    }

    /**
     * Load-more does nothing here; every success response also marks the list as having no more
     * data.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Stops the spinner so the page is not left refreshing; no message is shown and the old values
     * stay on screen.
     */
    @Override
    public void onFail(String msg) {
        hideLoading();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onMystoreCardInfoSuccess(DepodtitInfoBean info) {
        hideLoading();
        if (info != null) {
            // The share icon appears only once there is card data to build a link from.
            ivSong.setVisibility(View.VISIBLE);

            shareParams = new ShareParams();
            shareParams.setShareType(3);
            String url = "https://203.0.113.10/#/recharge?card_number=" + info.getCardnumber() + "&uid="
                    + NourishApplication.getInstance().getUid() + "&amount_money=" + info.getBalance_money();
            // A non-empty mUrls replaces the built link with its text before the first '&'. For
            // example, "a?x=1&y=2" becomes "a?x=1".
            if (!TextUtils.isEmpty(mUrls)) url = mUrls.split("&")[0];
            shareParams.setUrl(url);

            String mesage = ShareUtils.shareMsg;
            // The share text is ShareUtils.shareMsg unless mMsg is non-empty. mMsg is cut to its
            // first 40 characters, so a 55-character message keeps 40 and a 30-character one keeps
            // all 30.
            if (!TextUtils.isEmpty(mMsg))
                if (mMsg.length() > 40)
                    mesage = mMsg.substring(0, 40);
                else
                    mesage = mMsg;
            shareParams.setText(mesage);
            shareParams.setTitle(TextUtils.isEmpty(mName) ? "轻滋养" : mName);//分享标题
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            shareParams.setImageData(bitmap);

        }
        // Refresh and load-more states are closed even when info is null. Marking no more data
        // keeps load-more from triggering again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.finishLoadMoreWithNoMoreData();
        // A null result leaves the balance, card number and list from the previous response on
        // screen.
        if (info == null) return;
        tvBalanceMoney.setText(info.getBalance_money());
        tvCardnumber.setText(info.getCardnumber());

        // A new adapter is built for each response, so the list always shows only the latest
        // records.
        DepositInfoAdapter depositInfoAdapter = new DepositInfoAdapter(info.getList(),this);
        listview.setAdapter(depositInfoAdapter);
        depositInfoAdapter.notifyDataSetChanged();

    }

    @Override
    public void onMystoreLqCardSuccess(String result) {

    }

    @Override
    public void onMystoreCardSuccess(List<DepostitBean> list) {

    }
}
