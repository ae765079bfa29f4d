/*
 * Shows a topic list in a fragment. When the view is set up it asks the shared DPresenter for
 * topics. The presenter answers through onSuccessTopic, whose list goes into a NoScrollListView
 * through a new ThemeNewAdapter. The follow and failure callbacks of IFollowViewer do nothing
 * here.
 */
package com.dradera.nourish.view.d.ui.foucs.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseFragment;
import com.dradera.nourish.view.b.bean.FollowBean;
import com.dradera.nourish.view.b.bean.ThemeBean;
import com.dradera.nourish.view.d.adapter.ThemeNewAdapter;
import com.dradera.nourish.view.d.presenter.DPresenter;
import com.dradera.nourish.view.d.viewer.IFollowViewer;
import com.dradera.nourish.widget.NoScrollListView;

import java.util.List;

public class MyTopicFragment extends BaseFragment implements IFollowViewer {
    private String mTitle;
    @BindView(R.id.listview)
    NoScrollListView listview;

    public static MyTopicFragment getInstance(String mTitle) {
        MyTopicFragment fragment = new MyTopicFragment();
        fragment.mTitle = mTitle;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_my_topics;
    }

    @Override
    public void initView(View view) {
        // The request is sent once per view setup; nothing else here reloads the topics.
        DPresenter.getInstance().getTopicList(this);
    }

    @Override
    public void onSuccessTopic(List<ThemeBean> mList) {
        // A null result leaves the list view as it was, while an empty list still installs an
        // adapter with no rows.
        if (mList == null) {
            return;
        }
        // A fresh adapter is built on every success and replaces any earlier one.
        ThemeNewAdapter themeNewAdapter = new ThemeNewAdapter(mList, getActivity());
        listview.setAdapter(themeNewAdapter);
        themeNewAdapter.notifyDataSetChanged();

    }


    @Override
    public void onSuccessFollow(List<FollowBean> mList) {

    }

    @Override
    public void onFail(String message) {

    }

}
