/*
 * Searches orders as the user types and shows the matches with MyOrderAdapter. A TextWatcher on
 * the search box trims the text after every edit and, once it is four or more characters long,
 * sends DPresenter.getOrderSearchList with it. The reply replaces the whole list in
 * onSuccessOrder, while onFail empties the list and shows the message. The cancel view closes the
 * screen.
 */
package com.dradera.nourish.view.d.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.view.d.adapter.MyOrderAdapter;
import com.dradera.nourish.view.d.bean.OrderBean;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.viewer.IOrderViewer;

import java.util.ArrayList;
import java.util.List;

//搜索
public class OrderSearchActivity extends BaseActivity implements IOrderViewer {

    /**
     * tvLeft holds the order_search_cancel view rather than a title-bar back button.
     */
    private TextView tvLeft, tvTitle;
    private EditText search_edit;


    private RecyclerView recyclerView;
    /**
     * Shows the current search results; its contents are replaced wholesale on each reply.
     */
    private MyOrderAdapter adapter;

    private DPresenter presenter;

    @Override
    public int initLayout() {
        return R.layout.activity_order_search;
    }

    private List<String> list = new ArrayList<>();

    /**
     * Only the cancel view is handled, and it finishes the activity.
     */
    private View.OnClickListener clicks = view -> {
        if (view.getId() == R.id.order_search_cancel) {
            finish();
        }
    };


    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        tvLeft = findViewById(R.id.order_search_cancel);
        tvLeft.setOnClickListener(clicks);
        search_edit = findViewById(R.id.order_search_edit);
        initEdit(search_edit);
        recyclerView = findViewById(R.id.my_order_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyOrderAdapter(this);
        recyclerView.setAdapter(adapter);
        // Assigned last, but the watcher can only fire after the user types, so presenter is set
        // by then.
        presenter = DPresenter.getInstance();
    }


    /**
     * Each call sends a separate request; earlier ones are not cancelled.
     */
    private void searchOrder(String keyword) {

        presenter.getOrderSearchList(keyword, this);
    }

    private void initEdit(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Reads the EditText itself and trims it, so padded input counts by its inner
                // length. For example, "  12 " trims to "12" (2 characters) and no search runs,
                // while "1234" searches. Every later keystroke that keeps four or more characters
                // sends another request. Shortening below four sends nothing and leaves the last
                // results on screen.
                String text = editText.getText().toString().trim();
                LogUtil.iYx("--当前字符--"+editable+"---=---"+text);
                // search only once at least 4 characters are entered
                if (!TextUtils.isEmpty(text) && text.length() >= 4) {
                    searchOrder(text);
                }

            }
        });
    }

    @Override
    public void onSuccessOrder(List<OrderBean> mList) {
        // The adapter receives the presenter's list as is.
        adapter.setData(mList);
    }

    /**
     * On failure the list is cleared and the message is shown.
     */
    @Override
    public void onFail(String msg) {
        adapter.setData(new ArrayList<>());
        showToast(msg);
    }

}
