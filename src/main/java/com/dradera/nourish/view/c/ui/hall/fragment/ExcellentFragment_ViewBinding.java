/*
 * Binds an ExcellentFragment's grid view and refresh layout. Each view is found in a source view
 * by resource id, cast to the field's type and stored in the fragment, and unbind sets those
 * fields back to null.
 */
package com.dradera.nourish.view.c.ui.hall.fragment;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradera.nourish.R;

public class ExcellentFragment_ViewBinding implements Unbinder {
  private ExcellentFragment target;

  @UiThread
  public ExcellentFragment_ViewBinding(ExcellentFragment target, View source) {
    this.target = target;

    target.myGradview = Utils.findRequiredViewAsType(source, R.id.my_gradview, "field 'myGradview'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcellentFragment target = this.target;
    // unbind works only once, because the stored target is nulled first and a second call fails at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myGradview = null;
    target.refreshLayout = null;
  }
}
