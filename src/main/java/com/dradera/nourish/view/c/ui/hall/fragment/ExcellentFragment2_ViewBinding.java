/*
 * Connects an ExcellentFragment2 to its grid and refresh layout. The constructor finds each view
 * by id in the given root view and stores it in the fragment's field, and unbind clears those
 * fields again.
 */
package com.dradera.nourish.view.c.ui.hall.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradera.nourish.R;

public class ExcellentFragment2_ViewBinding implements Unbinder {
  private ExcellentFragment2 target;

  public ExcellentFragment2_ViewBinding(ExcellentFragment2 target, View source) {
    this.target = target;

    target.myGradview = Utils.findRequiredViewAsType(source, R.id.my_gradview, "field 'myGradview'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExcellentFragment2 target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myGradview = null;
    target.refreshLayout = null;
  }
}
