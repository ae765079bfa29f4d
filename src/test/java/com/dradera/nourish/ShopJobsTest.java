/*
 * Robolectric tests of the shop tab, goods detail, cart, order confirmation and the three payment
 * paths, run against the in-memory Backend store as user 1 unless a test sets another id. The
 * helpers at the top open screens, find the shop tab's view, click list rows and wait for lists or
 * started intents. Tests chain screens by opening the intent the previous screen started, then
 * check toasts, view texts and the store rows the app wrote. Prices and point totals asserted
 * below follow from the seeded store. Several tests edit store rows before opening a screen so
 * that the screen reads the changed values.
 */
package com.dradera.nourish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.alipay.sdk.app.PayTask;
import com.dradera.nourish.utils.SPUtils;
import com.dradera.nourish.view.a.AFragment;
import com.dradera.nourish.view.a.activity.AaDepositActivity;
import com.dradera.nourish.view.a.activity.AllEvaluateActivity;
import com.dradera.nourish.view.a.activity.CxkActivity;
import com.dradera.nourish.view.a.activity.PayCxkSubmit2Activity;
import com.dradera.nourish.view.a.activity.PaySubmit1Activity;
import com.dradera.nourish.view.a.activity.PaySubmit2Activity;
import com.dradera.nourish.view.a.activity.PaySubmit3Activity;
import com.dradera.nourish.view.a.activity.ShoppingCartActivity;
import com.dradera.nourish.view.a.activity.WebViewDetailsActivity;
import com.dradera.nourish.view.d.activity.MyOrderDetailsActivity;
import com.dradera.nourish.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs of the shop tab, cart, orders and payment (inventory/jobs.md §3.7). */
public class ShopJobsTest extends AppTestBase {

    /**
     * Resets PayTask's test flag to unpaid after each test and drains the looper, so a test that
     * set it paid leaves neither pending work nor paid state for the next one.
     */
    @After
    public void unpaid() {
        PayTask.setTestPaid(false);
        idle();
    }

