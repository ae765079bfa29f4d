/*
 * Order confirmation screen. It reads either a list of selected cart rows or a single goods id and
 * spec from the launching Intent, asks APresenter for confirmation data, and shows the receiving
 * address, goods list, points offer and total. Coupon and address choices come back over EventBus
 * from the picker screens this one opens. Each coupon choice or points toggle reruns
 * priceCalculation, which derives priceNew from mPriceCount minus the coupon and the points
 * deduction. Submitting sends ids, coupon, points and address to the presenter, and on success the
 * order id and priceNew go on to PaySubmit2Activity.
 */
package com.dradera.nourish.view.a.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradera.nourish.R;
import com.dradera.nourish.base.BaseActivity;
import com.dradera.nourish.utils.StatusBarUtil;
import com.dradera.nourish.utils.ToastUtils;
import com.dradera.nourish.utils.dialogs.DialogLoadingUtil;
import com.dradera.nourish.view.a.adapter.PaySubmitGoodsAdapter;
import com.dradera.nourish.view.a.bean.PaySubmit1Bean;
import com.dradera.nourish.view.a.bean.ShoppingCartBean;
import com.dradera.nourish.view.a.presenter.APresenter;
import com.dradera.nourish.view.a.viewer.IPaySubmit1Viewer;
import com.dradera.nourish.view.d.activity.AddressBusActivity;
import com.dradera.nourish.view.d.activity.MyDiscountActivity;
import com.dradera.nourish.view.d.bean.AddressBean;
import com.dradera.nourish.view.d.bean.DiscountBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*提交订单1*/
public class PaySubmit1Activity extends BaseActivity implements IPaySubmit1Viewer {
    private TextView tvLeft;
    private TextView tvTitle;
    private LinearLayout pay_sl_ll;//地址为空选择地址
    private TextView pay_sl_namephone;//收货人
    private TextView pay_sl_address;//收货地址
    private RelativeLayout my_rl_01;
    private TextView pay_s1_pay;
    private RelativeLayout my_rl_02;
    private TextView pay_s1_youhui;//优惠金额
    private TextView pay_sl_jifen;//积分抵用说明
    private TextView pay_sl_jifendikou;//可抵扣价格
    private ImageView pay_sl_open;//积分开关
    private TextView pay_sl_money;//合计金额
    private TextView pay_sl_account;//提交订单
    private RecyclerView recyclerView;//商品列表
    private PaySubmitGoodsAdapter adapter;
    private APresenter presenter;
    /**
     * Points balance from the server, its conversion rate and its yuan value; these stay null
     * until onSuccessPaySubmit1 fills them, and priceCalculation only reads them once myJiFenNew
     * is non-empty.
     */
    private BigDecimal integralPoints;
    private BigDecimal pointsPerYuan;
    private BigDecimal integralYuan;
    private double integralYuanValue;
    private List<ShoppingCartBean> selectList = new ArrayList<>();
    /**
     * A non-empty value selects the direct-purchase path both when loading and when submitting;
     * empty or null selects the cart path.
     */
    private String mGoodsId = "";
    private String mGuiGe = "";
    private AddressBean address;
    private BigDecimal mPriceCount = new BigDecimal("0.00");//总价格
    private BigDecimal inPriceCount = new BigDecimal("0.00");//最终价格
    private BigDecimal integralDeduction = new BigDecimal("0.00");//积分抵扣金额
    private BigDecimal yhq = new BigDecimal("0.00");//优惠券
    private String myJiFen = "";//我的总积分
    /**
     * Points count currently offered for deduction; when capped it is built from a double, so it
     * reads like "2799.0".
     */
    private String myJiFenNew = "";//可抵扣的积分
    private String ids = "";//购物车商品ids
    private String mycoupon_id = "";//优惠券id
    /**
     * Empty means the points toggle is off; otherwise it holds the myJiFenNew value copied when
     * the toggle was switched on, and it is sent with submissionOrder.
     */
    private String integral = "";//使用的积分
    private String myaddress_id = "";//收货地址id
    /**
     * Payable amount after the coupon, as a double; the points offer is capped against it.
     */
    private double dpr = 0;//优惠券后金额
    private String priceNew = "";//最终支付价格
    private String good_idsed = "";//商品ID

