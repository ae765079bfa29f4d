/*
 * Connects BindingPhoneActivity to its layout. Each annotated field is looked up by id, failing
 * with a descriptive error if the view is missing or of the wrong type. The three clickable views
 * forward their clicks to the activity's onClick through DebouncingOnClickListener. Those views
 * are kept in fields so that unbind can detach their listeners while clearing the activity's
 * fields.
 */
package com.dradera.nourish.view.d.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.nourish.R;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  private BindingPhoneActivity target;

  private View tvLeftView;
  private View tvLoginView;
  private View tvGetcodeView;

  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession and forwards
    // one to onClick.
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
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.tv_getcode, "field 'getCodeTv'", TextView.class);
    tvGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindingPhoneActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_login = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.getCodeTv = null;

    // Detaching the listeners drops the activity reference that the anonymous listener classes
    // hold.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
  }
}
