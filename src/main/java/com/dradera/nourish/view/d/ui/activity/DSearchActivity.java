/*
 * Offers a search box over a two-column grid of invitation results. Pressing the keyboard's search
 * key or Enter sends the box's text through the BPresenter singleton, with this activity as the
 * IBViewer callback, and onSuccessInvitation hands the returned list to the grid adapter. The
 * cancel button closes the screen and the clear button empties the box. Typing alone triggers no
 * request, since the TextWatcher methods are empty.
 */
package com.dradera.nourish.view.d.ui.activity;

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

public class DSearchActivity extends BaseActivity implements IBViewer, TextView.OnEditorActionListener, TextWatcher {

    @BindView(R.id.b_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    /**
     * Adds 10 dp spacing around items of the two-column grid; it is attached to the RecyclerView
     * in initFollow.
     */
    private GridSpacingItemDecoration decoration;
    private NewInvitationAdapter adapter;
    private FollowAdapter adapter2;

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
    public int initLayout() {
        return R.layout.activity_bsearch;
    }

    @Override
    public void initView() {
        // The decoration must exist before initFollow runs, because initFollow adds it to the
        // RecyclerView.
        decoration = new GridSpacingItemDecoration(2, Utils.dpToPx(10));
        searchEt.setOnEditorActionListener(this);
        searchEt.addTextChangedListener(this);
        initFollow();
    }

    @Override
    public void onSuccessFollow(List<FollowBean> mList) {
    }

    @Override
    public void onSuccessInvitation(List<InvitationBean> mList) {
        // A null list leaves the current grid in place and only shows a toast; a non-null list,
        // even an empty one, replaces the adapter's data.
        if (mList == null) {
            showToast("无数据");
            return;
        }
        adapter.setData(mList);
    }

    @Override
    public void onSuccessInvitation1(List<InvitationBean> mList) {

    }//邀请数据请求成功

    private void initFollow() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(decoration);
        adapter = new NewInvitationAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields that initView and the callbacks read.
        ButterKnife.bind(this);
    }

    @Override
    public void onFail(String message) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Both the IME search action and a hardware Enter key count as a search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // soft keyboard search action may come without a key event
            if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                // Key-down events are consumed without searching, so one hardware Enter press
                // sends one request, on its ACTION_UP, rather than two.
                return true;
            }
            // Text is not trimmed, so a box holding only spaces is sent as a keyword, while an
            // empty box still sends a request, with an empty keyword.
            if (TextUtils.isEmpty(searchEt.getText().toString())) {
                BPresenter.getInstance().getInvitationList(DSearchActivity.this, "", "");
                return true;
            } else {
                // The second argument is an empty string in both calls.
                BPresenter.getInstance().getInvitationList(DSearchActivity.this, searchEt.getText().toString(), "");
                return true;
            }
        }
        // Other editor actions are left to default handling by returning false.
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
