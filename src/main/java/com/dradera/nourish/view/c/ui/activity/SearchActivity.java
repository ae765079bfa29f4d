/*
 * Runs goods searches through the shared SearchRecordPresenter and keeps the history chips in step
 * with them. initView requests the history once; a search from the keyboard or a chip hides the
 * keyboard, shows loading and sends the query; onSearchSuccess fills the list, hides the history
 * and requests it again. Clearing the history asks for confirmation first. Both onSearchSuccess
 * and onError hide the loading shown by search.
 */
package com.dradera.nourish.view.c.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.utils.dialogs.DialogConfirmUtil;
import com.dradera.nourish.view.c.ui.adapter.SearchAdapter;
import com.dradera.nourish.view.c.ui.bean.SearchBean;
import com.dradera.nourish.view.c.ui.presenter.SearchRecordPresenter;
import com.dradera.nourish.view.c.ui.viewer.SearchViewer;
import com.dradera.nourish.widget.FlowLayout;
import com.dradera.nourish.widget.SoftKeyboardUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Goods search with the user's search history.
 */
public class SearchActivity extends BaseActivity implements SearchViewer, TextView.OnEditorActionListener {

    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.fl_history)
    FlowLayout flHistory;
    @BindView(R.id.listview)
    ListView listview;

    @Override
    public int initLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        searchEt.setOnEditorActionListener(this);
        // Requests the history at start; onSearchSuccess repeats the same call after each result.
        SearchRecordPresenter.getInstance().goExcellent(this);
    }

    @OnClick({R.id.cancel_tv, R.id.delete_iv, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.delete_iv:
                // Emptying the text brings the history back, since onSearchSuccess hid it; the old
                // result list stays in listview.
                searchEt.setText("");
                llHistory.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_clear:
                // Deletion runs only from onSuccess; onFail is empty, so any other outcome leaves
                // the history untouched.
                DialogConfirmUtil.showConfirmDefault(this, "确定删除吗?", "", new DialogConfirmUtil.OnConfirmCallback() {
                    @Override
                    public void onSuccess(String s) {
                        SearchRecordPresenter.getInstance().goSearchDetel(SearchActivity.this);
                    }

                    @Override
                    public void onFail(String s) {
                    }
                });
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Accepts either the IME search action or a hardware Enter key. The key event is null for
        // an IME action; Enter sends both a down and an up event, so searching only on ACTION_UP
        // or a null event runs one query per press, while true is returned for both so the field
        // does not handle Enter itself.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_UP) {
                search(searchEt.getText().toString().trim());
            }
            return true;
        }
        return false;
    }

    /**
     * Shared by the keyboard and the history chips; the keyboard path trims its input first, so
     * blank text only shows a toast and nothing is sent.
     */
    private void search(String name) {
        if (TextUtils.isEmpty(name)) {
            showToast("请输入搜索内容");
            return;
        }
        SoftKeyboardUtil.hideSoftKeyboard(this);
        showLoading();
        SearchRecordPresenter.getInstance().goSearch(this, name);
    }

    @Override
    public void onSearchSuccess(List<SearchBean> bean) {
        hideLoading();
        // A null result becomes an empty list so the adapter always gets a list; an empty result
        // also shows a toast and still replaces the previous results.
        if (bean == null) bean = new ArrayList<>();
        if (bean.isEmpty()) showToast("无数据");
        llHistory.setVisibility(View.GONE);
        // The keyword is read again from the field; a chip tap writes its text there just before
        // searching, so it matches the query that was sent.
        SearchAdapter adapter = new SearchAdapter(bean, searchEt.getText().toString().trim(), this);
        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Requests the history again after each result, so the list shown reflects the latest
        // search.
        SearchRecordPresenter.getInstance().goExcellent(this);
    }

    @Override
    public void onSearchRecordSuccess(List<String> bean) {
        // Old chips are removed before the null check, so a null list leaves the history empty
        // instead of stale.
        flHistory.removeAllViews();
        if (bean == null) return;
        for (final String name : bean) {
            TextView text = new TextView(this);
            text.setText(name);
            text.setTextSize(12);
            // Each chip gets 10 dp horizontal and 4 dp vertical padding, then a 6 dp top and 10 dp
            // right margin, each converted to pixels with Utils.dpToPx.
            text.setPadding(Utils.dpToPx(10), Utils.dpToPx(4), Utils.dpToPx(10), Utils.dpToPx(4));
            text.setBackgroundColor(0xFFF6F6F6);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = Utils.dpToPx(6);
            layoutParams.rightMargin = Utils.dpToPx(10);
            // name is captured per chip; the tap writes it into the field first so that
            // onSearchSuccess reads the same keyword.
            text.setOnClickListener(v -> {
                searchEt.setText(name);
                search(name);
            });
            flHistory.addView(text, layoutParams);
        }
    }

    @Override
    public void onSearchDetelSuccess(List<String> bean) {
        // After a delete, the returned list redraws the chips exactly as a normal history load
        // does.
        onSearchRecordSuccess(bean);
    }

    @Override
    public void onError(BaseResponse baseResponse) {
        // Every presenter failure ends here, so the loading dialog is hidden and the message from
        // baseResponse is shown as a toast.
        hideLoading();
        showToast(baseResponse.getMsg());
    }
}
