package com.dradera.nourish;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

import com.dradera.nourish.utils.SPUtils;
import com.dradera.nourish.view.d.activity.MyOrderActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the "me" tab job tests: a logged-in user (seeded user 1) and the screens' common steps. */
public abstract class MeTestBase extends AppTestBase {

    @Before
    public void login() {
        SPUtils.put("user_id_a", "1");
    }

    static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    static <T extends Activity> T start(Intent i, Class<T> c) {
        return Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    static Activity meTab() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_four_btn).performClick();
        waitUntil(() -> text(main, R.id.my_phone).equals("Lin"));
        return main;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Pops started intents until one for the class. */
    static Intent started(Activity a, Class<?> c) {
        for (Intent i; (i = nextStarted(a)) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) return i;
        throw new AssertionError("not started: " + c.getName());
    }

    /** Answers the gallery stand-in's platform picker with a fresh image file. */
    static void pickImage(Activity caller) throws Exception {
        MediaActivity m = start(started(caller, MediaActivity.class), MediaActivity.class);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        try (FileOutputStream os = new FileOutputStream(f)) {
            Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        shadowOf(m).receiveResult(shadowOf(m).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        idle();
    }

    static void grantGallery() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** The item view at a position of a list, once laid out. */
    static View item(View list, int pos) {
        if (list instanceof AdapterView) {
            AdapterView<?> g = (AdapterView<?>) list;
            waitUntil(() -> g.getAdapter() != null && g.getAdapter().getCount() > pos);
            return g.getAdapter().getView(pos, null, g);
        }
        RecyclerView r = (RecyclerView) list;
        waitUntil(() -> r.getAdapter() != null && r.getAdapter().getItemCount() > pos);
        r.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 480, 4000);
        return r.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String all(View v) {
        return String.join(" | ", texts(v));
    }

    /** The order list of a tab of MyOrderActivity. */
    static View orders(MyOrderActivity a, int tab) {
        androidx.viewpager.widget.ViewPager vp = a.findViewById(R.id.my_order_viewpager);
        vp.setCurrentItem(tab);
        idle();
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.my_order_viewpager + ":" + tab)
                .getView().findViewById(R.id.my_order_recycler);
    }

    static String status(String order) {
        return Backend.store().find("orders", "id", order).get("paystatus").getAsString();
    }

    static JsonObject user(String id) {
        return Backend.store().find("users", "id", id);
    }
}
