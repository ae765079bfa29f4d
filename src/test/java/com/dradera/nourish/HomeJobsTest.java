/*
 * Runs the home tab and the health features end to end: home lists and refresh, the first-run
 * tour, search history, health cases, the lecture hall and course pages, the seasonal, symptom and
 * constitution flows, the health report, service texts, course payment and the face camera. Most
 * tests open MainActivity through home, then use follow to launch each started intent as a real
 * activity. They check screen text, adapter counts from count, toasts and Backend.store() rows.
 * reopenClicks and unpay reset static state between tests: ButterKnife's click gate and the
 * payment SDK's test flag.
 */
package com.dradera.nourish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.dradera.nourish.utils.SPUtils;
import com.dradera.nourish.view.a.activity.ADepositActivity;
import com.dradera.nourish.view.a.activity.NewPaySubmit2Activity;
import com.dradera.nourish.view.a.activity.PaySubmit3Activity;
import com.dradera.nourish.view.c.CFragment;
import com.dradera.nourish.view.c.activity.NourishNext1Activity;
import com.dradera.nourish.view.c.activity.NourishNext2Activity;
import com.dradera.nourish.view.c.activity.NourishNext3Activity;
import com.dradera.nourish.view.c.activity.NourishNext41Activity;
import com.dradera.nourish.view.c.activity.NourishNext4Activity;
import com.dradera.nourish.view.c.activity.NourishNext5Activity;
import com.dradera.nourish.view.c.activity.NourishNext6Activity;
import com.dradera.nourish.view.c.activity.NourishNext7Activity;
import com.dradera.nourish.view.c.ui.activity.SearchActivity;
import com.dradera.nourish.view.c.ui.consultation.ConsultationActivity;
import com.dradera.nourish.view.c.ui.consultation.ConsultationInfoActivity;
import com.dradera.nourish.view.c.ui.hall.ExcellentUnfoActivity;
import com.dradera.nourish.view.c.ui.hall.HallOrderActivity;
import com.dradera.nourish.view.c.ui.hall.HealthLectureHallActivity;
import com.dradera.nourish.view.c.ui.hall.ProductDetailActivity;
import com.dradera.nourish.view.c.ui.hall.fragment.ExcellentFragment3;
import com.dradera.nourish.view.c.ui.hall.fragment.ExcellentFragment;
import com.dradera.nourish.view.c.ui.health.HealthReportOneActivity;
import com.dradera.nourish.view.c.ui.health.SymptomsActivity;
import com.dradera.nourish.view.c.ui.health.TextRecordInfoActivity;
import com.dradera.nourish.view.c.ui.nourish.FuWuActivity;
import com.dradera.nourish.view.c.ui.nourish.cameravideo.CameraVideoActivity;
import com.dradera.nourish.widget.GuideView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Jobs of the home tab and the health features (inventory/jobs.md §3.6). */
public class HomeJobsTest extends AppTestBase {

    /** ButterKnife lets one click through per main-loop turn; a click at the end of the last test left it shut. */
    @Before
    public void reopenClicks() throws Exception {
        // The enabled field is static, so setting it through reflection with a null receiver
        // reopens the gate for every DebouncingOnClickListener before each test.
        java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    @After
    public void unpay() {
        // PayTask's test-paid flag is static. Clearing it after each test stops one test's
        // simulated payment from carrying into the next.
        com.alipay.sdk.app.PayTask.setTestPaid(false);
    }

    /**
     * tourSeen stores user_tip -1, the same value c2 expects after the tour is dismissed, so the
     * guide overlay is not shown. idle() runs after openMain so the home lists can start loading.
     */
    private MainActivity home(boolean tourSeen) {
        if (tourSeen) SPUtils.put("user_tip", "-1");
        MainActivity main = openMain();
        idle();
        return main;
    }

    /**
     * Waits for a to start an activity of class c, launches that intent as a real activity and
     * returns it.
     */
    private static <T extends Activity> T follow(Activity a, Class<T> c) {
        return start(waitStarted(a, c), c);
    }

    /**
     * Returns -1 when the list or its adapter does not exist yet, so a wait for a real count
     * cannot match before the list is built.
     */
    private static int count(AdapterView<?> l) {
        return l == null || l.getAdapter() == null ? -1 : l.getAdapter().getCount();
    }

    /**
     * Looks for the my_gradview grid inside the first fragment of the given class that has a view.
     * It returns null until such a fragment exists, and count turns that null into -1.
     */
    private static AdapterView<?> grid(FragmentActivity a, Class<?> fragment) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (fragment.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.my_gradview);
        return null;
    }

