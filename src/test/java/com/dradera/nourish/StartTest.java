/*
 * Starts whatever activity the manifest names as launcher and draws its window, plus any showing
 * dialog, into one bitmap saved as a PNG. It then prints the visible texts and checks that a login
 * screen with the agreement dialog is showing.
 */
package com.dradera.nourish;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import com.dradera.nourish.common.DialogAgreement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The start command: starts the manifest's launcher, saves a screenshot and prints what it shows. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

    @Test
    public void launcherStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof NourishApplication);
        // The launcher comes from the package manager's launch intent, so the test follows the
        // manifest rather than naming a class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; drawing real pixels needs the native
        // graphics mode set on the class.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        root.draw(canvas);
        String shown = screen(activity);
        if (dialog != null && dialog.isShowing()) {
            // A dialog has its own window, so it is drawn on top in the same canvas and its texts
            // are appended.
            dialog.getWindow().getDecorView().draw(canvas);
            shown += " || dialog: " + String.join(" | ", texts(dialog.getWindow().getDecorView()));
        }
        File out = new File("target/screens/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream f = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        System.out.println("START " + launcher.getName() + " shows: " + shown);
        assertTrue(shown.contains("登录"));
        assertTrue(dialog instanceof DialogAgreement && dialog.isShowing());
    }
}
