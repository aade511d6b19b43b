/*
 * Tests the launcher screen that Start.launch() opens: its spinners, the call button, the drawer
 * and the drawer's rows. choose() sets all five spinners in a fixed order. clickCall() presses the
 * call button and returns whatever activity it started, or null. No frames are drawn here, so
 * settle() drives the drawer's slide, and every drawer check waits for it.
 */
package com.galvedex.kidspolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.Gravity;
import android.view.View;
import android.widget.Spinner;

import androidx.drawerlayout.widget.DrawerLayout;

import com.galvedex.kidspolice.view.activities.CallingActivity;
import com.galvedex.kidspolice.view.activities.ComplainActivity;
import com.galvedex.kidspolice.view.activities.CountDownActivity;
import com.galvedex.kidspolice.view.activities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The launcher screen, placing a call, the drawer and the menu. */
@RunWith(RobolectricTestRunner.class)
public class ComplainScreenTest {

    /**
     * A new launcher is made for each test, since JUnit creates a new instance for each test
     * method.
     */
    private Activity activity = Start.launch();

    /** Picks one row of each spinner: gender, complaint, accent, officer, delay. */
    private void choose(int... rows) {
        List<Spinner> spinners = Start.spinners(activity.findViewById(R.id.content));
        // The rows passed to choose() are applied to the spinners in this order.
        int[] order = {R.id.gender_spinner, R.id.complain_type_spinner, R.id.accent_spinner,
                R.id.officer_gender_spinner, R.id.call_after_spinner};
        for (int i = 0; i < order.length; i++) {
            ((Spinner) activity.findViewById(order[i])).setSelection(rows[i]);
        }
        Host.idle();
        // Checks that the launcher still has its five spinners after the selections.
        assertEquals(5, spinners.size());
    }

    private Intent clickCall() {
        activity.findViewById(R.id.call_button).performClick();
        Host.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the drawer's slide to its end, frame by frame (nothing draws the screen here). */
    private void settle() {
        // 60 frames of 16 ms each move main-thread time on by about a second, and computeScroll
        // moves the drawer one step per frame.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer().computeScroll();
        }
    }

    private DrawerLayout drawer() {
        return activity.findViewById(R.id.drawer_layout);
    }

    @Test
    public void launcherShowsTitleAndFilledSpinners() {
        assertEquals(activity.getString(R.string.complain), Start.title(activity));
        // Item counts of the five spinners in screen order; row 1 of the first spinner is also
        // checked by its text.
        int[] sizes = {3, 8, 9, 3, 6};
        List<Spinner> spinners = Start.spinners(activity.findViewById(R.id.content));
        for (int i = 0; i < sizes.length; i++) {
            assertEquals(sizes[i], spinners.get(i).getCount());
        }
        assertEquals("ولد", spinners.get(0).getItemAtPosition(1));
    }

    @Test
    public void callNowOpensTheCallWithTheChosenMessage() {
        // Row 1 of the delay spinner calls at once, so CallingActivity gets the audio path built
        // from the other four choices.
        choose(1, 2, 2, 1, 1);
        Intent intent = clickCall();
        assertEquals(CallingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("files/audio/egypt/boy/male/liar.mp3", intent.getStringExtra("fileName"));
    }

    @Test
    public void delayedCallOpensTheCountdown() {
        // Row 3 of the delay spinner is a delay, so CountDownActivity opens with timeRemaining 1,
        // which CountDownTest treats as minutes.
        choose(2, 7, 8, 2, 3);
        Intent intent = clickCall();
        assertEquals(CountDownActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("files/audio/syria/girl/monster/bad_talk.mp3", intent.getStringExtra("fileName"));
        assertEquals(1f, intent.getFloatExtra("timeRemaining", -1), 0f);
    }

    @Test
    public void anUnsetSpinnerToastsAndOpensNothing() {
        // Row 0 of the officer spinner counts as not filled in, so the click only shows a toast.
        choose(1, 2, 2, 0, 1);
        assertNull(clickCall());
        assertEquals("قم بملء جميع البيانات", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuTogglesTheDrawerAndTheContentSlidesWithIt() {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.side_menu));
        settle();
        assertTrue(drawer().isDrawerOpen(Gravity.END));
        View drawerView = activity.findViewById(R.id.drawer);
        // The drawer opens from the end side, so the content moves left by the drawer's full
        // width, within one pixel.
        assertEquals(-drawerView.getWidth(), activity.findViewById(R.id.content).getTranslationX(), 1f);

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.side_menu));
        settle();
        assertFalse(drawer().isDrawerOpen(Gravity.END));
    }

    @Test
    public void drawerClosesWhenTheScreenPauses() {
        // Built here with its own controller, because the launcher from Start.launch() comes
        // without a controller to pause.
        ActivityController<ComplainActivity> controller = Robolectric.buildActivity(ComplainActivity.class).setup();
        activity = controller.get();
        drawer().openDrawer(Gravity.END, false);
        // Pausing with the drawer open must start it closing; settle() then runs the slide to its
        // end.
        controller.pause();
        settle();
        assertFalse(drawer().isDrawerOpen(Gravity.END));
    }

    @Test
    public void drawerRowsCloseOpenSettingsShareAndExit() {
        drawer().openDrawer(Gravity.END, false);
        // The row for the current screen only closes the drawer.
        activity.findViewById(R.id.complain_layout).performClick();
        settle();
        assertFalse(drawer().isDrawerOpen(Gravity.END));

        activity.findViewById(R.id.settings_layout).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.share_layout).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share row wraps an ACTION_SEND in a chooser, and the inner intent carries the store
        // link as plain text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.play_store_link), share.getStringExtra(Intent.EXTRA_TEXT));

        // Earlier kills are cleared so the check below reflects this click only.
        ShadowProcess.clearKilledProcesses();
        activity.findViewById(R.id.exit_layout).performClick();
        assertTrue(activity.isFinishing());
        // Exit both finishes the screen and kills the app's own process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