    @Override
    public void initView() {
        StatusBarUtil.setStatusTextColor(true, this);
        // Registration is needed to receive the DiscountBean and AddressBean events posted by the
        // pickers opened below; onDestroy unregisters.
        EventBus.getDefault().register(this);
        tvLeft = (TextView) this.findViewById(R.id.tv_left);
        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        tvLeft.setOnClickListener(clicks);
        tvTitle.setText("确认订单");
        pay_sl_ll = (LinearLayout) this.findViewById(R.id.pay_sl_ll);
        pay_sl_ll.setOnClickListener(clicks);
        pay_sl_namephone = (TextView) this.findViewById(R.id.pay_sl_namephone);
        pay_sl_address = (TextView) this.findViewById(R.id.pay_sl_address);
        my_rl_01 = (RelativeLayout) this.findViewById(R.id.my_rl_01);
        pay_s1_pay = (TextView) this.findViewById(R.id.pay_s1_pay);
        my_rl_01.setOnClickListener(clicks);
        my_rl_02 = (RelativeLayout) this.findViewById(R.id.my_rl_02);
        pay_s1_youhui = (TextView) this.findViewById(R.id.pay_s1_youhui);
        my_rl_02.setOnClickListener(clicks);
        pay_sl_jifen = (TextView) this.findViewById(R.id.pay_sl_jifen);
        pay_sl_jifendikou = (TextView) this.findViewById(R.id.pay_sl_jifendikou);
        pay_sl_open = (ImageView) this.findViewById(R.id.pay_sl_open);
        pay_sl_open.setOnClickListener(clicks);
        pay_sl_money = (TextView) this.findViewById(R.id.pay_sl_money);
        pay_sl_account = (TextView) this.findViewById(R.id.pay_sl_account);
        pay_sl_account.setOnClickListener(clicks);
        recyclerView = (RecyclerView) this.findViewById(R.id.pay_sl_recyclerview);
        recyclerView.setNestedScrollingEnabled(true);
        // The goods list never scrolls vertically by itself, so its rows do not scroll inside the
        // page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(PaySubmit1Activity.this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PaySubmitGoodsAdapter(this);
        recyclerView.setAdapter(adapter);
        Intent intent = getIntent();
        if (intent != null) {
            // selectList becomes null when the extra is absent; the null check below covers that.
            selectList = (List<ShoppingCartBean>) intent.getSerializableExtra("selectList");
            mGoodsId = intent.getStringExtra("mGoodsId");
            mGuiGe = intent.getStringExtra("mGuiGe");
            address = (AddressBean) intent.getSerializableExtra("mAddress");
            if (address != null) {
                myaddress_id = address.getId();
                pay_sl_namephone.setText(address.getName() + "　" + address.getPhone());
                pay_sl_address.setText((address.getArea() + " " + address.getAddress()));
            }
        }
        presenter = APresenter.getInstance();
        // The cart path needs a list and no goods id; getStringExtra gives null when absent, which
        // TextUtils.isEmpty treats as empty.
        if (selectList != null && TextUtils.isEmpty(mGoodsId)) {
            // Builds comma-joined cart ids and goods ids with no trailing comma (rows 5 and 8 give
            // "5,8") and sums price × quantity, e.g. "12.50"×2 + "3.00"×1 = 28.00.
            for (int i = 0; i < selectList.size(); i++) {
                if (i == selectList.size() - 1) {
                    ids = ids + selectList.get(i).getId();
                    good_idsed=good_idsed+selectList.get(i).getGoods_id();
                } else {
                    ids = ids + selectList.get(i).getId() + ",";
                    good_idsed=good_idsed+selectList.get(i).getGoods_id() + ",";
                }
                BigDecimal bigDecimal = new BigDecimal(selectList.get(i).getPrice()).multiply(new BigDecimal(selectList.get(i).getNum()));
                mPriceCount = mPriceCount.add(bigDecimal);
            }
            pay_sl_money.setText("¥ " + mPriceCount.toString());
            priceNew = mPriceCount.toString();
            // dpr is set before the confirmation reply so onSuccessPaySubmit1 can cap the points
            // offer against the cart total.
            dpr = Double.parseDouble(mPriceCount.toString());
            presenter.confirmationOfOrder(ids, "", "", this);//购物车确认页
        } else {
            // Only this path shows the loader; onSuccessPaySubmit1 or onFail hides it.
            DialogLoadingUtil.showLoading(this);
            good_idsed=mGoodsId;
            presenter.confirmationOfOrder("", mGoodsId, mGuiGe, this);//直接购买确认页
        }
    }

