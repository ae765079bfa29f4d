/*
 * Wires SelectGridPopup's annotated fields to views found in the inflated popup layout and routes
 * the cancel and confirm buttons' clicks to its onClick. Each lookup requires the view to exist
 * with the expected type, and both buttons get a debouncing listener, so rapid repeated taps do
 * not call onClick again right away. unbind reverses this by nulling the target's fields and
 * removing both listeners.
 */
package com.dradera.nourish.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.nourish.R;
import com.dradera.nourish.widget.NoScrollGridView;

public class SelectGridPopup_ViewBinding implements Unbinder {
  private SelectGridPopup target;

  private View tvCancelView;

  private View tvComfirmView;

  public SelectGridPopup_ViewBinding(final SelectGridPopup target, View source) {
    this.target = target;

    // The quoted description names the field in the exception thrown when the id is absent or the
    // view has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gv_type = Utils.findRequiredViewAsType(source, R.id.gv_type, "field 'gv_type'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_comfirm, "field 'tv_comfirm' and method 'onClick'");
    target.tv_comfirm = Utils.castView(view, R.id.tv_comfirm, "field 'tv_comfirm'", TextView.class);
    tvComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectGridPopup target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_cancel = null;
    target.gv_type = null;
    target.tv_comfirm = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvComfirmView.setOnClickListener(null);
    tvComfirmView = null;
  }
}