    /**
     * IME_ACTION_SEARCH submits the text as the keyboard's search key would.
     */
    private static void search(Activity a, String text) {
        EditText et = a.findViewById(R.id.search_et);
        et.setText(text);
        et.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void c1_homePageAndPullToRefresh() {
        MainActivity main = home(true);
        ListView courses = main.findViewById(R.id.listview);
        // The home tab expects two courses, three entries in fo_listview, two consults and a
        // visible unread-notice marker.
        waitUntil(() -> count(courses) == 2 && count(main.findViewById(R.id.fo_listview)) == 3);
        assertEquals(2, count(main.findViewById(R.id.consult_listview)));
        assertTrue(screen(main).contains("四季饮食"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_notify).getVisibility());
        // Removes the second course and marks the first notice read directly in the store. The
        // pull-to-refresh must then drop the course list to one.
        Backend.store().list("courses").remove(1);
        Backend.store().list("notices").get(0).addProperty("isread", "1");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) main.findViewById(R.id.refresh_layout)).autoRefresh();
        waitUntil(() -> count(courses) == 1);
        // The notice marker is checked only after switching to tab one and back to tab three, not
        // after the refresh.
        main.findViewById(R.id.tab_one_btn).performClick();
        main.findViewById(R.id.tab_three_btn).performClick();
        waitUntil(() -> main.findViewById(R.id.my_notify).getVisibility() == View.GONE);
        // The remaining course has id 1, which is passed on as the id extra.
        item(courses, 0).performClick();
        assertEquals("1", nextStarted(main).getStringExtra("id"));
    }

    @Test
    public void c2_firstRunTour() {
        // With no user_tip stored the tour runs: line1 stays GONE and the GuideView is the last
        // child of the decor view.
        MainActivity main = home(false);
        assertEquals(View.GONE, main.findViewById(R.id.line1).getVisibility());
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        View guide = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(guide instanceof GuideView);
        // Tapping tv_title saves user_tip -1, shows line1, detaches the guide and opens
        // ConsultationActivity.
        guide.findViewById(R.id.tv_title).performClick();
        assertEquals("-1", SPUtils.get("user_tip", "1"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.line1).getVisibility());
        assertNull(guide.getParent());
        assertEquals(ConsultationActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void c3_searchWithHistory() {
        MainActivity main = home(true);
        main.findViewById(R.id.search_tv).performClick();
        SearchActivity s = follow(main, SearchActivity.class);
        ViewGroup history = s.findViewById(R.id.fl_history);
        // One seeded search shows as a history chip.
        waitUntil(() -> history.getChildCount() == 1);
        // An empty query gives the enter-something toast. "菊花" finds one result and adds a second
        // history chip.
        search(s, "");
        assertEquals("请输入搜索内容", toast());
        search(s, "菊花");
        ListView results = s.findViewById(R.id.listview);
        waitUntil(() -> count(results) == 1 && history.getChildCount() == 2);
        item(results, 0).performClick();
        // The single result is goods 2.
        assertEquals("2", nextStarted(s).getStringExtra("goodsId"));
        // Clearing the history asks for confirmation, then removes every chip and every searches
        // row.
        s.findViewById(R.id.tv_clear).performClick();
        confirm();
        waitUntil(() -> history.getChildCount() == 0);
        assertTrue(Backend.store().list("searches").isEmpty());
    }

    @Test
    public void c5_c6_healthCasesAndCaseDetail() {
        MainActivity main = home(true);
        main.findViewById(R.id.tv_consul_li).performClick();
        ConsultationActivity list = follow(main, ConsultationActivity.class);
        ListView lv = list.findViewById(R.id.listview);
        // Two health cases are listed. Searching narrows them to one, and its detail page lists
        // two goods.
        waitUntil(() -> count(lv) == 2);
        search(list, "喝茶");
        waitUntil(() -> count(lv) == 1);
        item(lv, 0).performClick();
        ConsultationInfoActivity info = follow(list, ConsultationInfoActivity.class);
        ListView goods = info.findViewById(R.id.listview);
        waitUntil(() -> count(goods) == 2);
        assertTrue(screen(info).contains("营养师"));
        // Row 1 is the second goods, so goodsId 2 is passed on.
        item(goods, 1).performClick();
        assertEquals("2", nextStarted(info).getStringExtra("goodsId"));
    }

    @Test
    public void c11_seasonalRecommendations() {
        MainActivity main = home(true);
        // The first home icon opens the seasonal list titled four-season nourishment, with three
        // goods.
        main.findViewById(R.id.iv_c1).performClick();
        NourishNext7Activity next7 = follow(main, NourishNext7Activity.class);
        RecyclerView rv = next7.findViewById(R.id.next7_recycler);
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("四季滋养推荐", ((TextView) next7.findViewById(R.id.tv_title)).getText().toString());
        // Adding the first goods shows the added toast, and the first cart row then reads num 3.
        item(rv, 0).findViewById(R.id.item_goods_add).performClick();
        waitUntil(() -> "添加成功".equals(toast()));
        assertEquals("3", Backend.store().list("cart").get(0).get("num").getAsString());
    }

    @Test
    public void c12_symptomWizardChecks() {
        MainActivity main = home(true);
        main.findViewById(R.id.iv_c2).performClick();
        NourishNext1Activity next1 = follow(main, NourishNext1Activity.class);
        // Age is checked before sex. Confirming with nothing filled gives the age toast, and with
        // age 1 but no sex it gives the sex toast.
        next1.findViewById(R.id.next1_confirm).performClick();
        assertEquals("请输入您的年龄", toast());
        type(next1, R.id.next1_age, "1");
        next1.findViewById(R.id.next1_confirm).performClick();
        assertEquals("请选择您的性别", toast());
    }

    @Test
    public void c12_symptomWizard() {
        MainActivity main = home(true);
        main.findViewById(R.id.iv_c2).performClick();
        NourishNext1Activity next1 = follow(main, NourishNext1Activity.class);
        // Age 30 and male: on the next page next2_2 appears while next2_3 stays INVISIBLE.
        type(next1, R.id.next1_age, "30");
        next1.findViewById(R.id.next1_man).performClick();
        next1.findViewById(R.id.next1_confirm).performClick();
        NourishNext2Activity next2 = follow(next1, NourishNext2Activity.class);
        waitUntil(() -> next2.findViewById(R.id.next2_2).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, next2.findViewById(R.id.next2_3).getVisibility());
        // The first option leads to one detail entry, and confirming leads to two recommendations
        // that include a specific goods.
        next2.findViewById(R.id.next2_1).performClick();
        NourishNext3Activity next3 = follow(next2, NourishNext3Activity.class);
        RecyclerView details = next3.findViewById(R.id.next3_recycler);
        waitUntil(() -> details.getAdapter().getItemCount() == 1);
        next3.findViewById(R.id.next3_confirm).performClick();
        NourishNext7Activity next7 = follow(next3, NourishNext7Activity.class);
        RecyclerView rv = next7.findViewById(R.id.next7_recycler);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(screen(next7).contains("燕窝"));
        // The finished flow is kept as a symptom record. The health report now lists two symptom
        // entries, one more than the single entry in c16, and the second opens its record with the
        // advice and the goods.
        HealthReportOneActivity report = start(HealthReportOneActivity.class);
        RecyclerView symptoms = report.findViewById(R.id.next3_recycler);
        waitUntil(() -> symptoms.getAdapter().getItemCount() == 2);
        item(symptoms, 1).performClick();
        SymptomsActivity record = follow(report, SymptomsActivity.class);
        waitUntil(() -> screen(record).contains("睡前泡脚") && screen(record).contains("燕窝"));
    }

    @Test
    public void c13_constitutionRecommendations() {
        MainActivity main = home(true);
        main.findViewById(R.id.iv_c3).performClick();
        NourishNext4Activity next4 = follow(main, NourishNext4Activity.class);
        RecyclerView list = next4.findViewById(R.id.next4_recycler);
        // Three constitution types are listed. Row 1 leads to two recommendations without the
        // goods that the symptom flow showed.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        item(list, 1).performClick();
        NourishNext7Activity next7 = follow(next4, NourishNext7Activity.class);
        RecyclerView rv = next7.findViewById(R.id.next7_recycler);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertFalse(screen(next7).contains("燕窝"));
    }

    @Test
    public void c14_constitutionTest() {
        MainActivity main = home(true);
        main.findViewById(R.id.iv_c3).performClick();
        NourishNext4Activity next4 = follow(main, NourishNext4Activity.class);
        // next4_select starts the test. Its first page checks sex before going on.
        next4.findViewById(R.id.next4_select).performClick();
        NourishNext41Activity next41 = follow(next4, NourishNext41Activity.class);
        next41.findViewById(R.id.next1_confirm).performClick();
        assertEquals("请选择您的性别", toast());
        next41.findViewById(R.id.next1_woman).performClick();
        next41.findViewById(R.id.next1_confirm).performClick();
        NourishNext5Activity next5 = follow(next41, NourishNext5Activity.class);
        TextView confirm = next5.findViewById(R.id.next5_confirm);
        // The confirm label counts the questions (1/2). An unanswered click gives a choose toast,
        // and on the last question the label reads done.
        waitUntil(() -> confirm.getText().toString().equals("下一题（1/2）"));
        confirm.performClick();
        assertEquals("请选择", toast());
        RecyclerView answers = next5.findViewById(R.id.next5_recycler);
        item(answers, 0).performClick();
        confirm.performClick();
        assertEquals("完成", confirm.getText().toString());
        item(answers, 1).performClick();
        confirm.performClick();
        NourishNext6Activity next6 = follow(next5, NourishNext6Activity.class);
        // The result page shows body traits and the constitution type.
        waitUntil(() -> screen(next6).contains("形体特征"));
        assertTrue(screen(next6).contains("阳虚质"));
        // The test result appears in the report as a second test entry, and its record shows the
        // result title together with the goods.
        HealthReportOneActivity report = start(HealthReportOneActivity.class);
        ListView tests = report.findViewById(R.id.listview);
        waitUntil(() -> count(tests) == 2);
        item(tests, 1).performClick();
        TextRecordInfoActivity record = follow(report, TextRecordInfoActivity.class);
        waitUntil(() -> screen(record).contains("体质测试 温补阳气") && screen(record).contains("燕窝"));
        // next6 is still alive after the report detour, so its confirm can still be clicked and
        // must start the recommendations page.
        next6.findViewById(R.id.next6_confirm).performClick();
        assertEquals(NourishNext7Activity.class.getName(), nextStarted(next6).getComponent().getClassName());
    }

    @Test
    public void c16_c17_c18_healthReportAndRecords() {
        MainActivity main = home(true);
        main.findViewById(R.id.tv_health).performClick();
        HealthReportOneActivity report = follow(main, HealthReportOneActivity.class);
        RecyclerView symptoms = report.findViewById(R.id.next3_recycler);
        // Seeded data gives one symptom entry and one test entry.
        waitUntil(() -> symptoms.getAdapter().getItemCount() == 1);
        ListView tests = report.findViewById(R.id.listview);
        assertEquals(1, count(tests));
        // The test entry opens its record, and the symptom entry opens its advice.
        item(tests, 0).performClick();
        TextRecordInfoActivity record = follow(report, TextRecordInfoActivity.class);
        waitUntil(() -> screen(record).contains("容易疲乏"));
        item(symptoms, 0).performClick();
        SymptomsActivity symptom = follow(report, SymptomsActivity.class);
        waitUntil(() -> screen(symptom).contains("泡脚"));
        // iv_right deletes the symptom record after a confirm and finishes the page, leaving one
        // records row.
        symptom.findViewById(R.id.iv_right).performClick();
        confirm();
        waitUntil(symptom::isFinishing);
        assertEquals(1, Backend.store().list("records").size());
        // next5_confirm closes the report, and back in MainActivity the CFragment is hidden.
        report.findViewById(R.id.next5_confirm).performClick();
        assertTrue(report.isFinishing());
        idle();
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CFragment && f.isHidden()));
    }

    @Test
    public void c19_serviceTexts() {
        // Type 3 shows the privacy text with no agree button.
        FuWuActivity privacy = start(new Intent().putExtra("type", "3"), FuWuActivity.class);
        waitUntil(() -> screen(privacy).contains("Privacy policy."));
        assertEquals(View.GONE, privacy.findViewById(R.id.tv_agree).getVisibility());
        // Type 0 shows the service agreement, and agreeing stores user_ceng 1.
        FuWuActivity mirror = start(new Intent().putExtra("type", "0"), FuWuActivity.class);
        waitUntil(() -> screen(mirror).contains("Service agreement."));
        mirror.findViewById(R.id.tv_agree).performClick();
        assertEquals("1", SPUtils.getString("user_ceng", ""));
    }
    @Test
    public void c4_weChatServiceChat() {
        MainActivity main = home(true);
        // The chat button starts no activity, so the outcome is read from the SDK's log instead.
        main.findViewById(R.id.tv_consultation).performClick();
        assertNull(nextStarted(main));
        // WeChat isn't installed here: the SDK takes the request and stops at its check of the WeChat app.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
    }

    @Test
    public void c7_lectureHall() {
        MainActivity main = home(true);
        main.findViewById(R.id.tv_hat).performClick();
        HealthLectureHallActivity hall = follow(main, HealthLectureHallActivity.class);
        // The first tab's grid holds one course.
        AdapterView<?> tab1 = grid(hall, ExcellentFragment.class);
        waitUntil(() -> count(tab1) == 1);
        ((androidx.viewpager.widget.ViewPager) hall.findViewById(R.id.vp)).setCurrentItem(2);
        AdapterView<?> chips = hall.findViewById(R.id.hor_listview);
        waitUntil(() -> count(chips) == 3 && count(grid(hall, ExcellentFragment3.class)) == 2);
        search(hall, "中医");
        waitUntil(() -> count(grid(hall, ExcellentFragment3.class)) == 1);
        // The search text is cleared so that the chip alone decides the list. Chip 1 must bring up
        // the four-season course.
        type(hall, R.id.search_et, "");
        chips.performItemClick(item(chips, 1), 1, 1);
        waitUntil(() -> texts(item(grid(hall, ExcellentFragment3.class), 0)).contains("四季饮食"));
    }

    @Test
    public void c8_courseLikeAndComment() {
        SPUtils.put("user_id_a", "1");
        // Course 2 is launched through a controller so its lifecycle can be paused, stopped and
        // resumed by hand later.
        org.robolectric.android.controller.ActivityController<ExcellentUnfoActivity> page =
                launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ExcellentUnfoActivity.class).putExtra("id", "2"));
        ExcellentUnfoActivity course = page.get();
        waitUntil(() -> screen(course).contains("支付￥19.90"));
        // Opening course 2 counts a view, so its view field in the store reads 6.
        assertEquals("6", Backend.store().list("courses").get(1).get("view").getAsString());
        // a recommended course opens a second course page, with comments of its own, and back
        item(grid(course, com.dradera.nourish.view.c.ui.hall.fragment.ExcellentDetailFragment.class), 0).performClick();
        Intent next = waitStarted(course, ExcellentUnfoActivity.class);
        // The first page is paused, not finished, while the second page runs, as when a user opens
        // another activity on top.
        page.pause();
        org.robolectric.android.controller.ActivityController<ExcellentUnfoActivity> page2 = launch(next);
        ExcellentUnfoActivity second = page2.get();
        androidx.viewpager.widget.ViewPager pager2 = second.findViewById(R.id.vp);
        // The second course has one comment of its own. A new one must appear on its comment page
        // while the pager keeps two pages.
        waitUntil(() -> screen(second).contains("评论(1)"));
        pager2.setCurrentItem(1);
        waitUntil(() -> screen(second).contains("很实用"));
        second.findViewById(R.id.tv_comment).performClick();
        android.app.Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.et_input)).setText("再看一遍");
        popup.findViewById(R.id.tv_comfirm).performClick();
        waitUntil(() -> screen(second).contains("再看一遍"));
        assertEquals(2, pager2.getAdapter().getCount());
        // The second page pauses and the first page comes back through stop, restart and resume.
        page2.pause();
        page.stop().restart().resume();
        answered();
        // The course is not bought, so starting its video gives the not-purchased toast.
        course.findViewById(R.id.jz_video).findViewById(R.id.start).performClick();
        assertEquals("视频未购买", toast());
        course.findViewById(R.id.shouc).performClick();
        // The collect adds a second zans row.
        waitUntil(() -> Backend.store().list("zans").size() == 2);
        idle();
        course.findViewById(R.id.tv_comment).performClick();
        popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.et_input)).setText(" 好课 ");
        popup.findViewById(R.id.tv_comfirm).performClick();
        waitUntil(() -> screen(course).contains("评论(1)"));
        assertEquals("好课", Backend.store().list("coursecomments").get(2).get("message").getAsString());
        androidx.viewpager.widget.ViewPager pager = course.findViewById(R.id.vp);
        pager.setCurrentItem(1);
        waitUntil(() -> screen(course).contains("好课"));
        // The comment tab lists only this course's comments, not the second course's.
        assertFalse(screen(course).contains("很实用"));
        // Sharing opens a popup window.
        course.findViewById(R.id.fenx).performClick();
        assertTrue(shadowOf(course.getApplication()).getLatestPopupWindow().isShowing());
        // back from the goods page, the course page keeps its two pages
        idle();
        // After the goods page and a full pause, stop, restart and resume, the pager still has two
        // pages and still shows the new comment.
        course.findViewById(R.id.tv_detail).performClick();
        follow(course, ProductDetailActivity.class);
        page.pause().stop().restart().resume();
        answered();
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(screen(course).contains("好课"));
    }

    @Test
    public void c8_coursePageRecreated() {
        SPUtils.put("user_id_a", "1");
        org.robolectric.android.controller.ActivityController<ExcellentUnfoActivity> page =
                launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ExcellentUnfoActivity.class).putExtra("id", "1"));
        waitUntil(() -> screen(page.get()).contains("很实用"));
        // After recreate the page must load course 1 again, with its title and its comment.
        page.recreate();
        answered();
        assertTrue(screen(page.get()).contains("四季饮食"));
        assertTrue(screen(page.get()).contains("很实用"));
    }

    @Test
    public void c9_buyCourseWithPointsByAlipay() {
        SPUtils.put("user_id_a", "1");
        // The user is given 40 points.
        Backend.store().find("users", "id", "1").addProperty("integral", "40");
        ExcellentUnfoActivity course = start(new Intent().putExtra("id", "2"), ExcellentUnfoActivity.class);
        waitUntil(() -> screen(course).contains("支付￥19.90"));
        byText(course.getWindow().getDecorView(), "支付￥19.90").performClick();
        HallOrderActivity order = follow(course, HallOrderActivity.class);
        order.findViewById(R.id.pay_sl_open).performClick();
        // 40 points show as a 0.40 deduction, and the same 40 travels on as the integral extra.
        assertEquals("-¥ 0.40", ((TextView) order.findViewById(R.id.pay_sl_jifendikou)).getText().toString());
        idle();
        order.findViewById(R.id.pay_sl_account).performClick();
        NewPaySubmit2Activity pay = follow(order, NewPaySubmit2Activity.class);
        assertEquals("40", pay.getIntent().getStringExtra("integral"));
        // Paying with no method chosen gives the choose-a-method toast.
        pay.findViewById(R.id.pay_s2_account).performClick();
        assertEquals("请选择支付方式", toast());
        // With the test-paid flag set, paying by Alipay succeeds and the result page receives
        // orderId -1.
        com.alipay.sdk.app.PayTask.setTestPaid(true);
        pay.findViewById(R.id.pay_s2_alipay).performClick();
        pay.findViewById(R.id.pay_s2_account).performClick();
        waitUntil(() -> "支付成功".equals(toast()));
        assertEquals("-1", follow(pay, PaySubmit3Activity.class).getIntent().getStringExtra("orderId"));
    }

    @Test
    public void c9_courseWithoutPoints() {
        SPUtils.put("user_id_a", "1");
        // A course with an empty integral field makes the order page show the no-points label.
        com.dradera.nourish.view.c.ui.bean.ExcellentInfoBean bean = new com.google.gson.Gson().fromJson(
                "{\"coursedata\":{\"id\":\"2\",\"name\":\"中医体质\",\"content\":\"\",\"price\":\"19.90\",\"integral\":\"\"}}",
                com.dradera.nourish.view.c.ui.bean.ExcellentInfoBean.class);
        HallOrderActivity order = start(new Intent().putExtra("collentBeans", bean), HallOrderActivity.class);
        assertEquals("无积分可用", ((TextView) order.findViewById(R.id.pay_sl_jifen)).getText().toString());
    }

    @Test
    public void c9_buyCourseWithStoredValueCard() {
        SPUtils.put("user_id_a", "1");
        // Starts the payment page directly with an amount of 18.9 and 100 points.
        NewPaySubmit2Activity pay = start(new Intent().putExtra("id", "2")
                .putExtra("mycoupon_id", "").putExtra("integral", "100").putExtra("inPriceCount", "18.9"), NewPaySubmit2Activity.class);
        // Choosing the card method and paying opens ADepositActivity, which lists one card.
        pay.findViewById(R.id.pay_s2_cardd).performClick();
        pay.findViewById(R.id.pay_s2_account).performClick();
        ADepositActivity cards = follow(pay, ADepositActivity.class);
        ListView lv = cards.findViewById(R.id.listview);
        waitUntil(() -> count(lv) == 1);
        // Picking that card deducts 18.90 from its balance_money. The extra 18.9 and the constant
        // 18.90 are compared as BigDecimal, so the scales must match for equals to pass, e.g.
        // 100.00 minus 18.90 gives 81.10. Afterwards the user's integral reads 400.
        java.math.BigDecimal before = Backend.store().list("mycards").get(0).get("balance_money").getAsBigDecimal();
        lv.performItemClick(item(lv, 0), 0, 0);
        waitUntil(() -> nextStarted(cards) != null);
        assertEquals(before.subtract(new java.math.BigDecimal("18.90")), Backend.store().list("mycards").get(0).get("balance_money").getAsBigDecimal());
        assertEquals("400", Backend.store().list("users").get(0).get("integral").getAsString());
        // Once bought, course 2 no longer shows its pay button.
        ExcellentUnfoActivity course = start(new Intent().putExtra("id", "2"), ExcellentUnfoActivity.class);
        waitUntil(() -> screen(course).contains("中医体质"));
        assertFalse(screen(course).contains("支付￥19.90"));
    }

    @Test
    public void c10_courseGoods() {
        SPUtils.put("user_id_a", "1");
        ExcellentUnfoActivity course = start(new Intent().putExtra("id", "1"), ExcellentUnfoActivity.class);
        // Course 1's goods page lists one goods.
        waitUntil(() -> screen(course).contains("红枣枸杞茶"));
        course.findViewById(R.id.tv_detail).performClick();
        ProductDetailActivity goods = follow(course, ProductDetailActivity.class);
        ListView lv = goods.findViewById(R.id.listview);
        assertEquals(1, count(lv));
        View item = item(lv, 0);
        // Adding it sets the first cart row's num to 3, and buying passes mGoodsId 1.
        item.findViewById(R.id.tv_add_goods).performClick();
        waitUntil(() -> "添加成功".equals(toast()));
        assertEquals("3", Backend.store().list("cart").get(0).get("num").getAsString());
        item.findViewById(R.id.tv_buy).performClick();
        assertEquals("1", nextStarted(goods).getStringExtra("mGoodsId"));
    }

    @Test
    public void c15_magicMirrorGateThenCamera() throws Exception {
        MainActivity main = home(true);
        // The first tap raises two confirm dialogs, the first of which stores dingwei 1. The
        // agreement page then opens with type 0, and agreeing finishes it.
        main.findViewById(R.id.iv_c4).performClick();
        confirm();
        assertEquals("1", SPUtils.getString("dingwei", ""));
        confirm();
        FuWuActivity agreement = follow(main, FuWuActivity.class);
        assertEquals("0", agreement.getIntent().getStringExtra("type"));
        agreement.findViewById(R.id.tv_agree).performClick();
        assertTrue(agreement.isFinishing());
        // With camera and storage granted, a second tap shows a tip dialog whose ok button opens
        // the camera page.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.iv_c4).performClick();
        android.app.Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.ok).performClick();
        CameraVideoActivity camera = follow(main, CameraVideoActivity.class);
        assertTrue(screen(camera).contains("体侧魔镜"));
        // The surface callback is called by hand so the page carries on as if its preview surface
        // were ready at 720x1280.
        camera.onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 720, 1280);
        camera.findViewById(R.id.video_record).performClick();
        idle();
        // Saving without a photo gives the upload-a-photo toast.
        camera.findViewById(R.id.video_save).performClick();
        waitUntil(() -> "请上传照片".equals(toast()));
        // Once face.jpg is in the cache dir, saving stores one faces row, shows the age on a
        // single labelled line and makes lin2 visible.
        image(new java.io.File(camera.getCacheDir(), "face.jpg"));
        camera.findViewById(R.id.video_save).performClick();
        waitUntil(() -> !Backend.store().list("faces").isEmpty());
        answered();
        assertEquals("年龄：18", text(camera, R.id.tv_age));
        assertFalse(screen(camera).contains("年龄 | "));
        assertEquals(View.VISIBLE, camera.findViewById(R.id.lin2).getVisibility());
        assertEquals(1, Backend.store().list("faces").size());
    }
}
