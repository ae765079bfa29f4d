/*
 * Shows the comments of one course as rows inflated into a LinearLayout. Each page keeps its
 * course id in its arguments, reads it in initView and asks ExcellentInfoPresenter for the course
 * info, then builds one row per comment in the success callback. A static field tracks the resumed
 * page, so creating another page first asks the presenter to reload that one.
 */
package com.dradera.nourish.view.c.ui.hall.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseFragment;
import com.dradera.nourish.net.base.BaseResponse;
import com.dradera.nourish.view.c.ui.bean.ExcellentInfoBean;
import com.dradera.nourish.view.c.ui.presenter.ExcellentInfoPresenter;
import com.dradera.nourish.view.c.ui.viewer.ExcellentInfoViewer;

import butterknife.BindView;

/**
 * Comments of a course; getInstance gives each course page a comment page of its own and reloads the shown one.
 */
public class ExcellentCommentFragment extends BaseFragment implements ExcellentInfoViewer {
    /**
     * The page that is resumed right now, or null. onResume sets it, and onPause clears it only if
     * it still points to the pausing page.
     */
    private static ExcellentCommentFragment current;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    private String id;

    public static ExcellentCommentFragment getInstance(String id, int index) {
        // Before the new page is created, the resumed page (if any) fetches its own course info
        // again and redraws its rows.
        if (current != null) ExcellentInfoPresenter.getInstance().goExcellentInfo(current.id, current);
        ExcellentCommentFragment page = new ExcellentCommentFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        page.setArguments(args);
        return page;
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_excellent_comment;
    }

    @Override
    public void initView(View v) {
        // The id is read from the arguments rather than kept in a constructor field, so a page
        // rebuilt from its arguments still knows its course.
        id = getArguments().getString("id");
        ExcellentInfoPresenter.getInstance().goExcellentInfo(id, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        current = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (current == this) current = null;
    }

    @Override
    public void onExcellentInfoSuccess(ExcellentInfoBean bean) {
        // A null bound layout or a null bean ends the callback without touching the rows.
        if (llComment == null || bean == null) return;
        // Clearing first makes a reload replace the rows instead of appending a second copy.
        llComment.removeAllViews();
        for (ExcellentInfoBean.CommitdataBean c : bean.getCommitdata()) {
            // Rows are inflated against llComment without attaching, so they get its layout params
            // before addView. The + "" below shows a null message or username as the text null.
            View row = LayoutInflater.from(getActivity()).inflate(R.layout.item_all_evaluate, llComment, false);
            ((TextView) row.findViewById(R.id.item_all_emsg)).setText(c.getMessage() + "");
            ((TextView) row.findViewById(R.id.item_all_ename)).setText(c.getUsername() + "");
            ((TextView) row.findViewById(R.id.item_all_etime)).setText(" | " + c.getCreatetime());
            llComment.addView(row);
        }
    }

    /**
     * The remaining viewer callbacks have nothing to do on this page.
     */
    @Override
    public void onAddScanSuccess(String bean) {
    }

    @Override
    public void onExcellentInfoCommentSuccess(String bean) {
    }

    @Override
    public void onError(BaseResponse baseResponse) {
    }
}
