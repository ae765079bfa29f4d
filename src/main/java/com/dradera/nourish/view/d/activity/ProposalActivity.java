/*
 * Collects feedback text and submits it through DPresenter.toProposal. One click listener serves
 * both the submit and back views, telling them apart by id. Submitting trims the text and rejects
 * an empty value with a toast. Otherwise it shows a loading dialog and passes an anonymous
 * IPublicViewer that closes the screen on success, or stays open with the error message on
 * failure.
 */
package com.dradera.nourish.view.d.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.login.viewer.IPublicViewer;

//意见反馈
public class ProposalActivity extends BaseActivity {

    private TextView tvLeft, tvTitle;
    private EditText proposal_edit;
    private TextView proposal_ok;
    private DPresenter presenter;

    @Override
    public int initLayout() {
        return R.layout.activity_proposal;
    }

    /**
     * This lambda handles proposal_ok and tv_left, the two views it is registered on.
     */
    private View.OnClickListener clicks = view -> {
        int i = view.getId();
        if (i == R.id.proposal_ok) {
            String content = proposal_edit.getText().toString().trim();
            // Whitespace-only input trims to empty and is rejected before any request is sent.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToastApplication("请留下您的宝贵意见");
            } else {
                // Inside a lambda, this is the enclosing activity, so the dialog is attached to
                // it.
                DialogLoadingUtil.showLoading(this);
                presenter.toProposal(content, new IPublicViewer() {
                    // On success the dialog is hidden, a fixed confirmation is toasted and the
                    // activity finishes, so the user cannot submit twice from the same screen.
                    @Override
                    public void onSuccess(String result) {
                        DialogLoadingUtil.hidn();
                        ToastUtils.showToastApplication("提交成功");
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        // On failure the screen stays open with the text intact, so the user can
                        // retry.
                        DialogLoadingUtil.hidn();
                        ToastUtils.showToastApplication(msg);
                    }
                });

            }
        } else if (i == R.id.tv_left) {
            finish();
        }
    };


    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("意见反馈");
        tvLeft.setOnClickListener(clicks);
        proposal_edit = findViewById(R.id.proposal_edit);
        proposal_ok = findViewById(R.id.proposal_ok);
        proposal_ok.setOnClickListener(clicks);
        presenter = DPresenter.getInstance();
    }

}
