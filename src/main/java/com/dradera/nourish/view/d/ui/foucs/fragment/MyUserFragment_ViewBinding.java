/*
 * Binds MyUserFragment's RecyclerView and SmartRefreshLayout fields to the views
 * my_follow_recycler and my_follow_refresh in the given root, and unbind sets both fields back to
 * null.
 */
package com.dradera.nourish.view.d.ui.foucs.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradera.nourish.R;

public class MyUserFragment_ViewBinding implements Unbinder {
  private MyUserFragment target;

  @UiThread
  public MyUserFragment_ViewBinding(MyUserFragment target, View source) {
    this.target = target;

    // Throws with a message naming the field if the view is missing or of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_follow_recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_follow_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyUserFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
