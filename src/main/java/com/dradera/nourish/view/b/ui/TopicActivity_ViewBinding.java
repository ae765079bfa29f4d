/*
 * Looks up the views of TopicActivity's layout, stores them in the activity's fields and wires
 * five of them to the activity's single onClick method; unbind later undoes all of it. The
 * constructor must run after the layout exists, because every lookup is a required one and fails
 * when its id is absent, and the string passed with each lookup names the field for that failure
 * message. The five clickable views are also kept in this class so that unbind can still detach
 * their listeners after the activity's fields have been cleared.
 */
package com.dradera.nourish.view.b.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.nourish.R;
import com.dradera.nourish.widget.NoScrollListView;

public class TopicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here is how a second unbind call is detected.
   */
  private TopicActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the next four view fields serve the
   * same purpose for their views.
   */
  private View tvLeftView;

  private View guanzhuView;

  private View newestView;

  private View hottestView;

  private View proposalOkView;

  /**
   * Uses the window's decor view as the lookup root, so the whole activity view tree is searched;
   * the activity must already have set its content view.
   */
  public TopicActivity_ViewBinding(TopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicActivity_ViewBinding(final TopicActivity target, View source) {
    this.target = target;

    target.userHomeLl = Utils.findRequiredView(source, R.id.user_home_ll, "field 'userHomeLl'");
    target.userHomeImgbg = Utils.findRequiredViewAsType(source, R.id.user_home_imgbg, "field 'userHomeImgbg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap yields one onClick; all five clickable views call the same target.onClick with
    // the tapped view, which must tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.tvYuedu = Utils.findRequiredViewAsType(source, R.id.tv_yuedu, "field 'tvYuedu'", TextView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guanzhu, "field 'guanzhu' and method 'onClick'");
    target.guanzhu = Utils.castView(view, R.id.guanzhu, "field 'guanzhu'", TextView.class);
    guanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.brief = Utils.findRequiredViewAsType(source, R.id.brief, "field 'brief'", TextView.class);
    view = Utils.findRequiredView(source, R.id.newest, "field 'newest' and method 'onClick'");
    target.newest = Utils.castView(view, R.id.newest, "field 'newest'", TextView.class);
    newestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hottest, "field 'hottest' and method 'onClick'");
    target.hottest = Utils.castView(view, R.id.hottest, "field 'hottest'", TextView.class);
    hottestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Typed lookup: the layout's listview element must be a NoScrollListView or a subclass, or the
    // cast check fails.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.proposal_ok, "field 'proposalOk' and method 'onClick'");
    target.proposalOk = Utils.castView(view, R.id.proposal_ok, "field 'proposalOk'", TextView.class);
    proposalOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicActivity target = this.target;
    // Reading target before clearing it lets a repeated call fail with this exception instead of
    // working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree once the bindings end.
    target.userHomeLl = null;
    target.userHomeImgbg = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.titleLayout = null;
    target.tvTopic = null;
    target.tvYuedu = null;
    target.rel = null;
    target.tvName = null;
    target.guanzhu = null;
    target.avatar = null;
    target.brief = null;
    target.newest = null;
    target.hottest = null;
    target.listview = null;
    target.proposalOk = null;

    // Each anonymous listener captures the activity, so it is detached from its view before the
    // stored view reference is dropped.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    guanzhuView.setOnClickListener(null);
    guanzhuView = null;
    newestView.setOnClickListener(null);
    newestView = null;
    hottestView.setOnClickListener(null);
    hottestView = null;
    proposalOkView.setOnClickListener(null);
    proposalOkView = null;
  }
}
