/*
 * Drives the me tab's secondary screens against the in-process Backend store, one test per job.
 * Each test opens a screen from the DFragment or the payment page, acts on its views, and checks
 * toasts, started intents, rendered text or store rows. openMe sets the shared main field, and
 * meOpens and several tests read started intents from main, so openMe must run before main is
 * used. WebView screens are driven through their Robolectric shadow: loadedUrl reads the last
 * loaded URL, and js calls the page's bridge object by reflection.
 */
package com.dradera.nourish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.dradera.nourish.utils.SPUtils;
import com.dradera.nourish.view.a.activity.PaySubmit1Activity;
import com.dradera.nourish.view.d.DFragment;
import com.dradera.nourish.view.d.ui.foucs.MyUserHomeActivity;
import com.example.qrcode.ScannerActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs D-19 to D-37 of the "me" tab (inventory/jobs.md §3.9): cards, follows, points, coupons, addresses, about. */
public class MeMoreJobsTest extends MeTestBase {

    /**
     * Reassigned on every openMe call, and null until openMe or meOpens has run. Tests read its
     * started intents and its finishing state.
     */
    private MainActivity main;

    /**
     * Opens the me tab through meTab and returns the first DFragment among the main activity's
     * fragments, failing the test if none is attached. That fragment's view holds every me-tab
     * entry clicked below.
     */
    private DFragment openMe() {
        main = (MainActivity) meTab();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof DFragment) return (DFragment) f;
        throw new AssertionError("no DFragment");
    }

    /** Clicks an entry of the me tab and starts the screen it opens. */
    private Activity meOpens(int id) {
        // idle lets the click's start request settle before nextStarted reads it from main, which
        // openMe has just set.
        openMe().getView().findViewById(id).performClick();
        idle();
        return open(nextStarted(main));
    }

    /**
     * Starts the payment screen for goods 3 with spec extra 4 and waits until the product name
     * renders. Callers therefore get a page whose content has loaded; the coupon and address
     * picker tests start from it.
     */
    private static Activity payPage() {
        Intent buy = new Intent().putExtra("mGoodsId", "3").putExtra("mGuiGe", "4");
        Activity pay = start(buy, PaySubmit1Activity.class);
        waitUntil(() -> screen(pay).contains("燕窝"));
        return pay;
    }

    /** Calls what the web page calls on the screen's JS object "local_obj". */
    private static void js(Activity web, String method, String arg) throws Exception {
        // The bridge is looked up among the shadow's registered interfaces. The method is found by
        // name with exactly one String parameter, so a bridge method with any other signature
        // makes getMethod throw NoSuchMethodException.
        Object obj = shadowOf((WebView) web.findViewById(R.id.webview_content)).getJavascriptInterface("local_obj");
        Method m = obj.getClass().getMethod(method, String.class);
        // getMethod only returns public methods, but the class declaring them may itself be
        // non-public, such as an inner or anonymous bridge class. setAccessible lets invoke reach
        // the method in that case.
        m.setAccessible(true);
        m.invoke(obj, arg);
        idle();
    }

    /** Lets the main looper's clock run a frame, so changed lists are laid out again. */
    private static boolean frame() {
        // Advancing the main looper by 50 ms runs posted layout passes. Returning true lets
        // frame() lead an && inside a waitUntil condition, so every poll also advances the clock.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        return true;
    }

    private static String loadedUrl(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.webview_content)).getLastLoadedUrl();
    }

    @Test
    public void d19_logOut() {
        DFragment me = openMe();
        me.getView().findViewById(R.id.account_logout).performClick();
        idle();
        confirm();
        assertEquals("", SPUtils.getString("user_id_a", ""));
        assertEquals("com.dradera.nourish.view.login.activity.LoginActivity", nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void d20_cardsAndClaimByCode() {
        Activity cards = meOpens(R.id.account_brokerage);
        ListView list = cards.findViewById(R.id.listview);
        // The adapter is set only once the list request returns, so the wait checks it for null
        // before counting the single seeded card.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        cards.findViewById(R.id.my_notify_img).performClick();
        assertEquals("领取码为空", toast());
        type(cards, R.id.search_et, "8800002");
        cards.findViewById(R.id.my_notify_img).performClick();
        waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("1", get("mycards", "2", "uid"));
    }

    @Test
    public void d21_cardHistory() {
        Activity cards = meOpens(R.id.account_brokerage);
        ListView list = cards.findViewById(R.id.listview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.getAdapter().getView(0, null, list).performClick();
        Activity info = open(nextStarted(cards));
        waitUntil(() -> screen(info).contains("8800001"));
        assertTrue(screen(info).contains("300.00"));
        assertTrue(screen(info).contains("¥-20.00"));
    }

    @Test
    public void d22_scanToSignInOnDevice() {
        DFragment me = openMe();
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO);
        me.getView().findViewById(R.id.account_device).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        idle();
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        ScannerActivity.setTestResult("DEVICE-42");
        Activity scanner = Robolectric.buildActivity(ScannerActivity.class, scan).setup().get();
        shadowOf(main).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The scan reaches the store asynchronously, so the test waits for the first scans row
        // before checking its device number and user id.
        waitUntil(() -> !Backend.store().list("scans").isEmpty());
        assertEquals("DEVICE-42", Backend.store().list("scans").get(0).get("devicenumber").getAsString());
        assertEquals("1", Backend.store().list("scans").get(0).get("uid").getAsString());
    }

    @Test
    public void d23_peopleAndTopicsIFollow() {
        Activity focus = meOpens(R.id.account_follow);
        waitUntil(() -> screen(focus).contains("Dr. Wang") && screen(focus).contains("春季养生"));
        assertFalse(screen(focus).contains("减脂打卡"));
    }

    @Test
    public void d24_userHomeFollowAndOwnPage() {
        Activity focus = meOpens(R.id.account_follow);
        RecyclerView users = focus.findViewById(R.id.my_follow_recycler);
        // getChildCount counts rows that are laid out, so this waits until the single follow row
        // is attached before clicking it.
        waitUntil(() -> users.getChildCount() == 1);
        users.getChildAt(0).performClick();
        Activity home = open(nextStarted(focus));
        TextView edit = home.findViewById(R.id.user_home_edit);
        RecyclerView posts = home.findViewById(R.id.b_recycler);
        waitUntil(() -> screen(home).contains("Dietitian") && posts.getAdapter().getItemCount() == 1);
        assertEquals("已关注", edit.getText().toString());
        edit.performClick();
        waitUntil(() -> edit.getText().toString().equals("关注"));
        assertTrue(Backend.store().list("follows").isEmpty());
        Intent mine = new Intent().putExtra("mId", "1").putExtra("mName", "Lin");
        Activity own = Robolectric.buildActivity(MyUserHomeActivity.class, mine).setup().get();
        waitUntil(() -> screen(own).contains("Eats well"));
        own.findViewById(R.id.user_home_edit).performClick();
        assertEquals("com.dradera.nourish.view.d.activity.UserInforEditActivity", nextStarted(own).getComponent().getClassName());
    }

    @Test
    public void d25_applyForCounselor() {
        // The user row is edited in place in the store, so the next user request the tab makes
        // sees level 0.
        user("1").addProperty("healthlevel", "0");
        View entry = openMe().getView().findViewById(R.id.account_guwen);
        entry.performClick();
        idle();
        confirm();
        Activity standard = open(nextStarted(main));
        standard.findViewById(R.id.tv_agree).performClick();
        entry.performClick();
        idle();
        Activity counselor = open(nextStarted(main));
        waitUntil(() -> screen(counselor).contains("购买健康设备（1/1）"));
        counselor.findViewById(R.id.tv_ok).performClick();
        // The button stops being clickable once the application goes through, so the wait marks
        // that the request has finished before the store is read.
        waitUntil(() -> !counselor.findViewById(R.id.tv_ok).isClickable());
        assertEquals("1", get("counselors", "1", "issqhealthl"));
        user("1").addProperty("healthlevel", "3");
        entry.performClick();
        idle();
        Activity senior = open(nextStarted(main));
        waitUntil(() -> screen(senior).contains("团队累计支付金额达到5000万（224元/5000万）"));
    }

    @Test
    public void d26_pointsHistoryAndRules() {
        Activity points = meOpens(R.id.account_jifen);
        waitUntil(() -> screen(points).contains("注册奖励"));
        assertTrue(screen(points).contains("500"));
        ((TabLayout) points.findViewById(R.id.integral_Type)).getTabAt(1).select();
        waitUntil(() -> screen(points).contains("兑换课程") && !screen(points).contains("注册奖励"));
        points.findViewById(R.id.integral_selectjifen).performClick();
        Activity rules = open(nextStarted(points));
        waitUntil(() -> screen(rules).contains("100 points = 1 yuan."));
    }

    @Test
    public void d27_collectedCourses() {
        // Only the collected course may appear; the other seeded course must not.
        Activity courses = meOpens(R.id.account_kecheng);
        waitUntil(() -> screen(courses).contains("四季饮食"));
        assertFalse(screen(courses).contains("中医体质"));
    }

    @Test
    public void d28_collectedProducts() {
        // Only the collected product may appear; the other seeded product must not.
        Activity goods = meOpens(R.id.account_shoucang);
        waitUntil(() -> screen(goods).contains("菊花茶"));
        assertFalse(screen(goods).contains("燕窝"));
    }

    @Test
    public void d29_couponsAndRedeemCode() {
        Activity coupons = meOpens(R.id.account_youhui);
        RecyclerView list = coupons.findViewById(R.id.discount_recycler);
        // The seeded user starts with two coupons, so each later count checks that exactly one
        // coupon was added.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        coupons.findViewById(R.id.my_notify_img).performClick();
        assertEquals("领取码为空", toast());
        type(coupons, R.id.search_et, "SAVE20");
        coupons.findViewById(R.id.my_notify_img).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        coupons.findViewById(R.id.my_notify_img).performClick();
        waitUntil(() -> "该兑换码已兑换".equals(toast()));
        type(coupons, R.id.search_et, "NOPE");
        coupons.findViewById(R.id.my_notify_img).performClick();
        waitUntil(() -> "数据不存在".equals(toast()));
    }

    @Test
    public void d30_chooseCouponForOrder() {
        Activity pay = payPage();
        pay.findViewById(R.id.my_rl_02).performClick();
        Activity pick = open(nextStarted(pay));
        RecyclerView list = pick.findViewById(R.id.discount_recycler);
        // Only one coupon is offered for this order, and its row must be laid out before it can be
        // clicked.
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        idle();
        assertTrue(pick.isFinishing());
        assertTrue(screen(pay).contains("5元代金券"));
        assertTrue(screen(pay).contains("¥ 194.00"));
    }

    @Test
    public void d31_addDefaultAddress() {
        openMe().getView().findViewById(R.id.account_address).performClick();
        ActivityController<Activity> listing = launch(nextStarted(main));
        Activity list = listing.get();
        RecyclerView rows = list.findViewById(R.id.address_recycler);
        waitUntil(() -> rows.getChildCount() == 1);
        list.findViewById(R.id.address_add).performClick();
        Activity edit = open(nextStarted(list));
        type(edit, R.id.address_edit_name, "Mei");
        type(edit, R.id.address_edit_phone, "13700000000");
        edit.findViewById(R.id.address_edit_area).performClick();
        // byText finds the area dialog's confirm button by its label in the dialog's decor view,
        // accepting the picker's current selection.
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        type(edit, R.id.address_edit_detail, "长安街 2 号");
        edit.findViewById(R.id.address_edit_open).performClick();
        edit.findViewById(R.id.address_save).performClick();
        waitUntil(edit::isFinishing);
        // Cycling pause and resume runs the list activity's resume callbacks. frame() in the wait
        // then advances the clock on each poll, so the changed rows are laid out before the text
        // check.
        listing.pause().resume();
        waitUntil(() -> frame() && screen(list).contains("北京市/北京市/东城区 长安街 2 号"));
        assertEquals("0", get("addresses", "1", "ismoren"));
        assertEquals("1", Backend.store().find("addresses", "name", "Mei").get("ismoren").getAsString());
    }

    @Test
    public void d31_editAndDeleteAddress() {
        Activity list = meOpens(R.id.account_address);
        RecyclerView rows = list.findViewById(R.id.address_recycler);
        waitUntil(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.address_bus_edit).performClick();
        Activity edit = open(nextStarted(list));
        type(edit, R.id.address_edit_detail, "文三路 9 号");
        edit.findViewById(R.id.address_save).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("文三路 9 号", get("addresses", "1", "address"));
        assertEquals("1", get("addresses", "1", "ismoren"));
        rows.getChildAt(0).performClick();
        Activity again = open(nextStarted(list));
        again.findViewById(R.id.tv_right).performClick();
        idle();
        confirm();
        waitUntil(again::isFinishing);
        assertTrue(Backend.store().list("addresses").isEmpty());
    }

    @Test
    public void d31_addressChecks() {
        Activity list = meOpens(R.id.account_address);
        waitUntil(() -> screen(list).contains("文三路 1 号"));
        list.findViewById(R.id.address_add).performClick();
        Activity page = open(nextStarted(list));
        String[] toasts = {"请输入联系人", "请输入联系电话", "请选择所在地区"};
        int[] fields = {R.id.address_edit_name, R.id.address_edit_phone};
        // Each save must toast the first missing field, in the order name, phone, area. After a
        // toast the matching field gets "x", so the next click reaches the next check. The area
        // has no text field, so i < fields.length skips typing for it. Trace: i=0 toasts the name
        // prompt and types a name, i=1 toasts the phone prompt and types a phone, i=2 toasts the
        // area prompt and types nothing.
        for (int i = 0; i < toasts.length; i++) {
            page.findViewById(R.id.address_save).performClick();
            assertEquals(toasts[i], toast());
            if (i < fields.length) type(page, fields[i], "x");
        }
        // Picking an area through the dialog leaves only the detail line empty, which the final
        // toast names.
        page.findViewById(R.id.address_edit_area).performClick();
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        page.findViewById(R.id.address_save).performClick();
        assertEquals("请输入详细地址", toast());
    }

    @Test
    public void d32_chooseAddressForOrder() {
        // A second, non-default address is inserted before the pay page opens. The page therefore
        // still shows the seeded default, the picker lists two rows, and tapping the second
        // returns the inserted address.
        Backend.store().insert("addresses", JsonParser.parseString("{\"uid\":\"1\",\"name\":\"Mei\",\"phone\":\"13700000000\","
                + "\"area\":\"上海市 上海市 徐汇区\",\"address\":\"漕溪路 2 号\",\"ismoren\":\"0\"}").getAsJsonObject());
        Activity pay = payPage();
        assertTrue(screen(pay).contains("文三路 1 号"));
        pay.findViewById(R.id.pay_sl_ll).performClick();
        Activity pick = open(nextStarted(pay));
        RecyclerView rows = pick.findViewById(R.id.address_recycler);
        waitUntil(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();
        idle();
        assertTrue(pick.isFinishing());
        assertTrue(screen(pay).contains("漕溪路 2 号"));
    }

    @Test
    public void d33_shareTheApp() throws Exception {
        Activity web = meOpens(R.id.account_share);
        // Sharing loads the share page with type 1 for user 1. The page's onShare bridge call must
        // copy the same link with type 2, and onReturn finishes the screen.
        assertEquals("https://203.0.113.10/#/share/?uid=1&type=1", loadedUrl(web));
        js(web, "onShare", "");
        assertEquals("https://203.0.113.10/#/share/?uid=1&type=2", copiedShareLink());
        js(web, "onReturn", "");
        assertTrue(web.isFinishing());
    }

    @Test
    public void d34_myTeam() {
        Activity web = meOpens(R.id.account_tuandui);
        assertEquals("https://203.0.113.10/#/myTeam/?uid=1", loadedUrl(web));
    }

    @Test
    public void d35_redPacketsWithdraw() throws Exception {
        Activity web = meOpens(R.id.account_yongjin);
        assertEquals("https://203.0.113.10/#/?uid=1", loadedUrl(web));
        WebView view = web.findViewById(R.id.webview_content);
        int shown = org.robolectric.shadows.ShadowToast.shownToastCount();
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://pages.example/", null);
        js(web, "WeChatMerchantTransfer", "mch_id=1&package=x");
        assertEquals(shown, org.robolectric.shadows.ShadowToast.shownToastCount());
        shadowOf(view).getWebViewClient().onPageStarted(view, loadedUrl(web), null);
        js(web, "WeChatMerchantTransfer", "mch_id=1&package=x");
        assertEquals("提现成功", toast());
    }

    @Test
    public void d36_aboutVersionAndAgreements() {
        Activity about = meOpens(R.id.account_we);
        waitUntil(() -> screen(about).contains("Nourish: health and shopping."));
        assertTrue(screen(about).contains("当前版本" + BuildConfig.VERSION_NAME));
        about.findViewById(R.id.tv1).performClick();
        assertEquals("2", nextStarted(about).getStringExtra("type"));
        about.findViewById(R.id.tv2).performClick();
        Activity privacy = open(nextStarted(about));
        waitUntil(() -> screen(privacy).contains("隐私政策"));
    }

    @Test
    public void d37_feedback() {
        Activity page = meOpens(R.id.account_opinion);
        page.findViewById(R.id.proposal_ok).performClick();
        assertEquals("请留下您的宝贵意见", toast());
        type(page, R.id.proposal_edit, "多一些食谱");
        page.findViewById(R.id.proposal_ok).performClick();
        waitUntil(page::isFinishing);
        assertEquals("提交成功", toast());
        assertEquals("多一些食谱", Backend.store().list("feedback").get(0).get("message").getAsString());
    }
}
