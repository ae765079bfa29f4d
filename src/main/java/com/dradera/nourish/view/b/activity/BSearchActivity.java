/*
 * Search screen for invitation lists. The keyboard's send action or an Enter key release asks the
 * shared BPresenter for invitations matching the typed text. The presenter answers through
 * onSuccessInvitation, which fills a two-column grid. initView must build the spacing decoration
 * before calling initFollow, because initFollow attaches it to the RecyclerView. The cancel button
 * closes the screen and the delete icon clears the query, while the other IBViewer and TextWatcher
 * callbacks are empty here.
 */
package com.dradera.nourish.view.b.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.GridSpacingItemDecoration;
import com.dradera.nourish.utils.Utils;
import com.dradera.nourish.view.b.adapter.FollowAdapter;
import com.dradera.nourish.view.b.adapter.NewInvitationAdapter;
import com.dradera.nourish.view.b.bean.FollowBean;
import com.dradera.nourish.view.b.bean.InvitationBean;
import com.dradera.nourish.view.b.presenter.BPresenter;
import com.dradera.nourish.view.b.viewer.IBViewer;

import java.util.List;

public class BSearchActivity extends BaseActivity implements IBViewer, TextView.OnEditorActionListener, TextWatcher {

    @BindView(R.id.b_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;

    /**
     * Two columns with 10dp gaps, matching the span count of the GridLayoutManager that initFollow
     * installs.
     */
    private GridSpacingItemDecoration decoration;
    private NewInvitationAdapter adapter;
    private FollowAdapter adapter2;

    /**
     * ButterKnife routes clicks from both views here. Clearing the text runs no search, so the
     * current results stay on screen.
     */
    @OnClick({R.id.cancel_tv, R.id.delete_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.delete_iv:
                searchEt.setText("");
                break;
        }
    }

    @Override
    public void initView() {
        decoration = new GridSpacingItemDecoration(2, Utils.dpToPx(10));
        searchEt.setOnEditorActionListener(this);
        searchEt.addTextChangedListener(this);
        initFollow();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccessFollow(List<FollowBean> mList) {

    }

    /**
     * A null list only shows a toast and keeps whatever the grid already shows. A non-null list,
     * even an empty one, replaces the adapter data.
     */
    @Override
    public void onSuccessInvitation(List<InvitationBean> mList) {
        if (mList == null) {
            showToast("无数据");
            return;
        }
        adapter.setData(mList);
    }


    @Override
    public void onSuccessInvitation1(List<InvitationBean> mList) {

    }

    @Override
    public void onFail(String msg) {

    }

    private void initFollow() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(decoration);
        adapter = new NewInvitationAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 查询邀约列表
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Consumes both the send action and any Enter key event by returning true, so the editor
        // does not act on them further. Other actions return false.
        if (actionId == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // IME actions may arrive without a key event
            if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_UP) {
                // The query goes out only on key release or when there is no key event, so a
                // hardware Enter press, which sends both down and up, searches once. An empty box
                // sends an empty keyword.
                if (TextUtils.isEmpty(searchEt.getText().toString())) {
                    BPresenter.getInstance().getInvitationList(this, "", "");
                } else {
                    BPresenter.getInstance().getInvitationList(this, searchEt.getText().toString(), "");
                }


            }
            return true;
        }
        return false;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_bsearch;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