    private View.OnClickListener clicks = (view) -> {
        switch (view.getId()) {
            case R.id.tv_left://返回
                finish();
                break;
            case R.id.pay_sl_ll://收货地址
                // The chosen address returns through onEventBusData(AddressBean).
                startActivity(new Intent(PaySubmit1Activity.this, AddressBusActivity.class).putExtra("isSelect", true));
                break;
            case R.id.my_rl_02://优惠券
                // The picker receives the pre-discount total and the goods ids; the choice returns
                // through onEventBusData(DiscountBean).
                startActivity(new Intent(PaySubmit1Activity.this, MyDiscountActivity.class)
                        .putExtra("isSelect", true)//选择跳转
                        .putExtra("mOrderPrice", mPriceCount.toString())//总价
                        .putExtra("id",good_idsed));//商品ID
                break;
            case R.id.pay_sl_open://积分抵扣
                // The image's selected state is the toggle itself. Off clears integral so
                // priceCalculation skips the deduction; on copies the current offer and shows
                // integralDeduction.
                if (pay_sl_open.isSelected()) {
                    pay_sl_open.setSelected(false);
                    integral = "";
                    pay_sl_jifendikou.setText("-¥ 0.00");
                } else {
                    pay_sl_open.setSelected(true);
                    integral = myJiFenNew;
                    pay_sl_jifendikou.setText("-¥ " + integralDeduction.toString());
                }
                priceCalculation();//价格计算
                break;
            case R.id.pay_sl_account://确认订单
                // An address id can come from the Intent, the server default or the picker;
                // without one nothing is sent.
                if (TextUtils.isEmpty(myaddress_id)) {
                    ToastUtils.showToastApplication("请确认收货地址");
                    return;
                }
                DialogLoadingUtil.showLoading(this);
                // The cart path sends ids with empty goods and spec; the direct path sends empty
                // ids with goods id and spec. The loader is hidden in onSuccessSubmit1Order or
                // onFail.
                if (TextUtils.isEmpty(mGoodsId)) {
                    presenter.submissionOrder(ids, mycoupon_id, integral, myaddress_id, "", "", this);//购物车
                } else {
                    presenter.submissionOrder("", mycoupon_id, integral, myaddress_id, mGoodsId, mGuiGe, this);//直接购买
                }
                break;
        }
    };

    @Override
    public void onSuccessPaySubmit1(PaySubmit1Bean mData) {
        DialogLoadingUtil.hidn();
        if (mData != null) {
            // The server's default address is used only when none came with the Intent; a later
            // picker choice overrides either.
            if (address == null) {
                if (mData.getAddress() !=null) {
                    myaddress_id = mData.getAddress().getId();
                    pay_sl_namephone.setText(mData.getAddress().getName() + "　" + mData.getAddress().getPhone());
                    pay_sl_address.setText((mData.getAddress().getArea() + " " + mData.getAddress().getAddress()));
                }
            }
            myJiFen = mData.getIntegral();
            // An empty balance counts as zero points.
            integralPoints = new BigDecimal(TextUtils.isEmpty(mData.getIntegral()) ? "0" : mData.getIntegral());
            pointsPerYuan = new BigDecimal("100");
            // Scale 2 with rounding mode 4 (half-up): 1234 points become 12.34 yuan.
            integralYuan = integralPoints.divide(pointsPerYuan, 2, 4);
            integralYuanValue = Double.parseDouble(integralYuan.toString());
            if (TextUtils.isEmpty(mData.getIntegral()) || "0".equals(mData.getIntegral())) {
                pay_sl_jifen.setText("无积分可用");
            } else {
                // When the balance exceeds the payable amount, the offer is one point below that
                // amount: dpr 28.00 gives 2800 − 1 = 2799 points, worth 27.99. A payable amount of
                // 0 gives −1, clamped to 0.
                if (integralYuanValue > dpr) {
                    double ds = Math.round(dpr * 100) - 1;
                    integralDeduction = new BigDecimal("" + ds).divide(pointsPerYuan, 2, 4);
                    if (ds < 0) {
                        ds = 0;
                        integralDeduction = new BigDecimal("0.00");
                    }
                    pay_sl_jifen.setText("可用" + ds + "积分抵用" + ds / 100 + "元");
                    myJiFenNew = ds + "";
                } else {
                    integralDeduction = integralPoints.divide(pointsPerYuan, 2, 4);
                    pay_sl_jifen.setText("可用" + mData.getIntegral() + "积分抵用" + integralDeduction.toString() + "元");
                    myJiFenNew = mData.getIntegral() + "";
                }
            }
            adapter.setData(mData.getGoods());
            // In direct purchase the total is the first returned goods' price, and
            // priceCalculation then recomputes the payable amount from it.
            if (!TextUtils.isEmpty(mGoodsId) && !TextUtils.isEmpty(mData.getGoods().get(0).getPrice())) {
                mPriceCount = new BigDecimal(mData.getGoods().get(0).getPrice());
                priceCalculation();
            }
        }
    }

