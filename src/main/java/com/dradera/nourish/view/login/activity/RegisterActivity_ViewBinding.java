/*
 * Binds RegisterActivity's four annotated views for ButterKnife: each is looked up in a view tree,
 * must exist with the declared type, and is assigned to the activity's field; unbind clears them
 * again.
 */
package com.dradera.nourish.view.login.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradera.nourish.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.ll_xieyi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'll_xieyi'", LinearLayout.class);
    target.ll_xieyiall = Utils.findRequiredViewAsType(source, R.id.ll_xieyiall, "field 'll_xieyiall'", LinearLayout.class);
    target.tv_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    target.tv_yinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_xieyi = null;
    target.ll_xieyiall = null;
    target.tv_xieyi = null;
    target.tv_yinsi = null;
  }
}
