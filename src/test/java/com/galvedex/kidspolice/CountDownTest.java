/*
 * Tests the delayed call. CountDownActivity starts BroadCastService with the remaining time, the
 * service counts down, and the screen shows minutes and seconds as four digit images. Robolectric
 * records started services without running them, so runService() builds the service from the
 * recorded intent. The count runs in real time away from the main thread. Checks therefore wait
 * with Host.await, which idles the main looper every 20 ms for up to 10 seconds.
 */
package com.galvedex.kidspolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.ImageView;

import com.galvedex.kidspolice.services.BroadCastService;
import com.galvedex.kidspolice.view.activities.CallerActivity;
import com.galvedex.kidspolice.view.activities.CountDownActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** The countdown service, its digits and the countdown screen's controls. */
@RunWith(RobolectricTestRunner.class)
public class CountDownTest {

    private static final String FILE = "files/audio/egypt/boy/male/liar.mp3";
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<CountDownActivity> controller;
    private CountDownActivity activity;

    /** Opens the countdown as the complain screen does, with the delay in minutes. */
    private void open(float minutes) {
        // The delay goes in as a float number of minutes. The service receives it in milliseconds,
        // so 1 minute arrives as 60000.
        Intent intent = new Intent(app, CountDownActivity.class)
                .putExtra("fileName", FILE).putExtra("timeRemaining", minutes);
        controller = Robolectric.buildActivity(CountDownActivity.class, intent).setup();
        activity = controller.get();
    }

    /** Runs the service that the screen started, as Android would. */
    private ServiceController<BroadCastService> runService() {
        Intent intent = shadowOf(app).getNextStartedService();
        // create, then startCommand with startId 1, the calls Android would make when the service
        // starts.
        return Robolectric.buildService(BroadCastService.class, intent).create().startCommand(0, 1);
    }

    private boolean shows(int viewId, int drawableId) {
        ImageView view = activity.findViewById(viewId);
        // Returns false while the digit has no image yet, so await keeps polling instead of
        // failing.
        return view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() == drawableId;
    }

    private void click(int viewId) {
        activity.findViewById(viewId).performClick();
        Host.idle();
    }

    @Test
    public void countsDownShowsTheDigitsAndRingsAtZero() throws InterruptedException {
        // 0.0625 minutes is 3750 ms, so the display passes 00:02 before it reaches zero.
        open(0.0625f); // 3750 ms
        runService();
        Host.await(() -> shows(R.id.seconds_units, R.drawable.number_2));
        assertTrue(shows(R.id.minutes_tens, R.drawable.number_0));
        assertTrue(shows(R.id.minutes_units, R.drawable.number_0));
        assertTrue(shows(R.id.seconds_tens, R.drawable.number_0));
        Host.await(activity::isFinishing);
        assertTrue(shows(R.id.seconds_units, R.drawable.number_0));
        // The default of 1 makes this check fail unless the service saved a time of zero or less.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getLong("timeRemaining", 1) <= 0);
        // The caller is started through the application rather than through the finished countdown
        // screen.
        Intent caller = shadowOf(app).getNextStartedActivity();
        assertEquals(CallerActivity.class.getName(), caller.getComponent().getClassName());
        assertEquals(FILE, caller.getStringExtra("fileName"));
    }

    @Test
    public void destroyingTheServiceStopsEveryCountItStartedAndItIsNotRestartedWithoutItsIntent() throws InterruptedException {
        Intent intent = new Intent(app, BroadCastService.class)
                .putExtra("timeRemaining", 1000L).putExtra("fileName", FILE);
        ServiceController<BroadCastService> service = Robolectric.buildService(BroadCastService.class, intent)
                .create().startCommand(0, 1);
        // A second start with startId 2 begins another count, and its return value is kept to
        // check the restart mode.
        int restart = service.get().onStartCommand(intent, 0, 2);
        service.destroy();
        // Sleeping past the 1000 ms count in real time shows that destroy stopped both counts,
        // because no caller is started.
        Thread.sleep(1500);
        Host.idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(Service.START_NOT_STICKY, restart);
    }

    @Test
    public void addMinuteAddsSixtySecondsToTheRunningCount() throws InterruptedException {
        open(0.0625f);
        ServiceController<BroadCastService> service = runService();
        click(R.id.add_minute);
        // 3750 ms plus 60000 ms is just over a minute, so the minutes units digit turns to 1.
        Host.await(() -> shows(R.id.minutes_units, R.drawable.number_1));
        // Destroying the service before it reaches zero keeps the screen open.
        service.destroy();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pauseStopsTheServiceAndResumeRestartsFromTheSavedTime() {
        open(1f);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(60_000L, started.getLongExtra("timeRemaining", 0));
        Button callNow = activity.findViewById(R.id.call_now);
        Button pause = activity.findViewById(R.id.pause);
        assertEquals(activity.getString(R.string.pause), pause.getText().toString());

        click(R.id.pause);
        // Pause stops the service, disables the call button and relabels the pause button.
        assertEquals(BroadCastService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(callNow.isEnabled());
        assertEquals("استكمال", pause.getText().toString());

        // Written as if the service had saved 42000 ms, so resuming must restart from 42000 rather
        // than from the first 60000.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("timeRemaining", 42_000).commit();
        click(R.id.pause);
        Intent restarted = shadowOf(app).getNextStartedService();
        assertEquals(42_000L, restarted.getLongExtra("timeRemaining", 0));
        assertEquals(FILE, restarted.getStringExtra("fileName"));
        assertTrue(callNow.isEnabled());
        assertEquals(activity.getString(R.string.pause), pause.getText().toString());
    }

    @Test
    public void callNowRingsAndEndCloses() {
        open(1f);
        click(R.id.call_now);
        Intent caller = shadowOf(activity).getNextStartedActivity();
        assertEquals(CallerActivity.class.getName(), caller.getComponent().getClassName());
        assertEquals(FILE, caller.getStringExtra("fileName"));
        assertTrue(activity.isFinishing());
        controller.destroy();
        // Once destroyed, the screen must have no receiver left for the notifyTimer broadcast.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .noneMatch(wrapper -> wrapper.getIntentFilter().hasAction("notifyTimer")));

        // A fresh countdown, so the end button is checked on a screen that has not finished.
        open(1f);
        click(R.id.end_call);
        assertTrue(activity.isFinishing());
    }
}
