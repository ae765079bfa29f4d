package com.dradera.nourish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

import com.dradera.nourish.net.base.RequestManager;
import com.dradera.nourish.utils.SPUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Starts the backend stand-in and points the app at it; waiting for its answers and the job tests' common steps. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {

    /** Requests sent whose answer is not yet posted to the main thread. */
    private static final AtomicInteger unanswered = new AtomicInteger();

    @Before
    public void startBackend() {
        Backend.start();
        Backend.reset();
        countRequests();
    }

    /** Wraps RequestManager's executor once so that each request sent is counted until its answer is posted. */
    private static void countRequests() {
        ExecutorService pool = ReflectionHelpers.getField(RequestManager.getInstance(), "executor");
        if (Proxy.isProxyClass(pool.getClass())) return;
        ReflectionHelpers.setField(RequestManager.getInstance(), "executor", Proxy.newProxyInstance(AppTestBase.class.getClassLoader(),
                new Class<?>[]{ExecutorService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("execute")) {
                        Runnable task = (Runnable) args[0];
                        unanswered.incrementAndGet();
                        args[0] = (Runnable) () -> {
                            try { task.run(); } finally { unanswered.decrementAndGet(); }
                        };
                    }
                    return method.invoke(pool, args);
                }));
    }

    /** Lets every request land and a click's debouncer (ButterKnife) re-enable clicks before the next test. */
    @After
    public void settle() {
        answered();
    }

    /** Waits until every request sent so far, also those sent by answers, has been answered on the main thread. */
    public static void answered() {
        waitUntil(() -> unanswered.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Runs the main looper until the condition holds (the answers come from the server's thread). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text that a visible TextView in the tree shows. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    public static String screen(Activity a) {
        return String.join(" | ", texts(a.getWindow().getDecorView()));
    }

    public static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Taps the code button and waits until the stand-in has sent the SMS code; returns it. */
    static String smsCode(Activity a, int button, String phone) {
        click(a, button);
        waitUntil(() -> Backend.store().smsCode(phone) != null);
        return Backend.store().smsCode(phone);
    }

    /** MainActivity with the seeded user 1 logged in. */
    static MainActivity openMain() {
        SPUtils.put("user_id_a", "1");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    static <T extends Activity> T start(Intent i, Class<T> c) {
        return Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    /** Starts the activity that an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> launch(Intent i) {
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T open(Intent i) {
        return AppTestBase.<T>launch(i).get();
    }

    /** Waits for the next started activity and checks its class. */
    static Intent waitStarted(Activity a, Class<?> c) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted(a)) != null);
        assertEquals(c.getName(), next[0].getComponent().getClassName());
        return next[0];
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
        File f = image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png"));
        shadowOf(m).receiveResult(shadowOf(m).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        idle();
    }

    /** Writes a small PNG image to the file. */
    static File image(File f) throws Exception {
        try (FileOutputStream os = new FileOutputStream(f)) {
            Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return f;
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

    /** Picks the "copy link" entry of the share popup and returns what it copied. */
    static String copiedShareLink() {
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_copy).performClick();
        ClipboardManager cb = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cb.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** A field of a stored row, "" when the row or field is missing. */
    static String get(String collection, String id, String field) {
        synchronized (Backend.store()) {
            JsonObject r = Backend.store().find(collection, "id", id);
            return r == null || !r.has(field) ? "" : r.get(field).getAsString();
        }
    }

    /** The view in the tree that shows this text. */
    static View byText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static String all(View v) {
        return String.join(" | ", texts(v));
    }
}
