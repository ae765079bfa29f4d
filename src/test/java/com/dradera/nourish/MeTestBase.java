/*
 * Base for tests that run as seeded user 1. login stores the user id before every test. The static
 * helpers open the me tab, reach one order tab's list, and read user and order rows from the
 * Backend store for assertions.
 */
package com.dradera.nourish;

import android.app.Activity;
import android.view.View;

import backend.Backend;

import com.dradera.nourish.utils.SPUtils;
import com.dradera.nourish.view.d.activity.MyOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Before;

/** Job tests with a logged-in user (seeded user 1), and the "me" tab's common steps. */
public abstract class MeTestBase extends AppTestBase {

    @Before
    public void login() {
        SPUtils.put("user_id_a", "1");
    }

    /**
     * Waits until the header shows the seeded user's name, so the profile request has finished
     * before callers click me-tab entries.
     */
    static Activity meTab() {
        Activity main = openMain();
        main.findViewById(R.id.tab_four_btn).performClick();
        waitUntil(() -> text(main, R.id.my_phone).equals("Lin"));
        return main;
    }

    /** The order list of a tab of MyOrderActivity. */
    static View orders(MyOrderActivity a, int tab) {
        androidx.viewpager.widget.ViewPager vp = a.findViewById(R.id.my_order_viewpager);
        vp.setCurrentItem(tab);
        idle();
        // FragmentPagerAdapter tags its fragments as android:switcher:<pager id>:<position>. After
        // setCurrentItem and idle have created the tab's fragment, it is found by that tag.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.my_order_viewpager + ":" + tab)
                .getView().findViewById(R.id.my_order_recycler);
    }

    /**
     * find returns null for a missing id, which d11 relies on, so calling this for a deleted order
     * throws NullPointerException.
     */
    static String status(String order) {
        return Backend.store().find("orders", "id", order).get("paystatus").getAsString();
    }

    static JsonObject user(String id) {
        return Backend.store().find("users", "id", id);
    }
}
