/*
 * Robolectric tests that drive MainActivity and LoginActivity by clicks and key events on the main
 * looper. The in-memory Backend store and SPUtils preferences are the shared state the app reads
 * and writes. Tests change store rows or preference keys before opening an activity, because the
 * screens read them as they start. They then check the visible fragment, toasts, started intents,
 * shown dialogs and whether the activity finishes.
 */
package com.dradera.nourish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.Backend;

import com.dradera.nourish.common.DialogAgreement;
import com.dradera.nourish.common.NewVersionDialog;
import com.dradera.nourish.utils.SPUtils;
import com.dradera.nourish.view.a.AFragment;
import com.dradera.nourish.view.b.BFragment;
import com.dradera.nourish.view.c.CFragment;
import com.dradera.nourish.view.c.ui.nourish.FuWuActivity;
import com.dradera.nourish.view.d.DFragment;
import com.dradera.nourish.view.e.EFragment;
import com.dradera.nourish.view.login.activity.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs ROOT-1, ROOT-2, CFG-1 (MainActivity and NourishApplication) and CM-1 (the agreement on first start). */
public class RootJobsTest extends AppTestBase {

    /**
     * Scans every dialog Robolectric recorded as shown and returns the first one of the given type
     * that is still on screen, or null. The isShowing check matters because dismissed dialogs stay
     * in that list.
     */
    private static <T extends Dialog> T shown(Class<T> cls) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (cls.isInstance(d) && d.isShowing()) return cls.cast(d);
        return null;
    }

    @Test
    public void root1_fiveTabsAndBackTwiceLeaves() {
        MainActivity main = openMain();
        // The two arrays pair by index: clicking tab i must leave fragment i as the only visible
        // one in the container.
        int[] tabs = {R.id.tab_one_btn, R.id.tab_two_btn, R.id.tab_three_btn, R.id.tab_four_btn, R.id.tab_five_btn};
        Class<?>[] shows = {AFragment.class, BFragment.class, CFragment.class, DFragment.class, EFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            idle();
            // Names of all visible fragments in the container are joined, so two visible at once
            // would give something like AFragmentBFragment and fail the equality.
            String visible = "";
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f.getId() == R.id.act_main_container && !f.isHidden()) visible += f.getClass().getSimpleName();
            assertEquals(shows[i].getSimpleName(), visible);
        }
        // Moves the main looper clock three seconds on and runs whatever fell due, so the two back
        // presses below start from a settled state.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only warns with a toast; the second, sent right after it, must
        // finish the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void root2_loggedInElsewhereSignsOut() {
        // With user 1 flagged as kicked in the store, the test expects tab four to close the main
        // screen, clear the stored user id and start the login screen exactly once.
        Backend.store().find("users", "id", "1").addProperty("kicked", "1");
        MainActivity main = openMain();
        main.findViewById(R.id.tab_four_btn).performClick();
        waitUntil(main::isFinishing);
        answered();
        assertNull(SPUtils.get("user_id_a", null));
        int logins = 0;
        // Drains every started intent and counts the login ones, so a duplicated login launch
        // would fail the count of one.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (LoginActivity.class.getName().equals(next.getComponent().getClassName())) logins++;
        assertEquals(1, logins);
    }

    @Test
    public void cfg1_newVersionForcedOrOptional() {
        JsonObject version = Backend.store().list("versions").get(0);
        // Version number 99 on the first version row must bring up the dialog; with the row's
        // seeded force value, cancel must close the main screen.
        version.addProperty("version_number", "99");
        MainActivity forced = openMain();
        waitUntil(() -> shown(NewVersionDialog.class) != null);
        shown(NewVersionDialog.class).findViewById(R.id.tv_cancel).performClick();
        assertTrue(forced.isFinishing());

        // With force set to 0, the same cancel only dismisses the dialog and leaves the activity
        // running.
        version.addProperty("force", "0");
        MainActivity optional = openMain();
        waitUntil(() -> shown(NewVersionDialog.class) != null);
        shown(NewVersionDialog.class).findViewById(R.id.tv_cancel).performClick();
        idle();
        assertNull(shown(NewVersionDialog.class));
        assertFalse(optional.isFinishing());
    }

    @Test
    public void cm1_agreementOnFirstStartUntilAccepted() {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DialogAgreement dialog = shown(DialogAgreement.class);
        TextView content = dialog.findViewById(R.id.agreement_dialog_tv_content);
        // Takes the clickable links in the agreement text; the second one must start FuWuActivity
        // with type 3, checked as one joined string.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[1].onClick(content);
        Intent text = nextStarted(first);
        assertEquals(FuWuActivity.class.getName() + " 3", text.getComponent().getClassName() + " " + text.getStringExtra("type"));
        dialog.findViewById(R.id.agreement_dialog_tv_confirm).performClick();
        idle();
        assertFalse(first.isFinishing());
        // A second LoginActivity shows no agreement, so confirming persisted the acceptance.
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertNull(shown(DialogAgreement.class));

        // Removing the acceptance key returns to the first-start state, where cancelling the
        // agreement must finish the activity.
        SPUtils.remove("agreement_accepted");
        LoginActivity declined = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shown(DialogAgreement.class).findViewById(R.id.agreement_dialog_tv_cancel).performClick();
        idle();
        assertTrue(declined.isFinishing());
    }
}
