/*
 * Tests the my-orders screens: the tabbed list reached from the me tab, search, details, status
 * changes through row buttons, review and delivery tracking. Each test starts an order screen,
 * reaches a tab's RecyclerView through MeTestBase.orders, clicks row buttons, and checks rendered
 * text or the order's paystatus in the Backend store. Tabs are picked by index: 0 holds every
 * order, 1 the unpaid ones, 3 those awaiting receipt and 4 those awaiting review.
 */
package com.dradera.nourish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.dradera.nourish.view.d.activity.EvaluateActivity;
import com.dradera.nourish.view.d.activity.MyOrderActivity;
import com.dradera.nourish.view.d.activity.MyOrderDetailsActivity;
import com.dradera.nourish.view.d.activity.OrderSearchActivity;
import com.dradera.nourish.view.d.activity.SelectActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Jobs D-8 to D-13 of the "me" tab (inventory/jobs.md §3.9): my orders. */
public class MeOrderJobsTest extends MeTestBase {

    @Test
    public void d8_ordersByStatus() {
        Activity main = meTab();
        click(main, R.id.account_order);
        MyOrderActivity a = start(started(main, MyOrderActivity.class), MyOrderActivity.class);
        View all = orders(a, 0);
        assertTrue(all(item(all, 0)).contains("NO20260106001"));
        assertTrue(all(item(all, 1)).contains("NO20260104002"));
        View toReceive = orders(a, 3);
        waitUntil(() -> ((RecyclerView) toReceive).getAdapter().getItemCount() == 1);
        assertTrue(all(item(toReceive, 0)).contains("待收货"));
        click(a, R.id.iv_right);
        started(a, OrderSearchActivity.class);
    }

    @Test
    public void d9_searchOrders() {
        OrderSearchActivity a = start(OrderSearchActivity.class);
        type(a, R.id.order_search_edit, "NO2");
        idle();
        RecyclerView list = a.findViewById(R.id.my_order_recycler);
        assertEquals(0, list.getAdapter().getItemCount());
        type(a, R.id.order_search_edit, "0104");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(all(item(list, 0)).contains("NO20260104002"));
        click(a, R.id.order_search_cancel);
        assertTrue(a.isFinishing());
    }

    @Test
    public void d10_orderDetailsAndCall() {
        MyOrderActivity list = start(MyOrderActivity.class);
        item(orders(list, 0), 1).performClick();
        MyOrderDetailsActivity a = start(started(list, MyOrderDetailsActivity.class), MyOrderDetailsActivity.class);
        waitUntil(() -> text(a, R.id.order_details_status).equals("已发货"));
        assertTrue(screen(a).contains("燕窝"));
        assertTrue(screen(a).contains("可获得199积分，现有500积分"));
        assertTrue(screen(a).contains("支付时间：2026-01-04 09:05:00 | 支付方式：微信"));
        click(a, R.id.order_details_call);
        Intent dial = nextStarted(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void d11_cancelDeleteConfirmOrder() {
        MyOrderActivity a = start(MyOrderActivity.class);
        View unpaid = orders(a, 1);
        answered();
        item(unpaid, 0).findViewById(R.id.tv_btn1).performClick();
        waitUntil(() -> status("1").equals("6"));
        waitUntil(() -> all(item(unpaid, 0)).contains("已取消"));
        item(unpaid, 0).findViewById(R.id.tv_btn2).performClick();
        waitUntil(() -> Backend.store().find("orders", "id", "1") == null);
        waitUntil(() -> ((RecyclerView) unpaid).getAdapter().getItemCount() == 0);
        View shipped = item(orders(a, 3), 0);
        assertEquals("确认收货", ((TextView) shipped.findViewById(R.id.tv_btn2)).getText().toString());
        shipped.findViewById(R.id.tv_btn2).performClick();
        waitUntil(() -> status("2").equals("4"));
    }

    @Test
    public void d12_evaluateGoods() {
        Backend.store().find("orders", "id", "2").addProperty("paystatus", "4");
        MyOrderActivity list = start(MyOrderActivity.class);
        View toReview = orders(list, 4);
        item(toReview, 0).findViewById(R.id.tv_btn2).performClick();
        EvaluateActivity a = start(started(list, EvaluateActivity.class), EvaluateActivity.class);
        View goods = item(a.findViewById(R.id.evaluate_recyclerview), 0);
        ((EditText) goods.findViewById(R.id.item_evaluate_edit)).setText("很滋润");
        click(a, R.id.evaluate_confirm);
        waitUntil(a::isFinishing);
        JsonObject c = Backend.store().find("goodscomments", "message", "很滋润");
        assertEquals("3", c.get("goods_id").getAsString());
        assertEquals("5", status("2"));
    }

    @Test
    public void d13_trackDelivery() {
        MyOrderActivity list = start(MyOrderActivity.class);
        item(orders(list, 3), 0).findViewById(R.id.tv_btn1).performClick();
        SelectActivity a = start(started(list, SelectActivity.class), SelectActivity.class);
        View steps = a.findViewById(R.id.consult_listview);
        assertTrue(all(item(steps, 1)).contains("运输中，已到达杭州"));
    }
}
