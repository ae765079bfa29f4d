/*
 * Shows an order confirmation for one course passed in the starting intent, and keeps the payable
 * total in step with two discounts: a coupon chosen in another screen and an optional integral
 * deduction the user toggles. initView reads the course and sizes the integral deduction.
 * priceCalculation then rebuilds the total and the integral label, and it runs again after every
 * toggle and every coupon event. The coupon arrives through EventBus, which initView registers and
 * onDestroy unregisters. The total held in priceNew is what both the coupon screen and the payment
 * screen receive.
 */
package com.dradera.nourish.view.c.ui.hall;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.GlideUtils;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.view.a.activity.NewPaySubmit2Activity;
import com.dradera.nourish.view.c.ui.bean.ExcellentInfoBean;
import com.dradera.nourish.view.d.activity.MyDiscountActivity;
import com.dradera.nourish.view.d.bean.DiscountBean;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HallOrderActivity extends BaseActivity {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.item_pay_goods_img)
    ImageView itemPayGoodsImg;
    @BindView(R.id.item_pay_goods_title)
    TextView itemPayGoodsTitle;
    @BindView(R.id.item_pay_goods_msg)
    TextView itemPayGoodsMsg;
    @BindView(R.id.item_pay_goods_price)
    TextView itemPayGoodsPrice;
    @BindView(R.id.my_rl_02)
    RelativeLayout myRl02;
    @BindView(R.id.pay_sl_jifen)
    TextView paySlJifen;
    @BindView(R.id.pay_sl_open)
    ImageView paySlOpen;
    @BindView(R.id.pay_sl_jifendikou)
    TextView paySlJifendikou;
    @BindView(R.id.pay_sl_money)
    TextView paySlMoney;
    @BindView(R.id.pay_sl_account)
    TextView paySlAccount;
    /**
     * Course data from the intent; every later step reads the price, integral and id from here.
     */
    private ExcellentInfoBean collentBeans;
    /**
     * Amount taken off the total while the integral toggle is on; it is sized again whenever the
     * integral would exceed the price.
     */
    private BigDecimal integralDeduction = new BigDecimal("0.00");
    private BigDecimal hundred;
    private BigDecimal integralAmount;
    private BigDecimal bigDecimal;
    /**
     * The course integral converted at 100 integral units per unit of price, so 350 becomes 3.5.
     */
    private double integralYuan;
    private double coursePrice;
    /**
     * Integral count to send once the toggle is on: either the full course integral or a capped
     * count one below the price in hundredths.
     */
    private String myJiFenNew = "";
    private String myJiFen = "";
    private double dpr = 0;
    private String priceNew = "";
    private String ids = "";
    /**
     * Id of the coupon last received from the event bus; it is passed on to the payment screen.
     */
    private String mycoupon_id = "";
    /**
     * Empty while the integral toggle is off; otherwise it holds the integral count sent to the
     * payment screen and makes priceCalculation subtract the deduction.
     */
    private String integral = "";
    private String myaddress_id = "";
    /**
     * Coupon amount; it stays 0.00 until a DiscountBean arrives.
     */
    private BigDecimal yhq = new BigDecimal("0.00");
    private BigDecimal mPriceCount = new BigDecimal("0.00");
    private BigDecimal inPriceCount = new BigDecimal("0.00");


    @Override
    public void initView() {

        StatusBarUtil.setStatusTextColor(true,this);
        // Registered here so that onEventBusData receives the coupon chosen in MyDiscountActivity.
        EventBus.getDefault().register(this);
        tvTitle.setText("确认订单");
        // The caller must pass "collentBeans". Price must parse as a decimal, or the lines below
        // throw; an empty integral counts as 0.
        collentBeans = (ExcellentInfoBean) getIntent().getSerializableExtra("collentBeans");
        GlideUtils.setImageCircle(collentBeans.getCoursedata().getImage(), itemPayGoodsImg);
        itemPayGoodsTitle.setText(collentBeans.getCoursedata().getName());
        itemPayGoodsMsg.setText(Html.fromHtml(collentBeans.getCoursedata().getContent()));
        itemPayGoodsPrice.setText("¥" + collentBeans.getCoursedata().getPrice());
        mPriceCount = new BigDecimal(collentBeans.getCoursedata().getPrice());
        dpr = Double.parseDouble(collentBeans.getCoursedata().getPrice());
        // Provisional double text such as "5.0"; the priceCalculation call at the end replaces it
        // with the BigDecimal text.
        priceNew = dpr + "";
        hundred = new BigDecimal("100");
        integralAmount = new BigDecimal(TextUtils.isEmpty(collentBeans.getCoursedata().getIntegral()) ? "0" : collentBeans.getCoursedata().getIntegral());
        myJiFen = collentBeans.getCoursedata().getIntegral();
        // Keeps two decimals with half-up rounding, so 355 becomes 3.55 and 5 becomes 0.05.
        bigDecimal = integralAmount.divide(hundred, 2, BigDecimal.ROUND_HALF_UP);
        integralYuan = Double.parseDouble(bigDecimal.toString());
        coursePrice = Double.parseDouble(collentBeans.getCoursedata().getPrice());

        if (!TextUtils.isEmpty(collentBeans.getCoursedata().getIntegral()) && !"0".equals(collentBeans.getCoursedata().getIntegral())) {
            // the integral would cover more than the price: use just under the price's worth
            if (integralYuan > coursePrice) {
                // Example: price 5.00 with integral 800 gives integralYuan 8.00, which exceeds
                // 5.00, so dc is 500 - 1 = 499, the deduction is 4.99 and at least 0.01 is left to
                // pay.
                double dc = Math.round(coursePrice * 100) - 1;
                BigDecimal p = new BigDecimal(dc + "");
                integralDeduction = p.divide(hundred, 2, BigDecimal.ROUND_HALF_UP);
                paySlJifen.setText("可用" + dc + "积分抵用" + dc / 100 + "元");
                myJiFenNew = dc + "";
            } else {
                // Example: integral 300 against price 5.00 gives a full deduction of 3.00.
                integralDeduction = integralAmount.divide(hundred, 2, BigDecimal.ROUND_HALF_UP);
                paySlJifen.setText("可用" + collentBeans.getCoursedata().getIntegral() + "积分抵用" + integralDeduction.toString() + "元");
                myJiFenNew = collentBeans.getCoursedata().getIntegral() + "";
            }
        } else {
            paySlJifen.setText("无积分可用");
        }
        priceCalculation();

    }

    @OnClick({R.id.my_rl_02, R.id.pay_sl_account, R.id.pay_sl_open, R.id.tv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.my_rl_02:
                // Passes the current total so the coupon screen can judge coupons against it; the
                // chosen coupon comes back through onEventBusData.
                startActivity(new Intent(this, MyDiscountActivity.class).putExtra("isSelect", true).putExtra("mOrderPrice", priceNew).putExtra("id",collentBeans.getCoursedata().getId()+""));
                break;
            case R.id.pay_sl_open:
                // The toggle state lives in the ImageView's selected flag, and integral mirrors it
                // so priceCalculation knows whether to subtract.
                if (paySlOpen.isSelected()) {
                    paySlOpen.setSelected(false);
                    integral = "";
                    paySlJifendikou.setText("-¥ 0.00");
                } else {
                    paySlOpen.setSelected(true);
                    integral = myJiFenNew;
                    paySlJifendikou.setText("-¥ " + integralDeduction.toString());
                }
                priceCalculation();
                break;
            case R.id.pay_sl_account:
                // Sends the course id, the coupon id, the integral count (empty when the toggle is
                // off) and the final total, then closes this screen.
                startActivity(new Intent(this, NewPaySubmit2Activity.class).putExtra("id",collentBeans.getCoursedata().getId()+"").putExtra("mycoupon_id",mycoupon_id+"").putExtra("integral",integral+"").putExtra("inPriceCount",priceNew+""));
                finish();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusData(DiscountBean discountBean) {
        // A null event skips the coupon update but still recalculates below.
        if (discountBean != null) {
            mycoupon_id = discountBean.getId();
            // Coupons_money must parse as a decimal, or the BigDecimal constructor throws
            // NumberFormatException.
            yhq = new BigDecimal(discountBean.getCoupons_money());
            if ("0.00".equals(yhq.toString())) {
                payS1Youhui.setText("");
                // Both branches turn the integral toggle off, so the deduction is sized again
                // against the new price before the user can apply it again.
                paySlOpen.setSelected(false);
                integral = "";
                paySlJifendikou.setText("-¥ 0.00");
            } else {
                paySlOpen.setSelected(false);
                integral = "";
                paySlJifendikou.setText("-¥ 0.00");
                payS1Youhui.setText(discountBean.getCoupons_money() + "元代金券");
            }

        }
        priceCalculation();
    }
    @BindView(R.id.pay_s1_pay)
    TextView payS1Pay;
    @BindView(R.id.my_rl_01)
    RelativeLayout myRl01;
    @BindView(R.id.pay_s1_youhui)
    TextView payS1Youhui;
    @BindView(R.id.pay_s1_diy)
    TextView payS1Diy;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.item_pay_goods_store)
    TextView itemPayGoodsStore;


    // Recomputes the payable amount from the price, the coupon and the integral deduction.
    private void priceCalculation() {
        // Starts from the course price on each call, so repeated calls never stack deductions.
        inPriceCount = mPriceCount;
        inPriceCount = inPriceCount.subtract(yhq);
        dpr = Double.parseDouble(inPriceCount.toString());
        // dpr is the coupon-reduced price floored at zero, and the integral cap below is measured
        // against it.
        if (dpr < 0) {
            dpr = 0;
        }
        if (!TextUtils.isEmpty(collentBeans.getCoursedata().getIntegral()) && !"0".equals(collentBeans.getCoursedata().getIntegral())) {
            if (!TextUtils.isEmpty(integral)) {
                // Subtracts the deduction that was current before this call, then sizes the cap
                // again for the next toggle.
                inPriceCount = inPriceCount.subtract(integralDeduction);
                if (integralYuan > dpr) {
                    // Math.max keeps dc at zero when dpr is zero, where round(0) - 1 would give
                    // -1. Example: price 5.00 with a 3.00 coupon gives dpr 2.00, so dc is 199 and
                    // the deduction is 1.99.
                    double dc = Math.max(0, Math.round(dpr * 100) - 1);
                    BigDecimal p = new BigDecimal(dc + "");
                    integralDeduction = p.divide(hundred, 2, BigDecimal.ROUND_HALF_UP);
                    myJiFenNew = dc + "";
                } else {
                    myJiFenNew = myJiFen + "";
                }
                paySlJifen.setText("可用0积分抵用0元");
            } else {
                if (integralYuan > dpr) {
                    double dc = Math.max(0, Math.round(dpr * 100) - 1);
                    BigDecimal p = new BigDecimal(dc + "");
                    integralDeduction = p.divide(hundred, 2, BigDecimal.ROUND_HALF_UP);
                    paySlJifen.setText("可用" + dc + "积分抵用" + dc / 100 + "元");
                    myJiFenNew = dc + "";
                } else {
                    // The integral fits under the reduced price, so the full amount applies again;
                    // 300 gives 3.00.
                    integralDeduction = integralAmount.divide(hundred, 2, BigDecimal.ROUND_HALF_UP);
                    paySlJifen.setText("可用" + myJiFen + "积分抵用" + integralDeduction.toString() + "元");
                    myJiFenNew = myJiFen + "";
                }
            }
        } else {
            paySlJifen.setText("无积分可用");
        }
        // A negative total is shown and sent as 0.01. Example: price 5.00, a 3.00 coupon and an
        // earlier deduction of 4.99 leave -2.99, so 0.01 is used.
        if (Double.parseDouble(inPriceCount.toString()) < 0) {
            paySlMoney.setText("¥ " + "0.01");
            priceNew = "0.01";
        } else {
            paySlMoney.setText("¥ " + inPriceCount.toString());
            priceNew = "" + inPriceCount.toString();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through HallOrderActivity_ViewBinding after super.onCreate
        // has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus drops its reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_hall_order;
    }
}
