/*
 * Connects a HealthReportOneActivity's views to its fields and forwards clicks on the back and
 * confirm views to its onClick. The constructor finds each view by resource id and casts it to the
 * field's type. It also keeps the two clickable views so that unbind can detach their listeners.
 * unbind then nulls every field and listener, and it can run only once per binding.
 */
package com.dradera.nourish.view.c.ui.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradera.nourish.R;
import com.dradera.nourish.widget.FlowLayout;
import com.dradera.nourish.widget.NoScrollListView;

public class HealthReportOneActivity_ViewBinding implements Unbinder {
  private HealthReportOneActivity target;

  private View tvLeftView;
  private View next5ConfirmView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this binding is built.
   */
  @UiThread
  public HealthReportOneActivity_ViewBinding(HealthReportOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthReportOneActivity_ViewBinding(final HealthReportOneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout without tv_left
    // fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Kept in its own field because unbind nulls target.tvLeft before it removes this listener.
    tvLeftView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables it
    // after the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields use findRequiredViewAsType, which does the lookup and the cast in one call. The
    // two clickable views do these as separate steps so the found View can also receive a
    // listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.next5_confirm, "field 'next5Confirm' and method 'onClick'");
    target.next5Confirm = Utils.castView(view, R.id.next5_confirm, "field 'next5Confirm'", TextView.class);
    next5ConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both lists are cast to NoScrollListView, so a plain ListView under these ids would fail the
    // cast when binding.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScrollListView.class);
    target.flSearchHot = Utils.findRequiredViewAsType(source, R.id.fl_search_hot, "field 'flSearchHot'", FlowLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNameInfo = Utils.findRequiredViewAsType(source, R.id.tv_name_info, "field 'tvNameInfo'", TextView.class);
    target.tvGouzi = Utils.findRequiredViewAsType(source, R.id.tv_gouzi, "field 'tvGouzi'", TextView.class);
    target.tvNurising = Utils.findRequiredViewAsType(source, R.id.tv_nurising, "field 'tvNurising'", TextView.class);
    target.tvReound = Utils.findRequiredViewAsType(source, R.id.tv_reound, "field 'tvReound'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tvDegree'", TextView.class);
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listviews = Utils.findRequiredViewAsType(source, R.id.listviews, "field 'listviews'", NoScrollListView.class);
    target.liner = Utils.findRequiredViewAsType(source, R.id.liner, "field 'liner'", LinearLayout.class);
    target.relat = Utils.findRequiredViewAsType(source, R.id.relat, "field 'relat'", RelativeLayout.class);
    target.next3Recycler = Utils.findRequiredViewAsType(source, R.id.next3_recycler, "field 'next3Recycler'", RecyclerView.class);
    target.text123 = Utils.findRequiredViewAsType(source, R.id.text123, "field 'text123'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthReportOneActivity target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.titleLayout = null;
    target.next5Confirm = null;
    target.listview = null;
    target.flSearchHot = null;
    target.tvName = null;
    target.tvNameInfo = null;
    target.tvGouzi = null;
    target.tvNurising = null;
    target.tvReound = null;
    target.lin = null;
    target.tvDays = null;
    target.tvDegree = null;
    target.tvCycle = null;
    target.refreshLayout = null;
    target.listviews = null;
    target.liner = null;
    target.relat = null;
    target.next3Recycler = null;
    target.text123 = null;

    // Removing the listeners releases the anonymous DebouncingOnClickListener instances, which
    // hold the final target captured in the constructor.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    next5ConfirmView.setOnClickListener(null);
    next5ConfirmView = null;
  }
}
