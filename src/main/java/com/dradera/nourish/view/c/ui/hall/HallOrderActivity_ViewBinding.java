/*
 * Connects HallOrderActivity's view fields to the views in its layout and routes clicks on four of
 * them to its onClick. The constructor looks up each id in the source view, casts it to the
 * field's type and stores it on the target. It keeps the four clickable views so that unbind can
 * detach their listeners. unbind clears every field and listener and may run only once; a second
 * call throws.
 */
package com.dradera.nourish.view.c.ui.hall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradera.nourish.R;

public class HallOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private HallOrderActivity target;

  /**
   * Held only so unbind can remove the click listeners set in the constructor.
   */
  private View tvLeftView;
  private View myRl02View;
  private View paySlOpenView;
  private View paySlAccountView;

  public HallOrderActivity_ViewBinding(HallOrderActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's current view tree.
    this(target, target.getWindow().getDecorView());
  }

  public HallOrderActivity_ViewBinding(final HallOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this field and method description when
    // the id is absent, so a missing view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together; a view of the wrong class
    // throws with this field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.itemPayGoodsStore = Utils.findRequiredViewAsType(source, R.id.item_pay_goods_store, "field 'itemPayGoodsStore'", TextView.class);
    target.itemPayGoodsImg = Utils.findRequiredViewAsType(source, R.id.item_pay_goods_img, "field 'itemPayGoodsImg'", ImageView.class);
    target.itemPayGoodsTitle = Utils.findRequiredViewAsType(source, R.id.item_pay_goods_title, "field 'itemPayGoodsTitle'", TextView.class);
    target.itemPayGoodsMsg = Utils.findRequiredViewAsType(source, R.id.item_pay_goods_msg, "field 'itemPayGoodsMsg'", TextView.class);
    target.itemPayGoodsPrice = Utils.findRequiredViewAsType(source, R.id.item_pay_goods_price, "field 'itemPayGoodsPrice'", TextView.class);
    target.payS1Pay = Utils.findRequiredViewAsType(source, R.id.pay_s1_pay, "field 'payS1Pay'", TextView.class);
    target.myRl01 = Utils.findRequiredViewAsType(source, R.id.my_rl_01, "field 'myRl01'", RelativeLayout.class);
    target.payS1Youhui = Utils.findRequiredViewAsType(source, R.id.pay_s1_youhui, "field 'payS1Youhui'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_rl_02, "field 'myRl02' and method 'onClick'");
    target.myRl02 = Utils.castView(view, R.id.my_rl_02, "field 'myRl02'", RelativeLayout.class);
    myRl02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payS1Diy = Utils.findRequiredViewAsType(source, R.id.pay_s1_diy, "field 'payS1Diy'", TextView.class);
    target.paySlJifen = Utils.findRequiredViewAsType(source, R.id.pay_sl_jifen, "field 'paySlJifen'", TextView.class);
    // Same pattern as tv_left: the view is kept, then its clicks go to the shared onClick, which
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.pay_sl_open, "field 'paySlOpen' and method 'onClick'");
    target.paySlOpen = Utils.castView(view, R.id.pay_sl_open, "field 'paySlOpen'", ImageView.class);
    paySlOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.paySlJifendikou = Utils.findRequiredViewAsType(source, R.id.pay_sl_jifendikou, "field 'paySlJifendikou'", TextView.class);
    target.paySlMoney = Utils.findRequiredViewAsType(source, R.id.pay_sl_money, "field 'paySlMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_sl_account, "field 'paySlAccount' and method 'onClick'");
    target.paySlAccount = Utils.castView(view, R.id.pay_sl_account, "field 'paySlAccount'", TextView.class);
    paySlAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HallOrderActivity target = this.target;
    // Guards against a second unbind, since the binder cannot be reused after clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object outlives its
    // layout.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.titleLayout = null;
    target.itemPayGoodsStore = null;
    target.itemPayGoodsImg = null;
    target.itemPayGoodsTitle = null;
    target.itemPayGoodsMsg = null;
    target.itemPayGoodsPrice = null;
    target.payS1Pay = null;
    target.myRl01 = null;
    target.payS1Youhui = null;
    target.myRl02 = null;
    target.payS1Diy = null;
    target.paySlJifen = null;
    target.paySlOpen = null;
    target.paySlJifendikou = null;
    target.paySlMoney = null;
    target.paySlAccount = null;

    // Listeners are removed so the views stop referencing target through the anonymous listener
    // classes.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    myRl02View.setOnClickListener(null);
    myRl02View = null;
    paySlOpenView.setOnClickListener(null);
    paySlOpenView = null;
    paySlAccountView.setOnClickListener(null);
    paySlAccountView = null;
  }
}
