/*
 * Lists the stored-value cards on sale and starts buying one. initView shows loading and calls
 * APresenter.toShopStoreList. onSuccessShopStoreList then stores the returned list and binds it to
 * the list view through CxkAdapter. Tapping a row works out a price from the card's money field
 * and shows a no-refund confirmation dialog. Confirming opens PayCxkSubmit2Activity with the
 * card's id and that price.
 */
package com.dradera.nourish.view.a.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.dialogs.DialogConfirmUtil;
import com.dradera.nourish.view.a.bean.NewShoppingBean;
import com.dradera.nourish.view.a.bean.ShopStoreListBean;
import com.dradera.nourish.view.a.presenter.APresenter;
import com.dradera.nourish.view.a.viewer.IShoppingNewViewer;
import com.dradera.nourish.view.d.ui.adapter.CxkAdapter;
import com.dradera.nourish.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class CxkActivity extends BaseActivity implements IShoppingNewViewer {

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
    private CxkAdapter depositAdapter;
    /**
     * Starts empty and is replaced by each non-null response. Item clicks read it by position.
     */
    private List<ShopStoreListBean> shopStoreListBean=new ArrayList<>();
    @Override
    public int initLayout() {
        return R.layout.activity_cxk;
    }

    @Override
    public void initView() {

        StatusBarUtil.setStatusTextColor(true, this);
        tvTitle.setText("储蓄卡");
        // The loading dialog is hidden by whichever callback the request ends in.
        showLoading();
        APresenter.getInstance().toShopStoreList(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                double finalV;
                // The price is passed only when money is non-empty, otherwise 0. For example,
                // money "100" with give_money "20" or an empty give_money gives "100.0", and an
                // empty money gives "0.0".
                if (!TextUtils.isEmpty(shopStoreListBean.get(position).getMoney())){
                    String money = shopStoreListBean.get(position).getMoney();
                    String give_money = shopStoreListBean.get(position).getGive_money();
                    finalV = Double.parseDouble(money);
                } else {
                    finalV = 0;
                }

                // The confirm text warns that stored-value cards cannot be returned. Nothing
                // happens unless the user confirms.
                DialogConfirmUtil.showConfirmDefault(CxkActivity.this, "提示", "储值卡不支持退换，请按实际需求谨慎购买", new DialogConfirmUtil.OnConfirmCallback() {
                    @Override
                    public void onSuccess(String s) {
                        // The card's id is sent under "orderId" and the price as text under
                        // "inPriceCount", built by concatenating the double.
                        startActivity(new Intent(CxkActivity.this, PayCxkSubmit2Activity.class).putExtra("orderId", shopStoreListBean.get(position).getId()).putExtra("inPriceCount",finalV+""));
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
            }
        });
    }

    /**
     * ButterKnife links this method to the back view, so it needs the binding done in onCreate.
     */
    @OnClick(R.id.tv_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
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
    public void onFail(String msg) {
        // Failure only hides the loading dialog and shows no message; the list keeps whatever it
        // had.
        hideLoading();
    }

    @Override
    public void onSuccessNewLqcoupon(NewShoppingBean newShoppingBean) {

    }

    @Override
    public void onSuccessShopStoreList(List<ShopStoreListBean> shopStoreListBeans) {
        hideLoading();
        // A null response keeps the earlier list and adapter.
        if (shopStoreListBeans==null){
            return;
        }
        shopStoreListBean = shopStoreListBeans;
         // A new adapter is built for every response instead of reusing the old one.
         depositAdapter = new CxkAdapter(shopStoreListBeans, this);
        listview.setAdapter(depositAdapter);
        depositAdapter.notifyDataSetChanged();


    }

    @Override
    public void onSuccessShoping(NewShoppingBean newShoppingBean) {

    }
}
