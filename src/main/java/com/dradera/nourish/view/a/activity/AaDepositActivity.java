/*
 * Shows the user's stored-value cards and pays an order with a chosen card through
 * APresenter.toSpPay. initView reads the order id and amount due from the intent and loads the
 * cards with DPresenter.myStoreCard. That request answers in onMystoreCardSuccess, which stores
 * the list and sums every balance into money, or in onFail. An item click checks the amount due
 * against that sum and against the chosen card, then pays. Success posts a ResouresEvent, opens
 * PaySubmit3Activity and finishes, while failure shows the message and also finishes. Cards
 * claimed by code trigger a reload.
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

public class AaDepositActivity extends BaseActivity implements OnRefreshLoadMoreListener, DCardViewer {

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
    private List<DepostitBean> list = new ArrayList<>();
    /**
     * Cards from the last non-null load. It is null until then, and item clicks read it by
     * position.
     */
    private List<DepostitBean> strList;

    /**
     * Order id, here read from the "orderId" extra, and sent as the first argument of toSpPay.
     */
    private String id;
    /**
     * Amount due as text, parsed on each click, so it must be numeric.
     */
    private String inPriceCount;
    private APresenter presenter;
    /**
     * Sum of all loaded card balances. It is reset and recomputed on each successful load.
     */
    private double money = 0;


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
        // Both extras are null if the caller did not set them.
        id = getIntent().getStringExtra("orderId");
        // The cards, and with them strList and money, are only available once onMystoreCardSuccess
        // runs.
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

                // Trimmed input, so a blank code gives a toast and sends nothing.
                if (TextUtils.isEmpty(searchEt.getText().toString().trim())) {
                    showToast("领取码为空");
                    return;
                }
                // Success returns in onMystoreLqCardSuccess, which reloads the card list.
                DPresenter.getInstance().myLqStoreCard(AaDepositActivity.this, searchEt.getText().toString().trim());


            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Reads the chosen card's balance before the total check, so the row at this
                // position must exist in strList.
                String balance_money = strList.get(position).getBalance_money();
                // Rejects payment when all cards together cannot cover the order. For example, 25
                // due against cards of 10 and 5 gives money 15 and stops here.
                if (Double.parseDouble(inPriceCount) > money) {
                    showToast("储蓄卡总额不足");
                    return;
                }

                // Decides only which toast is shown. A card of 40 against 25 due goes straight to
                // payment, while a card of 10 first shows the multi-card message. Both branches
                // call toSpPay with the same order and card id.
                if (Double.parseDouble(balance_money) >= Double.parseDouble(inPriceCount)) {
                    showLoading();
                    presenter.toSpPay(AaDepositActivity.this.id, strList.get(position).getId(), new IPublicViewer() {
                        @Override
                        public void onSuccess(String s) {
                            hideLoading();
                            // Notifies subscribers with empty content and type -1, then opens the
                            // result page with orderId "-1".
                            EventBus.getDefault().post(new ResouresEvent("", -1));
                            startActivity(new Intent(AaDepositActivity.this, PaySubmit3Activity.class).putExtra("orderId", "-1"));
                            finish();
                        }

                        @Override
                        public void onFail(String msg) {
                            // A failed payment shows the server message and closes this screen
                            // instead of leaving it open for another try.
                            hideLoading();
                            ToastUtils.showToastApplication(msg);
                            finish();
                        }
                    });
                } else {
                    showToast("本卡金额不足，自动多卡合并支付");
                    showLoading();
                    presenter.toSpPay(AaDepositActivity.this.id, strList.get(position).getId(), new IPublicViewer() {
                        @Override
                        public void onSuccess(String s) {
                            hideLoading();
                            EventBus.getDefault().post(new ResouresEvent("", -1));
                            startActivity(new Intent(AaDepositActivity.this, PaySubmit3Activity.class).putExtra("orderId", "-1"));
                            finish();
                        }

                        @Override
                        public void onFail(String msg) {
                            hideLoading();
                            ToastUtils.showToastApplication(msg);
                            finish();
                        }
                    });
                }

            }
        });
    }

    /**
     * Shows loading and requests the card list; one of the viewer callbacks hides the loading
     * dialog again.
     */
    private void getDate() {
        showLoading();
        DPresenter.getInstance().myStoreCard(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Failure path for both the list load and the claim. It stops both refresh and load-more
     * animations.
     */
    @Override
    public void onFail(String msg) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showToast(msg);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getDate();
    }

    /**
     * Nothing to page: the full list comes in one response, and onMystoreCardSuccess marks it as
     * having no more data.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onMystoreCardSuccess(List<DepostitBean> depostitBeans) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.finishLoadMoreWithNoMoreData();
        // A null result keeps the previously shown cards and total.
        if (depostitBeans == null) {
            return;
        }
        strList = depostitBeans;
        // total balance of all cards, recomputed on every reload
        money = 0;
        for (int i = 0; i < depostitBeans.size(); i++) {
            // Each balance_money must parse as a number. For example, "12.5", "7.5" and "0" sum to
            // 20.0.
            double balance_money = Double.parseDouble(depostitBeans.get(i).getBalance_money());
            money += (balance_money);
        }
        // Replaces the adapter with a new one on every load.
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
     * Inner class tied to this activity. Its type differs from ADepositActivity.ResouresEvent, so
     * subscribers must register for this class specifically.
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