    /**
     * Opens the main screen, selects the first tab and returns the view of its AFragment; other
     * fragments in the manager are skipped.
     */
    private View shop() {
        MainActivity main = openMain();
        main.findViewById(R.id.tab_one_btn).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof AFragment) return f.getView();
        throw new AssertionError("no shop tab");
    }

    /**
     * Waits until the goods list has an adapter with at least one row, so later count and text
     * checks see loaded data.
     */
    private static ListView goods(View shop) {
        ListView list = shop.findViewById(R.id.listview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /**
     * Extras come as key, value pairs, so an odd count throws on extras[i + 1]. User id 1 is
     * stored before the screen opens so that it runs as that user.
     */
    private static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        SPUtils.put("user_id_a", "1");
        return open(intent);
    }

    /** Clicks the list or grid row that shows the text, as a finger would. */
    private static void clickRow(View root, String text) {
        View row = byText(root, text);
        if (row == null) throw new AssertionError("no row " + text);
        while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int pos = list.getPositionForView(row);
        // A row without its own click listener returns false from performClick; then the list's
        // item-click path runs, with the position also passed as the id.
        if (!row.performClick()) list.performItemClick(row, pos, pos);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity a) {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, since a lambda may
        // capture only effectively final locals.
        waitUntil(() -> (next[0] = nextStarted(a)) != null);
        return next[0];
    }

    private static View cartRow(Activity cart, int i) {
        RecyclerView rv = cart.findViewById(R.id.shopping_car_recycler);
        // findViewByPosition gives null until the row is laid out, hence the wait before returning
        // it.
        waitUntil(() -> rv.getLayoutManager().findViewByPosition(i) != null);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    private static JsonObject row(String c, String id) {
        return Backend.store().find(c, "id", id);
    }

    @Test
    public void a1_browseShopFront() {
        View shop = shop();
        assertEquals(3, goods(shop).getAdapter().getCount());
        String shown = String.join(" | ", texts(shop));
        // The message argument prints the whole joined screen text when the check fails.
        assertTrue(shown, shown.contains("养生茶 | 滋补品 | 储蓄卡") && shown.contains("燕窝") && shown.contains("新FO见面礼：10元代金券"));
        // The cart badge shows 1 once the seeded cart loads, and clicking the cart must start
        // ShoppingCartActivity.
        waitUntil(() -> text(shop, R.id.tv_shopping_num).equals("1"));
        shop.findViewById(R.id.c_shoppingcart).performClick();
        assertEquals(ShoppingCartActivity.class.getName(), nextStarted((Activity) shop.getContext()).getComponent().getClassName());
    }

    @Test
    public void a1_categoriesAfterRecreation() {
        SPUtils.put("user_id_a", "1");
        // The controller is built here rather than through openMain so the test can call recreate
        // on it and check that the categories come back.
        org.robolectric.android.controller.ActivityController<MainActivity> main =
                org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tab_one_btn).performClick();
        waitUntil(() -> screen(main.get()).contains("滋补品"));
        main.recreate();
        answered();
        assertTrue(screen(main.get()).contains("滋补品"));
    }

    @Test
    public void a2_searchGoods() {
        View shop = shop();
        goods(shop);
        EditText search = shop.findViewById(R.id.search_et);
        search.setText("菊花");
        // The send action on the search field runs the search; the result must narrow to one row
        // and the lin_lay2 panel must become visible.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ListView list = shop.findViewById(R.id.listview);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, shop.findViewById(R.id.lin_lay2).getVisibility());
        assertTrue(texts(list).contains("菊花茶"));
        shop.findViewById(R.id.delete_iv).performClick();
        assertEquals("", search.getText().toString());
    }

    @Test
    public void a3_filterByCategory() {
        View shop = shop();
        goods(shop);
        // Tapping a category row must filter the goods to it and put its name in the header.
        clickRow(shop, "滋补品");
        ListView list = shop.findViewById(R.id.listview);
        waitUntil(() -> list.getAdapter().getCount() == 1 && texts(list).contains("燕窝"));
        assertEquals("滋补品", text(shop, R.id.tv_name_info));
    }

    @Test
    public void a4_claimCoupon() {
        View shop = shop();
        goods(shop);
        assertEquals("立即领取", text(shop, R.id.tv_immediately));
        // Claiming the top coupon flips its label and adds a mycoupons row for coupon 1; the grid
        // cell showing ￥20 then claims coupon 3.
        shop.findViewById(R.id.tv_immediately).performClick();
        waitUntil(() -> text(shop, R.id.tv_immediately).equals("已领取"));
        assertNotNull(Backend.store().find("mycoupons", "coupon_id", "1"));
        clickRow(shop.findViewById(R.id.gv_student), "￥20");
        waitUntil(() -> Backend.store().find("mycoupons", "coupon_id", "3") != null);
        // The test is done when no grid cell still shows the unclaimed label.
        waitUntil(() -> texts(shop.findViewById(R.id.gv_student)).indexOf("立即领取") < 0);
    }

    @Test
    public void a5_productDetail() {
        View shop = shop();
        clickRow(goods(shop), "菊花茶");
        Intent intent = nextStarted((Activity) shop.getContext());
        // The goods row passes its id as a string extra. The opened detail must show the goods as
        // collected and load a URL ending in the user's id.
        assertEquals("2", intent.getStringExtra("goodsId"));
        WebViewDetailsActivity detail = open(intent);
        waitUntil(() -> text(detail, R.id.tv_collect).equals("已收藏"));
        String url = shadowOf((WebView) detail.findViewById(R.id.webview_detail)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("&userhome_id=1"));
    }

    @Test
    public void a6_uncollectProduct() {
        WebViewDetailsActivity detail = open(WebViewDetailsActivity.class, "mUrl", "zy/?id=2", "goodsId", "2", "mGuiGe", "3");
        waitUntil(() -> text(detail, R.id.tv_collect).equals("已收藏"));
        detail.findViewById(R.id.tv_collect).performClick();
        waitUntil(() -> text(detail, R.id.tv_collect).equals("收藏"));
        // Uncollecting must delete the collects row for goods 2, not just change the label.
        assertNull(Backend.store().find("collects", "goods_id", "2"));
    }

    @Test
    public void a7_addToCart() {
        WebViewDetailsActivity detail = open(WebViewDetailsActivity.class, "mUrl", "zy/?id=3", "goodsId", "3", "mGuiGe", "4");
        detail.findViewById(R.id.tv_add_goods).performClick();
        waitUntil(() -> "添加成功".equals(toast()));
        // Adding goods 3 must create a cart row whose num starts at 1.
        assertEquals("1", Backend.store().find("cart", "goods_id", "3").get("num").getAsString());
    }

    @Test
    public void a8_allEvaluations() {
        AllEvaluateActivity all = open(AllEvaluateActivity.class, "goodsId", "1");
        waitUntil(() -> screen(all).contains("味道很好"));
        assertTrue(!screen(all).contains("推荐"));
    }

    @Test
    public void a9_cartQuantitiesAndSelection() {
        ShoppingCartActivity cart = open(ShoppingCartActivity.class);
        waitUntil(() -> text(cart, R.id.shopping_car_num).equals("共1件宝贝"));
        // Worked numbers: the row goes from 2 to 3, so once checked it totals 3 × 39.90 = 119.70.
        // One subtract gives 2 × 39.90 = 79.80, and the stored num follows each step.
        cartRow(cart, 0).findViewById(R.id.item_shoppingcar_add).performClick();
        waitUntil(() -> text(cartRow(cart, 0), R.id.tv_count).equals("3"));
        assertEquals("3", get("cart", "1", "num"));
        cartRow(cart, 0).findViewById(R.id.tv_check).performClick();
        assertEquals("¥ 119.70", text(cart, R.id.shopping_car_money));
        assertEquals("去结算 (1)", text(cart, R.id.tv_close_account));
        cartRow(cart, 0).findViewById(R.id.item_shoppingcar_subtract).performClick();
        waitUntil(() -> text(cart, R.id.shopping_car_money).equals("¥ 79.80"));
        assertEquals("2", get("cart", "1", "num"));
    }

    @Test
    public void a9_cartChecks() {
        // With num forced to 1, the subtract is refused. Checkout and delete with nothing checked
        // each give their own toast.
        row("cart", "1").addProperty("num", "1");
        ShoppingCartActivity cart = open(ShoppingCartActivity.class);
        cartRow(cart, 0).findViewById(R.id.item_shoppingcar_subtract).performClick();
        assertEquals("受不了了,宝贝不能再减少了哦", toast());
        cart.findViewById(R.id.tv_close_account).performClick();
        assertEquals("请选择商品", toast());
        cart.findViewById(R.id.tv_right).performClick();
        cart.findViewById(R.id.tv_close_delete).performClick();
        assertEquals("请选择要删除的商品", toast());
    }

    @Test
    public void a9_cartDeleteAndRowOpensGoods() {
        JsonObject extra = new JsonObject();
        // Adds a second cart line for user 1 (goods 3, spec 4), so the list has two rows and
        // deleting the first can be told apart from the second.
        for (String[] kv : new String[][]{{"uid", "1"}, {"goods_id", "3"}, {"goodsprice_id", "4"}, {"num", "1"}}) extra.addProperty(kv[0], kv[1]);
        Backend.store().insert("cart", extra);
        ShoppingCartActivity cart = open(ShoppingCartActivity.class);
        cartRow(cart, 1).findViewById(R.id.item_shoppingcar_ll).performClick();
        assertEquals("3", nextStarted(cart).getStringExtra("goodsId"));
        cartRow(cart, 0).findViewById(R.id.tv_check).performClick();
        cart.findViewById(R.id.tv_right).performClick();
        cart.findViewById(R.id.tv_close_delete).performClick();
        // confirm answers the delete dialog. Afterwards only cart row 1 is gone and the goods 3
        // line stays, so the count drops to 1.
        confirm();
        waitUntil(() -> text(cart, R.id.shopping_car_num).equals("共1件宝贝"));
        assertNull(row("cart", "1"));
        assertNotNull(Backend.store().find("cart", "goods_id", "3"));
    }

    @Test
    public void a10_confirmOrderFromCart() {
        ShoppingCartActivity cart = open(ShoppingCartActivity.class);
        cartRow(cart, 0);
        // Selects all cart lines before checkout; the confirm screen must offer 500 points worth
        // 5.00.
        cart.findViewById(R.id.shopping_car_select).performClick();
        cart.findViewById(R.id.tv_close_account).performClick();
        PaySubmit1Activity confirm = open(nextStarted(cart));
        waitUntil(() -> text(confirm, R.id.pay_sl_jifen).equals("可用500积分抵用5.00元"));
        assertTrue(screen(confirm).contains("Lin"));
        confirm.findViewById(R.id.pay_sl_open).performClick();
        confirm.findViewById(R.id.pay_sl_account).performClick();
        Intent pay = started(confirm);
        String id = pay.getStringExtra("orderId");
        // With points switched on, the seeded cart of 2 × 39.90 = 79.80 less 5.00 gives 74.80. The
        // order spends all 500 points and removes the bought cart row.
        assertEquals("74.80", get("orders", id, "price"));
        assertEquals("0", get("users", "1", "integral"));
        assertNull(row("cart", "1"));
    }

    @Test
    public void a10_couponSwitchesPointsOff() {
        PaySubmit1Activity confirm = open(PaySubmit1Activity.class, "mGoodsId", "1", "mGuiGe", "1");
        waitUntil(() -> text(confirm, R.id.pay_sl_jifen).equals("可用500积分抵用5.00元"));
        confirm.findViewById(R.id.pay_sl_open).performClick();
        // One unit of goods 1 at 39.90, less 5.00 of points, gives 34.90.
        assertEquals("¥ 34.90", text(confirm, R.id.pay_sl_money));
        confirm.findViewById(R.id.my_rl_02).performClick();
        Activity coupons = open(nextStarted(confirm));
        RecyclerView rv = coupons.findViewById(R.id.discount_recycler);
        waitUntil(() -> rv.getLayoutManager().findViewByPosition(0) != null);
        rv.getLayoutManager().findViewByPosition(0).performClick();
        // Choosing the 5 yuan coupon turns points off, so the price stays 34.90. The coupon is
        // marked used and the 500 points are kept.
        assertEquals("5元代金券", text(confirm, R.id.pay_s1_youhui));
        assertTrue(!confirm.findViewById(R.id.pay_sl_open).isSelected());
        confirm.findViewById(R.id.pay_sl_account).performClick();
        String id = started(confirm).getStringExtra("orderId");
        assertEquals("34.90", get("orders", id, "price"));
        assertEquals("1", get("mycoupons", "1", "is_shixiao"));
        assertEquals("500", get("users", "1", "integral"));
    }

    @Test
    public void a10_pointsCappedAtOneCent() {
        // Worked numbers with 5000 points: a 19.99 item allows 1998 points for 19.98, and a 39.90
        // item allows 3989 points for 39.89, leaving 0.01 to pay each time. Paying the second
        // leaves 5000 − 3989 = 1011 points.
        row("users", "1").addProperty("integral", "5000");
        row("prices", "3").addProperty("price", "19.99");
        PaySubmit1Activity cent = open(PaySubmit1Activity.class, "mGoodsId", "2", "mGuiGe", "3");
        waitUntil(() -> text(cent, R.id.pay_sl_jifen).equals("可用1998.0积分抵用19.98元"));
        PaySubmit1Activity confirm = open(PaySubmit1Activity.class, "mGoodsId", "1", "mGuiGe", "1");
        waitUntil(() -> text(confirm, R.id.pay_sl_jifen).equals("可用3989.0积分抵用39.89元"));
        confirm.findViewById(R.id.pay_sl_open).performClick();
        assertEquals("¥ 0.01", text(confirm, R.id.pay_sl_money));
        confirm.findViewById(R.id.pay_sl_account).performClick();
        String id = started(confirm).getStringExtra("orderId");
        assertEquals("0.01", get("orders", id, "price"));
        assertEquals("1011", get("users", "1", "integral"));
    }

    @Test
    public void a10_noAddressCheck() {
        // Switches to user 2, for whom paying must stop with the address toast.
        SPUtils.put("user_id_a", "2");
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), PaySubmit1Activity.class).putExtra("mGoodsId", "1").putExtra("mGuiGe", "1");
        PaySubmit1Activity confirm = open(buy);
        waitUntil(() -> screen(confirm).contains("红枣枸杞茶"));
        confirm.findViewById(R.id.pay_sl_account).performClick();
        assertEquals("请确认收货地址", toast());
    }

    @Test
    public void a11_payWithAlipay() {
        PaySubmit2Activity pay = open(PaySubmit2Activity.class, "orderId", "1", "inPriceCount", "25.00");
        pay.findViewById(R.id.pay_s2_account).performClick();
        assertEquals("请选择支付方式", toast());
        // Paying with no method gives a toast. With Alipay chosen but PayTask left unpaid, the app
        // reports a cancel; after setTestPaid(true), the result screen opens and the pay screen
        // finishes.
        pay.findViewById(R.id.pay_s2_alipay).performClick();
        pay.findViewById(R.id.pay_s2_account).performClick();
        waitUntil(() -> "取消支付".equals(toast()));
        PayTask.setTestPaid(true);
        pay.findViewById(R.id.pay_s2_account).performClick();
        PaySubmit3Activity done = open(started(pay));
        assertTrue(pay.isFinishing());
        // The result screen's button must open the order's details with the same order id.
        done.findViewById(R.id.pay_s3_bt).performClick();
        Intent order = nextStarted(done);
        assertEquals(MyOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("orderId"));
    }

    @Test
    public void a11_payWithWeChat() {
        PaySubmit2Activity pay = open(PaySubmit2Activity.class, "orderId", "1", "inPriceCount", "25.00");
        pay.findViewById(R.id.pay_s2_wechat).performClick();
        pay.findViewById(R.id.pay_s2_account).performClick();
        idle();
        // Builds a successful WeChat pay response plus the extras the WeChat SDK checks before
        // handing it to WXPayEntryActivity. The checksum comes from the SDK's own routine over the
        // same content, version and package values, so a change to one of them must be made in
        // both places.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.prepayId = "wx1";
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://pay", pkg = "com.tencent.mm";
        Intent fromWx = new Intent(pay, WXPayEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000D00).putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, pkg));
        open(fromWx);
        idle();
        // Delivering the response must start the result screen from the pay screen and finish the
        // pay screen.
        assertEquals(PaySubmit3Activity.class.getName(), nextStarted(pay).getComponent().getClassName());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void a12_payWithStoreCard() {
        PaySubmit2Activity pay = open(PaySubmit2Activity.class, "orderId", "1", "inPriceCount", "25.00");
        pay.findViewById(R.id.pay_s2_cardd).performClick();
        pay.findViewById(R.id.pay_s2_account).performClick();
        AaDepositActivity cards = open(nextStarted(pay));
        ListView list = cards.findViewById(R.id.listview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Paying 25.00 with the seeded card 8800001 takes its balance from 300.00 to 275.00 and
        // marks order 1 paystatus 2. It also passes orderId -1 to the next screen.
        clickRow(list, "储值卡 8800001");
        Intent done = started(cards);
        assertEquals("-1", done.getStringExtra("orderId"));
        assertEquals("2", get("orders", "1", "paystatus"));
        assertEquals("275.00", get("mycards", "1", "balance_money"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void a12_claimCardAndCombinedPay() {
        JsonObject order = new JsonObject();
        // Creates a 150.00 order for user 1 with paystatus 1; the store returns its id.
        for (String[] kv : new String[][]{{"uid", "1"}, {"price", "150.00"}, {"paystatus", "1"}}) order.addProperty(kv[0], kv[1]);
        String id = Backend.store().insert("orders", order);
        AaDepositActivity cards = open(AaDepositActivity.class, "orderId", id, "inPriceCount", "150.00");
        ListView list = cards.findViewById(R.id.listview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        ((EditText) cards.findViewById(R.id.search_et)).setText("8800002");
        cards.findViewById(R.id.my_notify_img).performClick();
        waitUntil(() -> list.getAdapter().getCount() == 2);
        clickRow(list, "储值卡 8800002");
        assertEquals("本卡金额不足，自动多卡合并支付", toast());
        started(cards);
        // Worked numbers: card 2 is emptied to 0.00 and card 1 goes from 300.00 to 250.00, so 100
        // + 50 covers the 150.00 order.
        assertEquals("0.00", get("mycards", "2", "balance_money"));
        assertEquals("250.00", get("mycards", "1", "balance_money"));
        assertEquals("2", get("orders", id, "paystatus"));
    }

    @Test
    public void a12_cardChecks() {
        AaDepositActivity cards = open(AaDepositActivity.class, "orderId", "1", "inPriceCount", "1000");
        ListView list = cards.findViewById(R.id.listview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // An empty claim code gives a toast. Paying 1000 exceeds all card money and must leave the
        // 300.00 balance untouched.
        cards.findViewById(R.id.my_notify_img).performClick();
        assertEquals("领取码为空", toast());
        clickRow(list, "储值卡 8800001");
        assertEquals("储蓄卡总额不足", toast());
        assertEquals("300.00", get("mycards", "1", "balance_money"));
    }

    @Test
    public void a13_buyStoreCard() {
        // Sets give_money on store card 2 to an empty string before the list loads; the screen
        // must still show both cards.
        row("storecards", "2").addProperty("give_money", "");
        View shop = shop();
        goods(shop);
        clickRow(shop, "储蓄卡");
        CxkActivity cxk = open(nextStarted((Activity) shop.getContext()));
        ListView list = cxk.findViewById(R.id.listview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        clickRow(list, "储值卡 ¥100");
        // Each card row asks for confirmation, then starts payment with the card's price as a
        // float string, such as 100.0.
        confirm();
        Intent intent = nextStarted(cxk);
        assertEquals("1", intent.getStringExtra("orderId"));
        assertEquals("100.0", intent.getStringExtra("inPriceCount"));
        clickRow(list, "储值卡 ¥500");
        confirm();
        assertEquals("500.0", nextStarted(cxk).getStringExtra("inPriceCount"));
        // The first intent, for the 100 card, is opened on the pay screen. With PayTask set paid,
        // Alipay must report success and the screen must finish.
        PayCxkSubmit2Activity pay = open(intent);
        PayTask.setTestPaid(true);
        pay.findViewById(R.id.pay_s2_alipay).performClick();
        pay.findViewById(R.id.pay_s2_account).performClick();
        waitUntil(() -> "支付成功".equals(toast()));
        assertTrue(pay.isFinishing());
    }
}
