/*
 * Connects AccountsSecurityActivity's layout to its fields and click handler. The constructor
 * looks up each required view under the source view and casts it into the activity's field. It
 * gives five views a DebouncingOnClickListener that forwards to target.onClick. Those views are
 * also kept here so unbind can detach their listeners and clear the fields. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.dradera.nourish.view.d.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.nourish.R;

public class AccountsSecurityActivity_ViewBinding implements Unbinder {
  private AccountsSecurityActivity target;

  private View zhuxiaooView;

  private View passwView;

  private View bangdingView;

  private View userPhoneView;

  private View tvLeftView;

  /**
   * Uses the window's decor view as the root, so it only finds views after the layout has been
   * set.
   */
  public AccountsSecurityActivity_ViewBinding(AccountsSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountsSecurityActivity_ViewBinding(final AccountsSecurityActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.zhuxiaoo_rl, "field 'zhuxiaoo_rl' and method 'onClick'");
    target.zhuxiaoo_rl = Utils.castView(view, R.id.zhuxiaoo_rl, "field 'zhuxiaoo_rl'", RelativeLayout.class);
    zhuxiaooView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has handled the first one, so a double tap doesn't open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.passw_rl, "field 'passw_rl' and method 'onClick'");
    target.passw_rl = Utils.castView(view, R.id.passw_rl, "field 'passw_rl'", RelativeLayout.class);
    passwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bangding_rl, "field 'bangding_rl' and method 'onClick'");
    target.bangding_rl = Utils.castView(view, R.id.bangding_rl, "field 'bangding_rl'", RelativeLayout.class);
    bangdingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_phone_rl, "field 'user_phone_rl' and method 'onClick'");
    target.user_phone_rl = Utils.castView(view, R.id.user_phone_rl, "field 'user_phone_rl'", RelativeLayout.class);
    userPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // user_phone_tv gets a field but no listener, and tv_left gets a listener but no field.
    target.user_phone_tv = Utils.findRequiredViewAsType(source, R.id.user_phone_tv, "field 'user_phone_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountsSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast at the check above.
    this.target = null;

    target.zhuxiaoo_rl = null;
    target.passw_rl = null;
    target.bangding_rl = null;
    target.user_phone_rl = null;
    target.user_phone_tv = null;

    // Removing the listeners drops the anonymous classes, which capture the activity.
    zhuxiaooView.setOnClickListener(null);
    zhuxiaooView = null;
    passwView.setOnClickListener(null);
    passwView = null;
    bangdingView.setOnClickListener(null);
    bangdingView = null;
    userPhoneView.setOnClickListener(null);
    userPhoneView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
