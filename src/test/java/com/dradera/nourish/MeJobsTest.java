/*
 * Checks the me tab: profile counts and pull-to-refresh, background and avatar uploads, profile
 * edits through a popup and a picker, notification categories and their detail screens, the user's
 * note lists, actions on one post, and footprints. Tests seed or read rows in Backend.store() and
 * move between screens by clicking views. Each started Intent is followed into its own activity
 * before asserting. Counts such as one invitation, and titles such as the first note, depend on
 * the store's starting rows for user 1.
 */
package com.dradera.nourish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import backend.Backend;

import com.dradera.nourish.utils.SPUtils;
import com.dradera.nourish.view.d.activity.MyOrderDetailsActivity;
import com.dradera.nourish.view.d.activity.NoticeMessageActivity;
import com.dradera.nourish.view.d.activity.NoticeMessageGzActivity;
import com.dradera.nourish.view.d.activity.NoticeMessagepreActivity;
import com.dradera.nourish.view.d.activity.NoticeSvericeActivity;
import com.dradera.nourish.view.d.activity.NotifyActivity;
import com.dradera.nourish.view.d.activity.UserInforEditActivity;
import com.dradera.nourish.view.d.activity.WebViewActivity;
import com.dradera.nourish.view.d.ui.activity.BrowseActivity;
import com.dradera.nourish.view.d.ui.activity.NotesActivity;
import com.dradera.nourish.view.d.ui.activity.NotesInfoActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs D-1 to D-7 of the "me" tab (inventory/jobs.md §3.9): profile, notices, posts, footprints. */
public class MeJobsTest extends MeTestBase {

