/*
 * Shows every comment of one forum post: initView reads the post id from the launching intent and
 * asks BPresenter for the post, and onSuccessInvitation or onFail ends the loading state. On
 * success the title shows the post's count and a fresh RemarkAdapter fills the list. The adapter's
 * callback repeats the same request, so the whole list is rebuilt whenever the adapter fires it.
 */
package com.dradera.nourish.view.b.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.view.b.bean.ForumBean;
import com.dradera.nourish.view.b.presenter.BPresenter;
import com.dradera.nourish.view.b.ui.adapter.RemarkAdapter;
import com.dradera.nourish.view.b.viewer.IBInfoViewer;
import com.dradera.nourish.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部评论
 */
public class RemarkActivity extends BaseActivity implements IBInfoViewer {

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
    private String id;
    private List<ForumBean.CommentBean> comment = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_remark;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        // The id extra is passed to the request as received and is reused by the adapter callback
        // for each reload.
        id = getIntent().getStringExtra("id");
        showLoading();
        BPresenter.getInstance().getInvitationListInfo(this,id);
    }



    @OnClick({R.id.tv_left})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_left) {
            finish();
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    @Override
    public void onFail(String message) {
        hideLoading();
        showToast(message);

    }

    @Override
    public void onSuccessInvitation(ForumBean mList) {
        hideLoading();
        // The title reads all comments with a count taken from getPostnum; for example, 12 gives
        // 全部评论(12).
        tvTitle.setText("全部评论(" + mList.getPostnum() + ")");
        comment.clear();
        // clear empties the list held before this response; the field then points at the
        // response's own comment list.
        comment =mList.getComment();
        RemarkAdapter adapter = new RemarkAdapter(comment, this, new RemarkAdapter.OnLookBarClickListener() {
            @Override
            public void leftClick() {
                showLoading();
                BPresenter.getInstance().getInvitationListInfo(RemarkActivity.this,id);
            }
        });
        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessAddevalute(ForumBean mList) {

    }

}
