/*
 * Connects a CFragment to the views inside its inflated layout and later disconnects it. The
 * constructor looks up each required view by resource id in source, casts it to the declared
 * widget type and stores it in a field of target. Eleven of those views also get a debounced click
 * listener that forwards to target.onViewClicked. unbind reverses this by clearing the target's
 * view fields and detaching the listeners, and it may run only once per binding.
 */
package com.dradera.nourish.view.c;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dradera.nourish.R;
import com.dradera.nourish.widget.Banner;
import com.dradera.nourish.widget.NoScrollListView;

public class CFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared, which unbind checks
   * before doing anything else.
   */
  private CFragment target;

  /**
   * Each ClickView field keeps a view that received a click listener, so unbind can still reach it
   * and remove the listener after the target's own fields have been nulled.
   */
  private View searchClickView;
  private View cancelClickView;
  private View myNotifyImgClickView;
  private View ivC4ClickView;
  private View ivC3ClickView;
  private View tvHealthClickView;
  private View ivC2ClickView;
  private View ivC1ClickView;
  private View tvConsultationClickView;
  private View tvHatClickView;
  private View tvConsulLiClickView;

  /**
   * Must run once the layout holding every listed id has been inflated into source. A lookup that
   * finds no view, or finds a view of another type, throws IllegalStateException with a message
   * naming the field, so removing or retyping a layout id fails at runtime rather than at compile
   * time.
   */
  public CFragment_ViewBinding(final CFragment target, View source) {
    this.target = target;

    // Reused for every clickable view, always in the same order: look it up, cast it into the
    // target field, remember it in its ClickView field, then attach the listener.
    View view;
    // The description string is used only in the exception message when the id is absent, which is
    // why it names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    searchClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap reaches the target only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call this same method and pass in the clicked view, which is the
        // only thing that tells onViewClicked which view was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_notify_img, "field 'myNotifyImg' and method 'onViewClicked'");
    target.myNotifyImg = Utils.castView(view, R.id.my_notify_img, "field 'myNotifyImg'", ImageView.class);
    myNotifyImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are fetched and cast in one step and are not remembered here,
    // because unbind only has to null the target's field for them.
    target.myNotify = Utils.findRequiredViewAsType(source, R.id.my_notify, "field 'myNotify'", TextView.class);
    target.relads = Utils.findRequiredViewAsType(source, R.id.relads, "field 'relads'", RelativeLayout.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_c4, "field 'ivC4' and method 'onViewClicked'");
    target.ivC4 = Utils.castView(view, R.id.iv_c4, "field 'ivC4'", TextView.class);
    ivC4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_c3, "field 'ivC3' and method 'onViewClicked'");
    target.ivC3 = Utils.castView(view, R.id.iv_c3, "field 'ivC3'", TextView.class);
    ivC3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health, "field 'tvHealth' and method 'onViewClicked'");
    target.tvHealth = Utils.castView(view, R.id.tv_health, "field 'tvHealth'", TextView.class);
    tvHealthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newline1 = Utils.findRequiredViewAsType(source, R.id.newline1, "field 'newline1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_c2, "field 'ivC2' and method 'onViewClicked'");
    target.ivC2 = Utils.castView(view, R.id.iv_c2, "field 'ivC2'", TextView.class);
    ivC2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_c1, "field 'ivC1' and method 'onViewClicked'");
    target.ivC1 = Utils.castView(view, R.id.iv_c1, "field 'ivC1'", TextView.class);
    ivC1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consultation, "field 'tvConsultation' and method 'onViewClicked'");
    target.tvConsultation = Utils.castView(view, R.id.tv_consultation, "field 'tvConsultation'", TextView.class);
    tvConsultationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", RelativeLayout.class);
    target.tvJiankang = Utils.findRequiredViewAsType(source, R.id.tv_jiankang, "field 'tvJiankang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hat, "field 'tvHat' and method 'onViewClicked'");
    target.tvHat = Utils.castView(view, R.id.tv_hat, "field 'tvHat'", TextView.class);
    tvHatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // NoScrollListView, Banner and SmartRefreshLayout are specific widget classes; the cast
    // succeeds only when the layout declares that class or a subclass at this id.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScrollListView.class);
    target.linConsul = Utils.findRequiredViewAsType(source, R.id.lin_consul, "field 'linConsul'", LinearLayout.class);
    target.tvAnli = Utils.findRequiredViewAsType(source, R.id.tv_anli, "field 'tvAnli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_consul_li, "field 'tvConsulLi' and method 'onViewClicked'");
    target.tvConsulLi = Utils.castView(view, R.id.tv_consul_li, "field 'tvConsulLi'", TextView.class);
    tvConsulLiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    target.consultListview = Utils.findRequiredViewAsType(source, R.id.consult_listview, "field 'consultListview'", NoScrollListView.class);
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tvBg'", TextView.class);
    target.linConsuls = Utils.findRequiredViewAsType(source, R.id.lin_consuls, "field 'linConsuls'", LinearLayout.class);
    target.evaluateListview = Utils.findRequiredViewAsType(source, R.id.evaluate_listview, "field 'evaluateListview'", NoScrollListView.class);
    target.foListview = Utils.findRequiredViewAsType(source, R.id.fo_listview, "field 'foListview'", NoScrollListView.class);
    target.scrollable = Utils.findRequiredViewAsType(source, R.id.scrollable, "field 'scrollable'", ScrollView.class);
    // This is the final lookup. If any earlier lookup throws, the constructor never completes, so
    // no binding object exists to clear the fields assigned before the failure.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.linLay = Utils.findRequiredViewAsType(source, R.id.lin_lay, "field 'linLay'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call already set target to null.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled straight away while the old target stays
    // reachable for clearing its view fields.
    CFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the target's references into the view hierarchy, so the views can be
    // garbage-collected even while the target object itself lives on.
    target.searchTv = null;
    target.cancelTv = null;
    target.myNotifyImg = null;
    target.myNotify = null;
    target.relads = null;
    target.homeBanner = null;
    target.rel = null;
    target.rlOne = null;
    target.ivC4 = null;
    target.ivC3 = null;
    target.tvHealth = null;
    target.newline1 = null;
    target.ivC2 = null;
    target.ivC1 = null;
    target.tvConsultation = null;
    target.line1 = null;
    target.tvJiankang = null;
    target.tvHat = null;
    target.listview = null;
    target.linConsul = null;
    target.tvAnli = null;
    target.tvConsulLi = null;
    target.rlTwo = null;
    target.consultListview = null;
    target.tvBg = null;
    target.linConsuls = null;
    target.evaluateListview = null;
    target.foListview = null;
    target.scrollable = null;
    target.refreshLayout = null;
    target.linLay = null;

    // Removing each listener breaks the view's link to its anonymous listener, which captures the
    // final target parameter; the field is dropped afterwards. None of these fields can be null
    // here, because a completed constructor has set all eleven.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    myNotifyImgClickView.setOnClickListener(null);
    myNotifyImgClickView = null;
    ivC4ClickView.setOnClickListener(null);
    ivC4ClickView = null;
    ivC3ClickView.setOnClickListener(null);
    ivC3ClickView = null;
    tvHealthClickView.setOnClickListener(null);
    tvHealthClickView = null;
    ivC2ClickView.setOnClickListener(null);
    ivC2ClickView = null;
    ivC1ClickView.setOnClickListener(null);
    ivC1ClickView = null;
    tvConsultationClickView.setOnClickListener(null);
    tvConsultationClickView = null;
    tvHatClickView.setOnClickListener(null);
    tvHatClickView = null;
    tvConsulLiClickView.setOnClickListener(null);
    tvConsulLiClickView = null;
  }
}
