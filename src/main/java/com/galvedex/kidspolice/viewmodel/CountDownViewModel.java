/*
 * Runs the countdown screen that shows the remaining time as four digit images before the call.
 * startCountDownService starts BroadCastService with the delay and file name and prepares the
 * "notifyTimer" filter. activityOnResume then registers broadcastReceiver, which turns each tick's
 * milliseconds into mm:ss and swaps only the digit images that changed. Pause stops the service
 * and unregisters the receiver, and resume restarts it from the time saved in default
 * SharedPreferences. A "finish" broadcast closes the screen, and onActivityDestroyed stops the
 * service and drops both receivers. setFileName and startCountDownService must run before
 * activityOnResume, because the filter and file name are built there.
 */
package com.galvedex.kidspolice.viewmodel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.android.gms.ads.InterstitialAd;
import com.galvedex.kidspolice.R;
import com.galvedex.kidspolice.ads.AdManager;
import com.galvedex.kidspolice.model.ReceiverManager;
import com.galvedex.kidspolice.model.Screen;
import com.galvedex.kidspolice.services.BroadCastService;
import com.galvedex.kidspolice.view.activities.CallerActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CountDownViewModel extends BaseObservable {

    private ReceiverManager receiverManager;
    private String fileName;
    private DataListener dataListener;
    private final AppCompatActivity activity;
    public ObservableBoolean callNowEnabled;
    public ObservableField<String> pauseText;

    private Intent serviceIntent;
    /**
     * Starting delay in milliseconds, passed to the service only on the first start; resume uses
     * the saved preference value instead.
     */
    private final long timeRemaining;
    private InterstitialAd intAd;
    private IntentFilter mIntentFilter;

    /**
     * Toggled on every confirmed pause click, so the same button alternates between pausing and
     * resuming.
     */
    private boolean timerPaused = false;

    public CountDownViewModel(AppCompatActivity activity, DataListener dataListener, long timeRemaining) {
        this.activity = activity;
        this.dataListener = dataListener;
        this.timeRemaining = timeRemaining;
        // Receivers are registered and removed through this shared manager, so the same instance
        // must be used for both steps.
        this.receiverManager = ReceiverManager.init(activity.getApplicationContext());
        callNowEnabled = new ObservableBoolean();
        pauseText = new ObservableField<>();
        callNowEnabled.set(true);
        pauseText.set(activity.getString(R.string.pause));

        //register finishReceiver

        receiverManager.registerReceiver(finishReceiver, new IntentFilter("finish"));

    }

    public void startCountDownService() {
        //count down handler
        serviceIntent = new Intent(activity, BroadCastService.class);
        serviceIntent.putExtra("timeRemaining", timeRemaining);
        serviceIntent.putExtra("fileName", fileName);
        activity.startService(serviceIntent);

        // The filter is kept in a field because activityOnResume registers the tick receiver with
        // it later.
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("notifyTimer");
    }

    public void displayBannerAd(){
        AdManager.loadBanner(activity,activity, Screen.COUNTER);
    }

    public interface DataListener {

        ImageView getMinutesTensImageView();

        ImageView getMinutesUnitsImageView();

        ImageView getSecondsTensImageView();

        ImageView getSecondsUnitsImageView();
    }

    private Drawable getDrawableByName(String drawableName) {
        Resources resources = activity.getResources();
        // getIdentifier returns 0 when no drawable has this name, and getDrawable(0) then throws
        // Resources.NotFoundException, so a digit image must exist for each of number_0 to
        // number_9.
        final int resourceId = resources.getIdentifier(drawableName, "drawable", activity.getPackageName());
        return resources.getDrawable(resourceId);
    }

    // broadcastReceiver for timer
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        // I have used this technique to reduce the number of calls to "setImageDrawable"
        private char minutes_tens, minutes_units,
                seconds_tens, seconds_units;

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0, which renders 00:00.
            long timeRemaining = intent.getLongExtra("timeRemaining", 0);
            // Whole minutes, then the seconds left over, each padded to two digits. For 125000 ms,
            // toMinutes gives 2 and toSeconds gives 125, minus 120 leaves 5, so the result is
            // "02:05". Locale.ENGLISH keeps the digits ASCII so they match the drawable names.
            String time = String.format(Locale.ENGLISH, "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(timeRemaining),
                    TimeUnit.MILLISECONDS.toSeconds(timeRemaining) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeRemaining))
            );
            if (time.charAt(0) != minutes_tens) {
                minutes_tens = time.charAt(0);
                Drawable drawable = getDrawableByName("number_" + minutes_tens);
                dataListener.getMinutesTensImageView().setImageDrawable(drawable);
            }
            if (minutes_units != time.charAt(1)) {
                minutes_units = time.charAt(1);
                Drawable drawable = getDrawableByName("number_" + minutes_units);
                dataListener.getMinutesUnitsImageView().setImageDrawable(drawable);
            }
            if (seconds_tens != time.charAt(3)) {
                seconds_tens = time.charAt(3);
                Drawable drawable = getDrawableByName("number_" + seconds_tens);
                dataListener.getSecondsTensImageView().setImageDrawable(drawable);
            }
            if (seconds_units != time.charAt(4)) {
                seconds_units = time.charAt(4);
                Drawable drawable = getDrawableByName("number_" + seconds_units);
                dataListener.getSecondsUnitsImageView().setImageDrawable(drawable);
            }
        }
    };

    public void activityOnResume() {
        // Uses the filter built in startCountDownService, which must already have run.
        receiverManager.registerReceiver(broadcastReceiver, mIntentFilter);
    }

    public void onActivityDestroyed() {
        // Stops the service and removes both receivers, so no tick or finish broadcast reaches an
        // activity that is gone.
        activity.stopService(serviceIntent);
        receiverManager.unregisterReceiver(finishReceiver);
        receiverManager.unregisterReceiver(broadcastReceiver);
    }

    private final BroadcastReceiver finishReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            activity.finish();
        }
    };


    public void onCallNowClicked(View v) {
        AdManager.showInterstitialAd(Screen.COUNTER, activity, this::handleCallNowClicked);
    }

    /**
     * Carries the same file name into the call screen, then closes the countdown so back
     * navigation does not return to it.
     */
    private void handleCallNowClicked() {
        Intent intent = new Intent(activity, CallerActivity.class);
        intent.putExtra("fileName", fileName);
        activity.startActivity(intent);
        activity.finish();
    }

    public void onPauseClicked(View v) {
        AdManager.showInterstitialAd(Screen.COUNTER, activity, this::handlePauseClicked);
    }

    private void handlePauseClicked() {
        timerPaused = !timerPaused;
        if (timerPaused) {
            activity.stopService(serviceIntent);
            // The button is disabled, the label changed and the receiver removed only when the
            // tick receiver is currently registered.
            if (receiverManager.isReceiverRegistered(broadcastReceiver)) {
                callNowEnabled.set(false);
                pauseText.set("استكمال");
                receiverManager.unregisterReceiver(broadcastReceiver);
            }
        } else {
            callNowEnabled.set(true);
            pauseText.set(activity.getString(R.string.pause));
            // Resume builds a fresh service intent from the value stored under "timeRemaining" in
            // default SharedPreferences, which defaults to 0 if absent. It then registers the
            // receiver right away instead of waiting for onResume.
            serviceIntent = new Intent(activity, BroadCastService.class);
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
            long timeRemaining = pref.getLong("timeRemaining", 0);
            serviceIntent.putExtra("timeRemaining", timeRemaining);
            serviceIntent.putExtra("fileName", fileName);
            activity.startService(serviceIntent);
            mIntentFilter = new IntentFilter();
            mIntentFilter.addAction("notifyTimer");
            receiverManager.registerReceiver(broadcastReceiver, mIntentFilter);
        }
    }

    public void onAddMinuteClicked(View v) {
        // The static BroadCastService.incrementTimer runs as the callback once AdManager invokes
        // it.
        AdManager.showInterstitialAd(Screen.COUNTER, activity, BroadCastService::incrementTimer);

    }

    public void onEndCallClicked(View v) {
        AdManager.showInterstitialAd(Screen.COUNTER, activity, activity::finish);
    }

    /**
     * Must be called before startCountDownService and before any call-now or resume, since each of
     * these puts this value into an intent.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