    @Override
    public void onSuccessSubmit1Order(String orderId) {
        DialogLoadingUtil.hidn();
        // priceNew, not mPriceCount, is the amount shown on the payment screen; finishing keeps
        // Back from returning here.
        startActivity(new Intent(PaySubmit1Activity.this, PaySubmit2Activity.class).putExtra("orderId", orderId)
        .putExtra("inPriceCount",""+priceNew));
        finish();
    }

    @Override
    public void onFail(String message) {
        DialogLoadingUtil.hidn();
        ToastUtils.showToastApplication(message);
    }

    /*选择的优惠券*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusData(DiscountBean bean) {
        // Any new coupon switches points off and clears integral, because the payable amount and
        // so the points cap change; the user must switch points on again.
        if (bean != null) {
            mycoupon_id = bean.getId();
            yhq = new BigDecimal(bean.getCoupons_money());//优惠券金额
            if ("0.00".equals(yhq.toString())) {
                pay_s1_youhui.setText("");
                pay_sl_open.setSelected(false);
                integral = "";
                pay_sl_jifendikou.setText("-¥ 0.00");
            } else {
                pay_sl_open.setSelected(false);
                integral = "";
                pay_sl_jifendikou.setText("-¥ 0.00");
                pay_s1_youhui.setText(bean.getCoupons_money() + "元代金券");//优惠券金额
            }
        }
        // Runs even for a null event, which just refreshes the total.
        priceCalculation();//计算总价
    }

    /*价格计算*/
    private void priceCalculation() {
        // Starting from mPriceCount each time keeps repeated calls from compounding discounts.
        inPriceCount = mPriceCount;
        inPriceCount = inPriceCount.subtract(yhq);//优惠券后金额
        dpr = Double.parseDouble(inPriceCount.toString());
        // dpr is floored at 0 for the cap comparisons only; inPriceCount itself may stay negative.
        if (dpr < 0) dpr = 0;
        if (TextUtils.isEmpty(myJiFenNew) || "0".equals(myJiFenNew)) {
            pay_sl_jifen.setText("无积分可用");
        } else {
            // Points on: subtract the deduction fixed when the toggle was switched on. With 28.00,
            // a 5.00 coupon and a 12.34 deduction this gives 10.66. The offer is then re-capped
            // for the next toggle, and the label reads zero.
            if (!TextUtils.isEmpty(integral)) {
                inPriceCount = inPriceCount.subtract(integralDeduction);//积分抵扣后金额
                if (integralYuanValue > dpr) {
                    double ds = Math.max(0, Math.round(dpr * 100) - 1);
                    integralDeduction = new BigDecimal("" + ds).divide(pointsPerYuan, 2, 4);
                    myJiFenNew = ds + "";
                } else {
                    myJiFenNew = myJiFen + "";
                }
                pay_sl_jifen.setText("可用0积分抵用0元");
            } else {
                // Points off: re-derive the offer against the post-coupon amount, e.g. 23.00 gives
                // 2299 points for 22.99.
                if (integralYuanValue > dpr) {
                    double ds = Math.round(dpr * 100) - 1;
                    integralDeduction = new BigDecimal("" + ds).divide(pointsPerYuan, 2, 4);
                    if (ds < 0) {
                        ds = 0;
                        integralDeduction = new BigDecimal("0.00");
                    }
                    pay_sl_jifen.setText("可用" + ds + "积分抵用" + ds / 100 + "元");
                    myJiFenNew = ds + "";
                } else {
                    integralDeduction = integralPoints.divide(pointsPerYuan, 2, 4);
                    pay_sl_jifen.setText("可用" + myJiFen + "积分抵用" + integralDeduction.toString() + "元");
                    myJiFenNew = myJiFen + "";
                }
            }
        }
        // A negative payable amount is shown and passed on as 0.01.
        if (Double.parseDouble(inPriceCount.toString())<0){
            pay_sl_money.setText("¥ " + 0.01);
            priceNew="0.01";
        }else {
            pay_sl_money.setText("¥ " + inPriceCount.toString());
            priceNew= inPriceCount.toString() + "";
        }
    }

    /*选择的地址*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusData(AddressBean bean) {
        if (bean != null) {
            myaddress_id = bean.getId();
            pay_sl_namephone.setText(bean.getName() + "　" + bean.getPhone());
            pay_sl_address.setText((bean.getArea() + " " + bean.getAddress()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_pay_submit1;
    }
}