    /** The list of a tab of NotesActivity, shown by swiping to it. */
    static View notesPage(NotesActivity a, int tab) {
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(tab);
        // Lets the pager create the tab's fragment before its view is read. The fragment is then
        // taken by tab index, so this needs the fragment list to hold one fragment per tab, in tab
        // order.
        idle();
        return a.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.b_recycler);
    }

    /**
     * Adding an unpublished post (isfb 0) for user 1 and refreshing raises my_cg to 1 while
     * my_invitation stays at 1. So such posts count toward my_cg and not toward my_invitation.
     */
    @Test
    public void d1_profileSummaryAndRefresh() {
        Activity main = meTab();
        waitUntil(() -> main.findViewById(R.id.my_notify).getVisibility() == View.VISIBLE);
        assertEquals("1", text(main, R.id.my_invitation));
        assertEquals("1", text(main, R.id.my_discuss));
        assertEquals("1", text(main, R.id.my_reply));
        assertEquals("初级调养师", text(main, R.id.tv_healthleve));
        assertEquals("调养师权益说明", text(main, R.id.account_guwen));
        JsonObject draft = new JsonObject();
        draft.addProperty("userhome_id", "1");
        draft.addProperty("isfb", "0");
        Backend.store().insert("posts", draft);
        ((SmartRefreshLayout) main.findViewById(R.id.d_refresh)).autoRefresh();
        waitUntil(() -> text(main, R.id.my_cg).equals("1"));
        assertEquals("1", text(main, R.id.my_invitation));
    }

    /**
     * The upload row whose url equals user 1's new image must carry field image, which ties the
     * background change to a stored upload.
     */
    @Test
    public void d2_changeBackground() throws Exception {
        Activity main = meTab();
        grantGallery();
        click(main, R.id.user_home_imgbg);
        confirm();
        pickImage(main);
        waitUntil(() -> "修改成功".equals(toast()));
        assertEquals("image", Backend.store().find("uploads", "url", user("1").get("image").getAsString()).get("field").getAsString());
    }

    /**
     * Name, email and the picked avatar are saved together by tv_right. The stored avatar is
     * checked only for its upload/ prefix.
     */
    @Test
    public void d3_editProfileAndAvatar() throws Exception {
        Activity main = meTab();
        click(main, R.id.my_photo);
        UserInforEditActivity a = start(started(main, UserInforEditActivity.class), UserInforEditActivity.class);
        waitUntil(() -> text(a, R.id.user_infor_et_name).equals("Lin"));
        type(a, R.id.user_infor_et_name, "Lin Mei");
        type(a, R.id.com_address_edit, "mei@example.com");
        SPUtils.put("dingwei", "1");
        grantGallery();
        click(a, R.id.user_infor_rl_photo);
        pickImage(a);
        click(a, R.id.tv_right);
        waitUntil(a::isFinishing);
        assertEquals("保存成功", toast());
        assertEquals("Lin Mei", user("1").get("name").getAsString());
        assertEquals("mei@example.com", user("1").get("email").getAsString());
        assertTrue(user("1").get("avatar").getAsString().startsWith("upload/"));
    }

    /**
     * Confirming the sex popup with nothing chosen gives the choose-category toast. Choosing grid
     * item 1 then sets 女. The area picker's confirm is clicked without scrolling, which yields its
     * first entry, 北京市/北京市/东城区.
     */
    @Test
    public void d3_sexCheckAndPickers() {
        UserInforEditActivity a = start(UserInforEditActivity.class);
        waitUntil(() -> text(a, R.id.user_infor_et_name).equals("Lin"));
        click(a, R.id.tv_sex);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.tv_comfirm).performClick();
        idle();
        assertEquals("请选择类目", toast());
        // The grid has no child views to click until it is measured and laid out.
        pop.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pop.layout(0, 0, 480, 800);
        ((AdapterView<?>) pop.findViewById(R.id.gv_type)).getChildAt(1).findViewById(R.id.ll_item).performClick();
        pop.findViewById(R.id.tv_comfirm).performClick();
        assertEquals("女", text(a, R.id.tv_sex));
        click(a, R.id.address_tv_area);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> ok = new ArrayList<>();
        // The picker's confirm button is found by its visible text 确定 rather than by id.
        picker.findViewsWithText((ArrayList<View>) ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        assertEquals("北京市/北京市/东城区", text(a, R.id.address_tv_area));
        click(a, R.id.tv_right);
        waitUntil(a::isFinishing);
        assertEquals("女", user("1").get("sex").getAsString());
        assertEquals("北京市/北京市/东城区", user("1").get("house").getAsString());
    }

    /**
     * Rows 0 to 3 of the notification list open NoticeMessageActivity, NoticeMessagepreActivity,
     * NoticeMessageGzActivity and NoticeSvericeActivity in turn. Row 0's summary shows one update
     * and row 2's a new follower.
     */
    @Test
    public void d4_notificationsByCategory() {
        NotifyActivity n = start(NotifyActivity.class);
        View list = n.findViewById(R.id.notify_recycler);
        waitUntil(() -> all(item(list, 0)).contains("更新1条"));
        assertTrue(all(item(list, 2)).contains("关注了你"));
        item(list, 0).performClick();
        NoticeMessageActivity orders = start(started(n, NoticeMessageActivity.class), NoticeMessageActivity.class);
        View row = item(orders.findViewById(R.id.notice_msg_recycler), 0);
        assertTrue(all(row).contains("您的订单已发货"));
        // Opening the list alone sets isread on notice 1; no row has been clicked yet.
        assertEquals("1", Backend.store().find("notices", "id", "1").get("isread").getAsString());
        row.findViewById(R.id.item_s_select).performClick();
        // The row's select control opens order details for order 2, the order that notice refers
        // to.
        assertEquals("2", started(orders, MyOrderDetailsActivity.class).getStringExtra("orderId"));
        item(list, 1).performClick();
        NoticeMessagepreActivity pre = start(started(n, NoticeMessagepreActivity.class), NoticeMessagepreActivity.class);
        item(pre.findViewById(R.id.notice_msg_recycler), 0).performClick();
        // A promotion row passes the notice's HTML body, not a URL, as the content extra.
        assertEquals("<p>新人券</p>", started(pre, WebViewActivity.class).getStringExtra("content"));
        item(list, 2).performClick();
        NoticeMessageGzActivity gz = start(started(n, NoticeMessageGzActivity.class), NoticeMessageGzActivity.class);
        assertTrue(all(item(gz.findViewById(R.id.notice_msg_recycler), 0)).contains("Dr. Wang"));
        item(list, 3).performClick();
        NoticeSvericeActivity sv = start(started(n, NoticeSvericeActivity.class), NoticeSvericeActivity.class);
        assertTrue(all(item(sv.findViewById(R.id.notice_msg_recycler), 0)).contains("服务通知"));
    }

    /**
     * The draft is inserted before the me tab opens so that tab 2 of NotesActivity lists it. Tabs
     * 0 and 1 show titles from the store's starting rows, and the header shows the fan and follow
     * counts.
     */
    @Test
    public void d5_myNotesCollectionsDrafts() {
        JsonObject draft = new JsonObject();
        draft.addProperty("userhome_id", "1");
        draft.addProperty("isfb", "0");
        draft.addProperty("name", "草稿一篇");
        Backend.store().insert("posts", draft);
        Activity main = meTab();
        click(main, R.id.lin_my_invitation);
        NotesActivity a = start(started(main, NotesActivity.class), NotesActivity.class);
        waitUntil(() -> screen(a).contains("粉丝: 0    关注: 1"));
        assertTrue(screen(a).contains("笔记 1"));
        assertTrue(all(item(notesPage(a, 0), 0)).contains("第一天打卡"));
        assertTrue(all(item(notesPage(a, 1), 0)).contains("春天喝什么茶"));
        assertTrue(all(item(notesPage(a, 2), 0)).contains("草稿一篇"));
    }

    /**
     * Like, collect and comment on post 2 each raise their counter to 1, and the comment dialog's
     * text is stored in postcomments for post 2. Deleting through iv_right and the confirm dialog
     * closes the screen and removes the post row.
     */
    @Test
    public void d6_myPostCommentLikeCollectDelete() {
        NotesInfoActivity a = start(new Intent().putExtra("id", "2"), NotesInfoActivity.class);
        waitUntil(() -> text(a, R.id.tv_title_info).equals("第一天打卡"));
        click(a, R.id.zanle);
        waitUntil(() -> text(a, R.id.zannum).equals("1"));
        click(a, R.id.shouc);
        waitUntil(() -> text(a, R.id.collectnum).equals("1"));
        click(a, R.id.tv_comment);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_input)).setText("坚持");
        d.findViewById(R.id.tv_comfirm).performClick();
        waitUntil(() -> text(a, R.id.tv_postnum).contains("1"));
        assertEquals("坚持", Backend.store().find("postcomments", "post_id", "2").get("message").getAsString());
        click(a, R.id.iv_right);
        confirm();
        waitUntil(a::isFinishing);
        assertEquals(null, Backend.store().find("posts", "id", "2"));
    }

    @Test
    public void d7_footprintsAndClear() {
        Activity main = meTab();
        click(main, R.id.lin_my_reply);
        BrowseActivity a = start(started(main, BrowseActivity.class), BrowseActivity.class);
        assertTrue(all(item(a.findViewById(R.id.gv_student), 0)).contains("红枣枸杞茶"));
        click(a, R.id.iv_right);
        confirm();
        // Both the foot table and the grid's adapter must be empty. The condition is polled
        // because the clear finishes some time after confirm.
        waitUntil(() -> Backend.store().list("foot").isEmpty() && ((AdapterView<?>) a.findViewById(R.id.gv_student)).getAdapter().getCount() == 0);
    }
}
