/*
 * Shows the shopping cart as a non-scrolling list inside a pull-to-refresh layout. The user can
 * select all items, check out the selected ones or delete them. Each resume and each pull-down
 * calls presenter.getShoppingCarData(this), which answers through onSuccessShoping or onFail.
 * onSuccessShoping replaces mDataList and resets the selection, total and count views. mDataList
 * is shared with ShoppingCartAdapter, and each item's isSelect flag drives checkout, delete and
 * select-all. Deletion sends comma-joined ids to presenter.deleteShoppingCar and removes the same
 * items locally only after the server reports success.
 */
package com.dradera.nourish.view.a.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogConfirmUtil;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.a.adapter.ShoppingCartAdapter;
import com.dradera.nourish.view.a.bean.ShoppingCartBean;
import com.dradera.nourish.view.a.presenter.APresenter;
import com.dradera.nourish.view.a.viewer.IShoppingCarDataViewer;
import com.dradera.nourish.view.login.viewer.IPublicViewer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShoppingCartActivity extends BaseActivity implements OnRefreshListener, IShoppingCarDataViewer {
    private TextView tvLeft, tvRight;
    private TextView tvNum, tvPrice, tvAccount, tvSelect, tvDelete;
    private LinearLayout countLl;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Holds the current cart rows, and each onSuccessShoping replaces it wholesale. The
     * constructor gives it an empty list so clicks made before the first load see zero items
     * instead of null.
     */
    private List<ShoppingCartBean> mDataList;
    private ShoppingCartAdapter adapter;
    private APresenter presenter;

    public ShoppingCartActivity() {
        mDataList = new ArrayList<>();
    }

    /**
     * One listener serves every clickable view and dispatches on the view id.
     */
    private View.OnClickListener clicks = v -> {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // The label text of tvRight is itself the mode flag. "管理" switches to delete mode
                // by hiding the count/total row and checkout and showing delete, and "完成" switches
                // back.
                if ("管理".equals(tvRight.getText().toString())) {
                    tvRight.setText("完成");
                    countLl.setVisibility(View.INVISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                    tvAccount.setVisibility(View.GONE);
                } else {
                    tvRight.setText("管理");
                    countLl.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.GONE);
                    tvAccount.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.shopping_car_select://全选
                if (mDataList == null) return;
                setSelectData();
                break;
            case R.id.tv_close_account:
                if (mDataList == null) return;
                // Collects the selected rows in list order and hands them to PaySubmit1Activity as
                // the Serializable extra "selectList". When nothing is selected, a toast is shown
                // instead.
                List<ShoppingCartBean> list = new ArrayList<>();
                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).isSelect) {
                        list.add(mDataList.get(i));
                    }
                }
                if (list.size() > 0) {
                    startActivity(new Intent(this, PaySubmit1Activity.class).putExtra("selectList", (Serializable) list));
                } else {
                    ToastUtils.showToastApplication("请选择商品");
                }
                break;
            case R.id.tv_close_delete:
                if (mDataList == null) return;
                boolean del = false;
                // This only checks whether any row is selected, stopping at the first one found,
                // so an empty delete request is never sent.
                for (int i = mDataList.size() - 1; i >= 0; i--) {
                    if (mDataList.get(i).isSelect) {
                        del = true;
                        break;
                    }
                }
                if (!del) {
                    ToastUtils.showToastApplication("请选择要删除的商品");
                    return;
                }

                DialogConfirmUtil.showConfirmDefault(this, "确认删除吗？", "", new DialogConfirmUtil.OnConfirmCallback() {
                    @Override
                    public void onSuccess(String data) {
                        // Passing -1 makes deleteData delete every selected row rather than a
                        // single position.
                        deleteData(-1);
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });

                break;
        }
    };

    @Override
    public int initLayout() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initView() {
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        tvLeft.setText("购物车");
        tvRight.setText("管理");
        tvLeft.setOnClickListener(clicks);
        tvRight.setOnClickListener(clicks);

        tvNum = findViewById(R.id.shopping_car_num);
        tvSelect = findViewById(R.id.shopping_car_select);
        tvPrice = findViewById(R.id.shopping_car_money);
        tvSelect.setOnClickListener(clicks);
        countLl = findViewById(R.id.shopping_car_countll);
        tvAccount = findViewById(R.id.tv_close_account);
        tvDelete = findViewById(R.id.tv_close_delete);
        tvAccount.setOnClickListener(clicks);
        tvDelete.setOnClickListener(clicks);


        initRefresh();
        recyclerView = findViewById(R.id.shopping_car_recycler);
        recyclerView.setNestedScrollingEnabled(true);
        // 列表本身不滚动，由外层滚动
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives tvSelect, tvPrice and tvAccount, the same views that setSelectData
        // and onSuccessShoping write to.
        adapter = new ShoppingCartAdapter(this, tvSelect, tvPrice, tvAccount);
        recyclerView.setAdapter(adapter);
        // A row-level delete from the adapter deletes that single position directly, without the
        // confirm dialog used for bulk delete.
        adapter.setOnAdapterListener(position -> {
            deleteData(position);
        });

        presenter = APresenter.getInstance();
        // This loading dialog is hidden by onSuccessShoping or onFail once the load triggered from
        // onResume returns.
        DialogLoadingUtil.showLoading(this);
    }


    private void initRefresh() {
        refreshLayout = findViewById(R.id.shopping_car_refresh);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart reloads every time the screen comes to the foreground, including the first
        // start, so selections are reset on each return.
        initData();
    }

    private void initData() {
        presenter.getShoppingCarData(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initData();
    }

    /**
     * 全选效果
     */
    private void setSelectData() {
        // tvSelect's selected state is the select-all flag, so each click toggles between clearing
        // every row and selecting every row.
        if (tvSelect.isSelected()) {
            for (int i = 0; i < mDataList.size(); i++) {
                mDataList.get(i).isSelect = false;
            }
            tvSelect.setSelected(false);
            tvPrice.setText("¥ 0.00");
            tvAccount.setText("去结算");
        } else {
            BigDecimal bigDecimal = new BigDecimal("0.00");
            for (int i = 0; i < mDataList.size(); i++) {
                mDataList.get(i).isSelect = true;
                // The total sums price × num as BigDecimal to avoid float rounding. For example,
                // rows priced 12.50 ×2 and 3.00 ×1 give 25 + 3 = 28.
                bigDecimal = bigDecimal.add(new BigDecimal(mDataList.get(i).getPrice()).multiply(new BigDecimal(mDataList.get(i).getNum())));
            }
            tvSelect.setSelected(true);
            tvPrice.setText("¥ " + bigDecimal.toString());
            // The count in the button is the number of cart rows, not the summed quantities.
            tvAccount.setText("去结算 (" + mDataList.size() + ")");
        }
        adapter.setData(mDataList);
    }


    /**
     * 删除数据，position 为 -1 时删除所有选中项
     */
    private void deleteData(int position) {
        // ids holds either one row's id or the comma-joined ids of every selected row, collected
        // from the end. For example, selected rows with ids a and c give "c,".
        String ids = "";
        if (position > -1) {
            ids = mDataList.get(position).getId();
        } else {
            for (int i = mDataList.size() - 1; i >= 0; i--) {
                if (mDataList.get(i).isSelect) {
                    ids += mDataList.get(i).getId() + ",";
                }
            }
            if (!TextUtils.isEmpty(ids)) {
                // Drops the trailing comma, so "c,a," becomes "c,a".
                ids = ids.substring(0, ids.length() - 1);
            }
        }

        DialogLoadingUtil.showLoading(this);
        presenter.deleteShoppingCar(ids, new IPublicViewer() {
            @Override
            public void onSuccess(String data) {
                DialogLoadingUtil.hidn();
                // The local removal matches the rows chosen when ids was built. Iterating
                // backwards keeps the remaining indices valid while removing.
                if (position > -1) {
                    mDataList.remove(position);
                } else {
                    for (int i = mDataList.size() - 1; i >= 0; i--) {
                        if (mDataList.get(i).isSelect) {
                            mDataList.remove(i);
                        }
                    }
                }
                // Once the cart is empty, the select-all marker is cleared so the next click
                // selects rather than deselects.
                if (mDataList.size() == 0) {
                    tvSelect.setSelected(false);
                }
                // Updates the item count, refreshes the adapter, then asks it to recompute the
                // price for the remaining rows.
                countNumber();
                adapter.setData(mDataList);
                adapter.computePrice();
            }

            @Override
            public void onFail(String msg) {
                DialogLoadingUtil.hidn();
                ToastUtils.showToastApplication(msg);
            }
        });
    }

    @Override
    public void onSuccessShoping(List<ShoppingCartBean> list) {
        DialogLoadingUtil.hidn();
        refreshLayout.finishRefresh();
        // Replacing the list drops any earlier selection, so the select-all, total and checkout
        // label are reset to the empty state to match.
        mDataList = list;
        tvSelect.setSelected(false);
        tvPrice.setText("¥ 0.00");
        tvAccount.setText("去结算");
        countNumber();
        adapter.setData(mDataList);
    }

    private void countNumber() {
        // A null or an empty list both show a count of zero.
        if (mDataList != null && mDataList.size() > 0) {
            tvNum.setText("共" + mDataList.size() + "件宝贝");
        } else {
            tvNum.setText("共0件宝贝");
        }
    }

    @Override
    public void onFail(String masg) {
        DialogLoadingUtil.hidn();
        // The refresh is ended on failure too, so a pull-down never stays spinning.
        refreshLayout.finishRefresh();
        ToastUtils.showToastApplication(masg);
    }


}
