/*
 * Wires a ForumActivity to its layout: the two-argument constructor looks up each required view by
 * id, stores it in the activity's matching field, and attaches click listeners to seven of them
 * that all forward to the activity's single onClick. References to those seven clickable views are
 * kept here so that unbind can later detach their listeners and clear every bound field on the
 * activity. Binding must happen once before the fields are used, and unbind may be called only
 * once afterwards.
 */
package com.dradera.nourish.view.b.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.nourish.R;
import com.dradera.nourish.widget.Banner;
import com.dradera.nourish.widget.FlowLayout;
import com.dradera.nourish.widget.NoScrollListView;

public class ForumActivity_ViewBinding implements Unbinder {
  /**
   * Activity being populated; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ForumActivity target;

  /**
   * Raw references to the seven views that got click listeners, held only so unbind can remove
   * those listeners; views bound without a listener need no such field.
   */
  private View tvLeftView;

  private View tvGuanView;

  private View tvPostnumView;

  private View tvCommentView;

  private View zanleView;

  private View shoucView;

  private View fenxView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * window; the content view must already be set or the required lookups fail.
   */
  public ForumActivity_ViewBinding(ForumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForumActivity_ViewBinding(final ForumActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source, and castView throws if the view
    // is not of the expected class, so a layout change that drops or retypes one of these views
    // fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops a click that follows another too quickly, then calls the
    // activity's shared onClick with the clicked view so it can branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step and need no field here.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guan, "field 'tvGuan' and method 'onClick'");
    target.tvGuan = Utils.castView(view, R.id.tv_guan, "field 'tvGuan'", TextView.class);
    tvGuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.tvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_info, "field 'tvTitleInfo'", TextView.class);
    target.flSearchHot = Utils.findRequiredViewAsType(source, R.id.fl_search_hot, "field 'flSearchHot'", FlowLayout.class);
    target.tvTitleMessage = Utils.findRequiredViewAsType(source, R.id.tv_title_message, "field 'tvTitleMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_postnum, "field 'tvPostnum' and method 'onClick'");
    target.tvPostnum = Utils.castView(view, R.id.tv_postnum, "field 'tvPostnum'", TextView.class);
    tvPostnumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zanle, "field 'zanle' and method 'onClick'");
    target.zanle = Utils.castView(view, R.id.zanle, "field 'zanle'", TextView.class);
    zanleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zannum = Utils.findRequiredViewAsType(source, R.id.zannum, "field 'zannum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shouc, "field 'shouc' and method 'onClick'");
    target.shouc = Utils.castView(view, R.id.shouc, "field 'shouc'", TextView.class);
    shoucView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.collectnum = Utils.findRequiredViewAsType(source, R.id.collectnum, "field 'collectnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fenx, "field 'fenx' and method 'onClick'");
    target.fenx = Utils.castView(view, R.id.fenx, "field 'fenx'", ImageView.class);
    fenxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tvTitleTime'", TextView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes any later unbind throw instead
    // of touching the activity again.
    ForumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree once unbinding is done.
    target.tvLeft = null;
    target.image = null;
    target.tvTitle = null;
    target.tvGuan = null;
    target.tvRight = null;
    target.ivRight = null;
    target.titleLayout = null;
    target.homeBanner = null;
    target.tvTitleInfo = null;
    target.flSearchHot = null;
    target.tvTitleMessage = null;
    target.tvPostnum = null;
    target.listview = null;
    target.tvComment = null;
    target.zanle = null;
    target.zannum = null;
    target.shouc = null;
    target.collectnum = null;
    target.fenx = null;
    target.tvTitleTime = null;
    target.rel = null;

    // Listeners are removed from the stored views so those views no longer hold anonymous
    // listeners that reference the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvGuanView.setOnClickListener(null);
    tvGuanView = null;
    tvPostnumView.setOnClickListener(null);
    tvPostnumView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    zanleView.setOnClickListener(null);
    zanleView = null;
    shoucView.setOnClickListener(null);
    shoucView = null;
    fenxView.setOnClickListener(null);
    fenxView = null;
  }
}
