/*
 * Drives the calendar tab, the push-message receiver and the share popup through Robolectric, then
 * checks which activities they start, the notification they post and the link they copy. push
 * sends an explicit broadcast straight to MyJpushReceiver. tap fakes a finger press at a point on
 * a view. fragmentView finds the calendar tab's root view among MainActivity's fragments. Each
 * test seeds Backend.store() or SPUtils first, then steps through the screens in the order a user
 * would.
 */
package com.dradera.nourish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import backend.Backend;

import com.dradera.nourish.utils.MyJpushReceiver;
import com.dradera.nourish.utils.SPUtils;
import com.dradera.nourish.view.a.activity.WebViewDetailsActivity;
import com.dradera.nourish.view.d.activity.MyOrderDetailsActivity;
import com.dradera.nourish.view.d.activity.NotifyActivity;
import com.dradera.nourish.view.d.ui.activity.DepositInfoActivity;
import com.dradera.nourish.view.e.EFragment;
import com.dradera.nourish.view.login.activity.LoginActivity;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs E-1 (calendar tab), UT-1 (push messages) and UT-2 (sharing). */
public class CalendarPushShareJobsTest extends AppTestBase {

    /**
     * Setting the component sends the intent to MyJpushReceiver itself, whatever intent filters
     * are registered. The payload travels under the given extra key, and idle() runs afterwards so
     * the receiver's work is done before the caller asserts.
     */
    private static void push(String action, String key, String value) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).setComponent(new ComponentName(app, MyJpushReceiver.class)).putExtra(key, value));
        idle();
    }

    /**
     * Two events at the same point, a down and an up 50 ms later, make one complete press at (x,
     * y) in the view's own coordinates. The first two obtain arguments are down time and event
     * time, so both share down time t.
     */
    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Returns the view of the first EFragment held by the activity's fragment manager. If the
     * calendar tab was never added, the test fails with an AssertionError.
     */
    private static View fragmentView(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof EFragment) return f.getView();
        throw new AssertionError("no calendar tab");
    }

    @Test
    public void e1_calendarGoods() {
        // Seeds a day record for the first of the current month that lists goods 2 and 3. %tF
        // writes the date as year-month-day, the same form the later screen check looks for.
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        JsonObject day = new JsonObject();
        day.addProperty("day", String.format(Locale.CHINA, "%tF", first));
        day.addProperty("goods_ids", "2,3");
        Backend.store().insert("days", day);
        MainActivity a = openMain();
        a.findViewById(R.id.tab_five_btn).performClick();
        answered();
        View tab = fragmentView(a);
        View calendar = tab.findViewById(R.id.mcv_calendar);
        // DAY_OF_WEEK minus SUNDAY gives the 1st's column in a week that starts on Sunday, from 0
        // to 6. A Wednesday 1st gives offset 3, so the tap lands at x = 3.5/7 of the width. Offset
        // is always below 7, so offset / 7 is 0 and the tap stays in the first of six rows.
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        tap(calendar, (offset % 7 + 0.5f) * calendar.getWidth() / 7f, (offset / 7 + 0.5f) * calendar.getHeight() / 6f);
        ListView list = tab.findViewById(R.id.listview);
        // The list fills only after the tap, so the test waits for both goods ids before it reads
        // the screen.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertTrue(screen(a).contains(String.format(Locale.CHINA, "%tF", first)));
        assertTrue(screen(a).contains("菊花茶") && screen(a).contains("燕窝"));
        // Row 1 holds the second id in goods_ids "2,3", so its detail page must receive goodsId 3.
        list.getChildAt(1).performClick();
        Intent detail = nextStarted(a);
        assertEquals(WebViewDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("goodsId"));
    }

    @Test
    public void ut1_pushOpened() {
        // This first push comes before openMain, and opening it is expected to start
        // LoginActivity.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "{\"pushmessage_id\":\"2\",\"status\":\"1\"}");
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        MainActivity a = openMain();
        // The same payload after openMain opens the order details instead, with pushmessage_id
        // passed on as orderId.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "{\"pushmessage_id\":\"2\",\"status\":\"1\"}");
        Intent order = nextStarted(a);
        assertEquals(MyOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("2", order.getStringExtra("orderId"));
        // pushmessage_id -1 with status 2 is expected to open the notice list rather than an
        // order.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "{\"pushmessage_id\":\"-1\",\"status\":\"2\"}");
        assertEquals(NotifyActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void ut1_customMessage() {
        // A custom message carries only text. The receiver must post notification id 1 with that
        // text as its content and a content intent that reopens MainActivity.
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "您的订单已发货");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("您的订单已发货", shadowOf(n).getContentText());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void ut2_shareAndCopyLink() {
        // The stored user id 1 is the uid that must appear in the copied link.
        SPUtils.put("user_id_a", "1");
        Activity a = Robolectric.buildActivity(DepositInfoActivity.class, new Intent().putExtra("id", "1")).setup().get();
        View share = a.findViewById(R.id.iv_song);
        // The share icon is checked only after it becomes visible, which happens once the deposit
        // details have loaded.
        waitUntil(() -> share.getVisibility() == View.VISIBLE);
        share.performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Picking the tv_weixin target must close the popup. The second click on the share icon
        // must then leave the card's link on the clipboard and show the copied toast.
        pop.getContentView().findViewById(R.id.tv_weixin).performClick();
        assertFalse(pop.isShowing());
        share.performClick();
        assertEquals("https://203.0.113.10/#/recharge?card_number=8800001&uid=1&amount_money=300.00", copiedShareLink());
        assertEquals("已经复制到剪切板", toast());
    }
}
