/*
 * Base for fragments. onCreateView inflates the layout from initLayout without attaching it, binds
 * it with ButterKnife and calls initView with the root. Only when the host is MainActivity, it
 * then pads the root's first child, or the empty root, down by the status bar height.
 * onDestroyView releases the binding.
 */
package com.dradera.nourish.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dradera.nourish.MainActivity;
import com.dradera.nourish.utils.LogUtil;
import com.dradera.nourish.utils.StatusBarUtil;

public abstract class BaseFragment extends Fragment {

    Unbinder unbinder;

    private View rootView;

    /**
     * 初始化布局
     */
    public abstract int initLayout();

    /**
     * 初始化View
     */
    public abstract void initView(View v);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(initLayout(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        setViewPaddingTop();
        return rootView;
    }
    /**
     * 设置布局内容
     */
    private void setViewPaddingTop() {
        // This complements BaseActivity, which skips MainActivity so that its fragments take the
        // status bar padding; setPadding also clears the other three sides.
        if (getActivity() instanceof MainActivity) {
            if (rootView instanceof ViewGroup) {
                View childItem = ((ViewGroup) rootView).getChildAt(0);
                if (childItem != null) {
                    LogUtil.iYx("--该Fragment第一个子View的ID是:--"+childItem.getId());
                    childItem.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
                } else {
                    rootView.setPadding(0, StatusBarUtil.statusBarHeight, 0, 0);
                }
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view because the fragment can outlive it and create a
        // new view later.
        unbinder.unbind();
    }



}
