/*
 * Lists the user's stored-value cards and pays an order with one of them. initView reads the order
 * extras and calls getDate, which asks DPresenter.myStoreCard for the cards. The result arrives in
 * onMystoreCardSuccess or onFail. A successful load keeps the list in strList and its summed
 * balance in money, and a list-item click checks both against inPriceCount before calling
 * APresenter.toKcPay. A successful payment posts a ResouresEvent on EventBus, opens
 * PaySubmit3Activity and closes this screen. Claiming a card by code goes through myLqStoreCard,
 * and its success reloads the list.
 */
package com.dradera.nourish.view.a.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.a.adapter.ADepositAdapter;
import com.dradera.nourish.view.a.presenter.APresenter;
import com.dradera.nourish.view.d.bean.DepodtitInfoBean;
import com.dradera.nourish.view.d.bean.DepostitBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.login.viewer.DCardViewer;
import com.dradera.nourish.view.login.viewer.IPublicViewer;
import com.dradera.nourish.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ADepositActivity extends BaseActivity implements OnRefreshLoadMoreListener, DCardViewer {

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
    @BindView(R.id.listview)
    NoScrollListView listview;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.my_notify_img)
    TextView myNotifyImg;
    @BindView(R.id.my_rel)
    RelativeLayout myRel;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_zf)
    TextView tvZf;
    private List<DepostitBean> list = new ArrayList<>();
    /**
     * Cards from the last non-null load. It stays null until the first load returns, and item
     * clicks index into it by list position.
     */
    private List<DepostitBean> strList;

    /**
     * Order id from the "id" extra, sent as the first argument of toKcPay. The outer name is used
     * there because the click callback's own id parameter shadows it.
     */
    private String id;
    /**
     * Amount due as text. It is parsed with Double.parseDouble on every item click, so it must be
     * a number.
     */
    private String inPriceCount;
    private APresenter presenter;
    /**
     * Sum of every card's balance_money from the last load. It is compared with the amount due
     * before any payment is tried.
     */
    private double money = 0;
    /**
     * Coupon id and integral come from the extras and are only passed through to toKcPay
     * unchanged.
     */
    private String mycoupon_id;
    private String integral;


    @Override
    public int initLayout() {
        return R.layout.activity_deposit;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        tvTitle.setText("我的储值卡");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        presenter = APresenter.getInstance();
        inPriceCount = getIntent().getStringExtra("inPriceCount");
        id = getIntent().getStringExtra("id");
        mycoupon_id = getIntent().getStringExtra("mycoupon_id");
        integral = getIntent().getStringExtra("integral");
        tvZf.setVisibility(View.VISIBLE);
        // Starts the first load; the list and the running total are filled in later by
        // onMystoreCardSuccess.
        getDate();
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myNotifyImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The code is trimmed first, so a blank or whitespace-only entry is rejected with
                // a toast and no request is sent.
                if (TextUtils.isEmpty(searchEt.getText().toString().trim())) {
                    showToast("领取码为空");
                    return;
                }
                // A successful claim comes back through onMystoreLqCardSuccess, which reloads the
                // list so the new card and the new total appear.
                DPresenter.getInstance().myLqStoreCard(ADepositActivity.this, searchEt.getText().toString().trim());


            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The total check comes first. For example, with cards of 30 and 10 and an amount
                // due of 50, money is 40 and the click stops here.
                if (Double.parseDouble(inPriceCount) > money) {
                    showToast("储蓄卡总额不足");
                    return;
                }

                // Picks the toast only. A card of 60 against 50 due takes the first branch. A card
                // of 30 with a total of 70 takes the second branch and shows the multi-card
                // message. Both branches then make the same toKcPay call with this card's id.
                if (Double.parseDouble(strList.get(position).getBalance_money()) >= Double.parseDouble(inPriceCount)) {
                    showLoading();
                    // Arguments in order: order id, the fixed code "3", coupon id, integral and
                    // the chosen card's id.
                    presenter.toKcPay(ADepositActivity.this.id, "3", mycoupon_id, integral, strList.get(position).getId(), new IPublicViewer() {
                        @Override
                        public void onSuccess(String s) {
                            hideLoading();
                            // Subscribers receive empty content and type -1 before this screen
                            // opens the result page and finishes.
                            EventBus.getDefault().post(new ResouresEvent("", -1));
                            startActivity(new Intent(ADepositActivity.this, PaySubmit3Activity.class).putExtra("orderId", "-1"));
                            finish();
                        }

                        @Override
                        public void onFail(String msg) {
                            // On failure the loading dialog is closed through DialogLoadingUtil
                            // and the screen stays open, so another card can be tried.
                            DialogLoadingUtil.hidn();
                            ToastUtils.showToastApplication(msg);
                        }
                    });
                } else {
                    showToast("本卡金额不足，自动多卡合并支付");
                    showLoading();
                    presenter.toKcPay(ADepositActivity.this.id, "3", mycoupon_id, integral, strList.get(position).getId(), new IPublicViewer() {
                        @Override
                        public void onSuccess(String s) {
                            hideLoading();
                            EventBus.getDefault().post(new ResouresEvent("", -1));
                            startActivity(new Intent(ADepositActivity.this, PaySubmit3Activity.class).putExtra("orderId", "-1"));
                            finish();
                        }

                        @Override
                        public void onFail(String msg) {
                            DialogLoadingUtil.hidn();
                            ToastUtils.showToastApplication(msg);
                        }
                    });
                }

            }
        });
    }

    /**
     * Shows the loading dialog, which onMystoreCardSuccess or onFail hides when the request
     * returns.
     */
    private void getDate() {
        showLoading();
        DPresenter.getInstance().myStoreCard(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Shared failure path for the list load and the claim request. It also stops a pull-to-refresh
     * that is still running.
     */
    @Override
    public void onFail(String msg) {
        hideLoading();
        refreshLayout.finishRefresh();
        showToast(msg);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getDate();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onMystoreCardSuccess(List<DepostitBean> depostitBeans) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Marks the list as complete, so later load-more gestures fetch nothing.
        refreshLayout.finishLoadMoreWithNoMoreData();
        // A null result leaves the previous strList, money and adapter in place.
        if (depostitBeans == null) {
            return;
        }
        strList = depostitBeans;
        // total balance of all cards, recomputed on every reload
        money = 0;
        for (int i = 0; i < depostitBeans.size(); i++) {
            // Every balance must be numeric text. For example, balances "30.5" and "20" give money
            // 50.5.
            double balance_money = Double.parseDouble(depostitBeans.get(i).getBalance_money());
            money += (balance_money);
        }
        // A fresh adapter is set on each load instead of updating the old one.
        ADepositAdapter depositAdapter = new ADepositAdapter(depostitBeans, this);
        listview.setAdapter(depositAdapter);
        depositAdapter.notifyDataSetChanged();

    }

    @Override
    public void onMystoreCardInfoSuccess(DepodtitInfoBean depodtitInfoBean) {

    }

    @Override
    public void onMystoreLqCardSuccess(String s) {
        getDate();
    }

    /**
     * Non-static inner class, so each instance holds a reference to this activity. Subscribers
     * must listen for this exact nested type, which is a different type from the same-named class
     * in AaDepositActivity.
     */
    public class ResouresEvent {
        private Object content;
        private int type;

        public ResouresEvent(Object content, int type) {
            this.content = content;
            this.type = type;
        }

        public ResouresEvent() {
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
