/*
 * Drives the incoming-call screen and the in-call screen through Robolectric, and checks what they
 * play, show, start and save. Players.install runs before each test, so every media player the app
 * creates is recorded, reports two minutes of media, and names asset sources by their file offset.
 * This lets Players.last() be compared with Players.asset(). open() starts a screen with a
 * fileName extra and idles the main looper. The slider tests send touch events by hand, because
 * nothing else moves the views here.
 */
package com.galvedex.kidspolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvedex.kidspolice.model.backendless.Constants;
import com.galvedex.kidspolice.view.activities.CallerActivity;
import com.galvedex.kidspolice.view.activities.CallingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The incoming call, the call itself, ending it and the rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

    /**
     * This file is not among the assets, so CallingActivity streams it, while BUNDLED is read from
     * the app's assets.
     */
    private static final String FILE = "files/audio/egypt/boy/male/liar.mp3";
    private static final String BUNDLED = "ringtones/ringtone_1.mp3";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Players.install();
    }

    /**
     * setup() takes the activity through create, start and resume. The idle that follows lets work
     * posted during those steps run before the test looks at the screen.
     */
    private <T extends android.app.Activity> ActivityController<T> open(Class<T> screen, String fileName) {
        ActivityController<T> controller =
                Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("fileName", fileName)).setup();
        Host.idle();
        return controller;
    }

    /** Drags a slider's picture to x, as a finger would, without letting go. */
    private static void drag(View slider, float x) {
        View image = slider.findViewById(R.id.my_image);
        // Each drag begins with a fresh ACTION_DOWN at (5, 5), so the move that follows starts
        // from the picture's own corner.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, 5, 0));
        Host.idle();
    }

    private static int background(View view) {
        // Returns the drawable resource id the view's background was made from, which is how the
        // tests tell the slider states apart.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void callerRingsTheChosenRingtoneAndStopsWhenPaused() throws Exception {
        // The saved ringtone name picks the asset the caller rings, here ringtones/ringtone_3.mp3.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("ringtone", "ringtone_3").commit();
        ActivityController<CallerActivity> caller = open(CallerActivity.class, FILE);
        ShadowMediaPlayer player = Players.last();
        assertEquals(Players.asset("ringtones/ringtone_3.mp3"), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        caller.pause();
        // Pausing must release the player, which the shadow reports as END rather than merely
        // stopped.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void leftSliderPastHalfAnswers() {
        CallerActivity activity = open(CallerActivity.class, FILE).get();
        View layout = activity.findViewById(R.id.layout);
        // The layout must have been measured, or the 40% and 60% drag targets below would both be
        // 0.
        assertTrue(layout.getWidth() > 0);
        View slider = activity.findViewById(R.id.slider);
        View image = slider.findViewById(R.id.my_image);
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Pressing the left slider, with no drag yet, turns the button area green.
        assertEquals(R.drawable.green_button_round_corner_bg, background(layout));
        // 40% of the width is short of half, so the background changes but the call is not
        // answered.
        drag(slider, layout.getWidth() * 0.4f);
        assertEquals(R.drawable.buttons_bg, background(layout));
        assertFalse(activity.isFinishing());
        image.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 5, 5, 0));
        // Letting go short of half restores the resting background.
        assertEquals(R.drawable.call_buttons_background, background(layout));

        // Past half, at 60% of the width, the caller answers: it starts CallingActivity with the
        // same file and finishes.
        drag(slider, layout.getWidth() * 0.6f);
        Intent calling = shadowOf(activity).getNextStartedActivity();
        assertEquals(CallingActivity.class.getName(), calling.getComponent().getClassName());
        assertEquals(FILE, calling.getStringExtra("fileName"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rightSliderLeftOfHalfDeclines() {
        CallerActivity activity = open(CallerActivity.class, FILE).get();
        View layout = activity.findViewById(R.id.layout);
        View slider = activity.findViewById(R.id.slider2);
        slider.findViewById(R.id.my_image).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(R.drawable.red_round_corner_bg, background(layout));
        // For the right slider the direction is reversed. Staying right of half does nothing, and
        // only moving left of half declines.
        drag(slider, layout.getWidth() * 0.6f);
        assertFalse(activity.isFinishing());
        drag(slider, layout.getWidth() * 0.4f);
        assertTrue(activity.isFinishing());
        // Declining finishes the screen without starting any other activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void callPlaysTheBundledFileShowsThePictureTicksAndClosesAtTheEnd() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("profileId", "cop_5").commit();
        CallingActivity activity = open(CallingActivity.class, BUNDLED).get();
        ImageView picture = activity.findViewById(R.id.cop_profile);
        // The saved profileId chooses the officer picture, here cop_5.
        assertEquals(R.drawable.cop_5, shadowOf(picture.getDrawable()).getCreatedFromResId());
        ShadowMediaPlayer player = Players.last();
        assertEquals(Players.asset(BUNDLED), player.getDataSource());
        assertEquals(View.GONE, activity.findViewById(R.id.please_wait_layout).getVisibility());

        // After 65 seconds of main-thread time, the duration label should read 01:05 in minutes
        // and seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        TextView duration = activity.findViewById(R.id.duration);
        Host.await(() -> duration.getText().toString().equals("01:05"));
        // Another 60 seconds brings the total to 125 seconds. That is past the 120000 ms that
        // Players reports as the media's length, so playback ends and the call screen closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Host.await(activity::isFinishing);
    }

    @Test
    public void anUnbundledFileStreamsFromBackendlessOrClosesOffline() {
        open(CallingActivity.class, FILE);
        // The streaming source joins the base URL, application id, REST key and file path with
        // nothing in between.
        assertEquals(DataSource.toDataSource(Constants.BACKENDLESS_BASE_URL + Constants.APPLICATION_ID
                + Constants.REST_API_KEY + FILE), Players.last().getDataSource());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen shows the connection toast and finishes instead of
        // playing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        CallingActivity offline = open(CallingActivity.class, FILE).get();
        assertEquals("تأكد من الاتصال بالانترنت", ShadowToast.getTextOfLatestToast());
        assertTrue(offline.isFinishing());
    }

    @Test
    public void firstEndAsksForARatingThatOpensTheStore() {
        CallingActivity activity = open(CallingActivity.class, BUNDLED).get();
        View rate = activity.findViewById(R.id.rate_layout);
        activity.findViewById(R.id.end_call).performClick();
        assertEquals(View.VISIBLE, rate.getVisibility());
        assertFalse(activity.isFinishing());
        // Showing the prompt also stores showRate as false, so later calls end without asking.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("showRate", true));

        activity.findViewById(R.id.rate_now).performClick();
        // Activity checking is off, so the market link is recorded as started even though no store
        // app is installed.
        assertEquals(Uri.parse("market://details?id=com.galvedex.kidspolice"),
                shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(activity.isFinishing());

        // without a store app the web page opens
        Host.onlyABrowser("https");
        // showRate is set back to true so the second call asks again. The browser registered just
        // above handles only https, so the market link has no activity and the screen falls back
        // to the web page.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("showRate", true).commit();
        CallingActivity second = open(CallingActivity.class, BUNDLED).get();
        second.findViewById(R.id.end_call).performClick();
        second.findViewById(R.id.rate_now).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.galvedex.kidspolice"),
                shadowOf(second).getNextStartedActivity().getData());
    }

    @Test
    public void closingTheRatingOrLaterEndsCloseTheCall() {
        CallingActivity activity = open(CallingActivity.class, BUNDLED).get();
        activity.findViewById(R.id.end_call).performClick();
        // Closing the prompt hides it and ends the call as well.
        activity.findViewById(R.id.close_rating).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.rate_layout).getVisibility());
        assertTrue(activity.isFinishing());

        // The first end in this test already stored showRate as false, so this call's end skips
        // the prompt and finishes at once.
        CallingActivity later = open(CallingActivity.class, BUNDLED).get();
        later.findViewById(R.id.end_call).performClick();
        assertEquals(View.GONE, later.findViewById(R.id.rate_layout).getVisibility());
        assertTrue(later.isFinishing());
    }
}
