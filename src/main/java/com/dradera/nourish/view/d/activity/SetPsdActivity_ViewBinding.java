/*
 * Binds SetPsdActivity's annotated fields and its onClick method to views found by id, and unbind
 * undoes all of it. The one-argument constructor searches the activity's whole decor view. Each
 * required lookup throws if the id is missing or the view has the wrong type, and names the field
 * in the message. Both clickable views get a DebouncingOnClickListener, so quick repeat taps are
 * collapsed before they reach onClick.
 */
package com.dradera.nourish.view.d.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.nourish.R;

public class SetPsdActivity_ViewBinding implements Unbinder {
  private SetPsdActivity target;

  /**
   * These click views are kept only so that unbind can remove their listeners.
   */
  private View tvLeftView;

  private View tvLoginView;

  public SetPsdActivity_ViewBinding(SetPsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPsdActivity_ViewBinding(final SetPsdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_oldpsw = Utils.findRequiredViewAsType(source, R.id.et_oldpsw, "field 'et_oldpsw'", EditText.class);
    target.newPswEt = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'newPswEt'", EditText.class);
    target.confirmPswEt = Utils.findRequiredViewAsType(source, R.id.et_psd2, "field 'confirmPswEt'", EditText.class);
  }

  @Override
  public void unbind() {
    SetPsdActivity target = this.target;
    // unbind can run once. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, and removing the click
    // listeners drops the views' references back to the activity.
    target.tvLeft = null;
    target.tv_login = null;
    target.et_oldpsw = null;
    target.newPswEt = null;
    target.confirmPswEt = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
