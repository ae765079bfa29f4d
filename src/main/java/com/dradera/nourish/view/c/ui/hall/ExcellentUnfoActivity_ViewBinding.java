/*
 * Binds the course detail activity's views by id and routes their clicks. The constructor finds
 * each view under the given root, checks its type and writes it into the activity's
 * package-visible field; for the nine clickable views it also keeps the view and installs a
 * debouncing listener that calls the activity's single onClick. unbind reverses this, nulling
 * every field and detaching every listener, and throws if called a second time. Binding has to
 * happen after the layout is set, since a missing id throws at once.
 */
package com.dradera.nourish.view.c.ui.hall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.nourish.R;
import com.dradera.nourish.widget.SegmentTabLayouted;

public class ExcellentUnfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private ExcellentUnfoActivity target;

  /**
   * Each of these click-view fields keeps the view that got a listener, so unbind can detach it
   * later.
   */
  private View rlVideoClickView;

  private View tvLeftClickView;

  private View tvCommentClickView;

  private View shoucClickView;

  private View fenxClickView;

  private View tvDetailClickView;

  private View tvShoppingCarClickView;

  private View tvDelClickView;

  private View tvPriceClickView;

  public ExcellentUnfoActivity_ViewBinding(ExcellentUnfoActivity target) {
    // Binds against the activity's decor view, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ExcellentUnfoActivity_ViewBinding(final ExcellentUnfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent, so a layout
    // lacking any of these views fails at bind time rather than at first use.
    target.userHomeLl = Utils.findRequiredView(source, R.id.user_home_ll, "field 'userHomeLl'");
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onClick'");
    // castView throws if the found view is not the declared type, here a LinearLayout for
    // rl_video.
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", LinearLayout.class);
    rlVideoClickView = view;
    // The debouncing listener filters rapid repeat clicks; every click view forwards to the same
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step and are not kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouc, "field 'shouc' and method 'onClick'");
    target.shouc = Utils.castView(view, R.id.shouc, "field 'shouc'", ImageView.class);
    shoucClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fenx, "field 'fenx' and method 'onClick'");
    target.fenx = Utils.castView(view, R.id.fenx, "field 'fenx'", ImageView.class);
    fenxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onClick'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", RelativeLayout.class);
    tvDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sss = Utils.findRequiredViewAsType(source, R.id.sss, "field 'sss'", TextView.class);
    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImage'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsInfo = Utils.findRequiredViewAsType(source, R.id.goods_info, "field 'goodsInfo'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shopping_car, "field 'tvShoppingCar' and method 'onClick'");
    target.tvShoppingCar = Utils.castView(view, R.id.tv_shopping_car, "field 'tvShoppingCar'", TextView.class);
    tvShoppingCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", SegmentTabLayouted.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ExcellentUnfoActivity target = this.target;
    // Guards against a second unbind, since the fields and click views would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views it no longer owns after
    // unbinding.
    target.userHomeLl = null;
    target.rlVideo = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.titleLayout = null;
    target.tvComment = null;
    target.shouc = null;
    target.fenx = null;
    target.tvDetail = null;
    target.sss = null;
    target.goodsImage = null;
    target.goodsName = null;
    target.goodsInfo = null;
    target.goodsPrice = null;
    target.tvShoppingCar = null;
    target.tvDel = null;
    target.tvPrice = null;
    target.tl1 = null;
    target.vp = null;

    // Detaching the listeners matters because each anonymous listener captures target; after this
    // the views no longer reach the activity through them.
    rlVideoClickView.setOnClickListener(null);
    rlVideoClickView = null;
    tvLeftClickView.setOnClickListener(null);
    tvLeftClickView = null;
    tvCommentClickView.setOnClickListener(null);
    tvCommentClickView = null;
    shoucClickView.setOnClickListener(null);
    shoucClickView = null;
    fenxClickView.setOnClickListener(null);
    fenxClickView = null;
    tvDetailClickView.setOnClickListener(null);
    tvDetailClickView = null;
    tvShoppingCarClickView.setOnClickListener(null);
    tvShoppingCarClickView = null;
    tvDelClickView.setOnClickListener(null);
    tvDelClickView = null;
    tvPriceClickView.setOnClickListener(null);
    tvPriceClickView = null;
  }
}
