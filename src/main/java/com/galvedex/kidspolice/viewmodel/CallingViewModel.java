/*
 * Drives the in-call screen. It plays one audio clip, shows its elapsed time, and closes the
 * activity when playback stops. setFileName must be called before playAudio. That method tries the
 * name as a bundled asset path first and otherwise streams it from the remote base URL, but only
 * when a network is available. Successful preparation hides the top view, starts playback, and
 * begins a one-second timer that updates the duration text. The timer finishes the activity once
 * the player is no longer playing. A preparation error or a missing network also finishes the
 * activity, and the screen's DataListener supplies the views and end-call action.
 */
package com.galvedex.kidspolice.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.BaseObservable;

import com.galvedex.kidspolice.ads.AdManager;
import com.galvedex.kidspolice.model.Screen;
import com.galvedex.kidspolice.model.backendless.Constants;

import java.io.IOException;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class CallingViewModel extends BaseObservable {
    private AppCompatActivity activity;
    private final Timer timer = new Timer();
    private DataListener dataListener;
    private MediaPlayer mediaPlayer;
    private String fileName;

    public CallingViewModel(AppCompatActivity activity, DataListener dataListener) {
        this.dataListener = dataListener;
        mediaPlayer = new MediaPlayer();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The 0–100 setting maps logarithmically. 90 gives 1 − log 10 / log 100 = 0.5, and 0 gives
        // 0. 100 makes the log term negative infinity, so Math.min caps the volume at 1.
        int volumeInt = prefs.getInt("volume", 100);

        //change the reminder number to float value from 0 to 1
        float volume = Math.min(1f, 1 - (float) (Math.log(100 - volumeInt) / Math.log(100)));

        //set the volume on the mediaplayer
        mediaPlayer.setVolume(volume, volume);
        this.activity = activity;
    }

    public void displayBannerAd() {
        AdManager.loadBanner(activity, activity, Screen.CALLING);
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public Timer getTimer() {
        return timer;
    }

    public void playAudio() {
        try {
            try {
                AssetManager am = activity.getAssets();
                // fileName is used as-is as an asset path. Any failure here, including a missing
                // asset, falls through to the streaming branch below.
                AssetFileDescriptor afd = am.openFd(fileName);
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
            } catch (Exception e) {
                // not bundled in assets: stream it instead, if online
                if (!isNetworkConnected(activity.getApplicationContext())) {
                    // Without an active network the screen closes before preparation, so none of
                    // the listeners below are registered.
                    Toast.makeText(activity, "تأكد من الاتصال بالانترنت", Toast.LENGTH_SHORT).show();
                    activity.finish();
                    return;
                }
                // The remote address is the plain concatenation of base URL, application id, REST
                // key and file name.
                mediaPlayer.setDataSource(Constants.BACKENDLESS_BASE_URL + Constants.APPLICATION_ID + Constants.REST_API_KEY + fileName);
            }
            mediaPlayer.prepareAsync();

            // Preparation is asynchronous; this runs on success, and only here does the
            // elapsed-time timer start.
            mediaPlayer.setOnPreparedListener(mp -> {
                dataListener.getTopView().setVisibility(View.GONE);
                mp.start();
                registerTimer();
            });
            // On a playback error the player is released and the activity closes.
            mediaPlayer.setOnErrorListener((player, what, extra) -> {
                mediaPlayer.release();
                Toast.makeText(activity, "فشل فى بدء المكالمة", Toast.LENGTH_LONG).show();
                activity.finish();
                return false;
            });

        } catch (IOException e) {
            // This catch is reached only by an IOException from the streaming setDataSource, since
            // the asset branch catches everything itself. The end-call handler receives a null
            // view.
            dataListener.onEndCallClicked(null);
            e.printStackTrace();
            Toast.makeText(activity, "فشل فى بدء المكالمة ", Toast.LENGTH_SHORT).show();
        }

    }

    private void registerTimer() {
        try {
            if (mediaPlayer != null) {
                TextView durationTextView = dataListener.getDurationTextView();
                // Runs immediately, then every 1000 ms on the timer's own thread, so UI work is
                // passed to the UI thread. A cancelled Timer cannot be scheduled again, so the
                // count works once per view model.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(() -> {
                            try {
                                // A clip that has reached its end reports not playing, so the
                                // timer stops itself and the call screen closes.
                                if (mediaPlayer == null || (!mediaPlayer.isPlaying())) {
                                    timer.cancel();
                                    timer.purge();
                                    activity.finish();
                                } else {
                                    durationTextView.post(() -> {


                                        int currentPosition = mediaPlayer.getCurrentPosition();
                                        // Minutes are not wrapped into hours: 125000 ms shows
                                        // 02:05, and 3723000 ms shows 62:03.
                                        durationTextView.setText(String.format(Locale.ENGLISH, "%02d:%02d",
                                                TimeUnit.MILLISECONDS.toMinutes(currentPosition),
                                                TimeUnit.MILLISECONDS.toSeconds(currentPosition) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(currentPosition))));


                                    });
                                }


                            } catch (Exception ignored) {
                            }

                        });
                    }
                }, 0, 1000);
            }

        } catch (Exception ignored) {
        }
    }

    public void loadInterstitialAd() {
        // The closing action handed to AdManager finishes the activity, so leaving the call
        // depends on that callback being invoked.
        AdManager.showInterstitialAd(Screen.CALLING, activity, () -> activity.finish());
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    private static boolean isNetworkConnected(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Counts the device as online whenever an active network entry exists; reaching the server
        // is not checked.
        return cm.getActiveNetworkInfo() != null;
    }

    public interface DataListener {
        TextView getDurationTextView();

        void onEndCallClicked(View view);

        RelativeLayout getTopView();
    }
}
