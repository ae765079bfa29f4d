/*
 * Shows one page of up to ten categories in a grid. getInstance copies that page's slice into the
 * fragment arguments, and initView reads it back and binds it through ANewfragmentAdapter. A
 * fragment built any other way has no arguments, and initView would fail on getArguments().
 */
package com.dradera.nourish.view.a.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseFragment;
import com.dradera.nourish.view.a.bean.NewShoppingBean;
import com.dradera.nourish.view.a.ui.adapter.ANewfragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * One page of the shop categories: entries page*10 to page*10+9.
 */
public class ClassifyFragment extends BaseFragment {
    @BindView(R.id.gv_classify)
    GridView gvClassify;

    public static ClassifyFragment getInstance(int page, List<NewShoppingBean.GooscateBean> gooscate) {
        ClassifyFragment fragment = new ClassifyFragment();
        Bundle args = new Bundle();
        // Both bounds are clamped to the list size, so a short last page gives a shorter slice and
        // a page past the end an empty one; e.g. page 2 of 23 items takes indices 20 to 22. The
        // slice is copied into an ArrayList because a subList view need not be Serializable.
        args.putSerializable("gooscate", new ArrayList<>(gooscate.subList(Math.min(page * 10, gooscate.size()), Math.min(page * 10 + 10, gooscate.size()))));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_classify;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView(View v) {
        List<NewShoppingBean.GooscateBean> gooscate = (List<NewShoppingBean.GooscateBean>) getArguments().getSerializable("gooscate");
        ANewfragmentAdapter adapter = new ANewfragmentAdapter(gooscate, getActivity());
        gvClassify.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
