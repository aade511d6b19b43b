/*
 * Plays bundled ringtone clips for the caller screen through one MediaPlayer kept for the view
 * model's life, and loads that screen's banner ad. playAudio stops and resets the player, loads
 * assets/ringtones/<name>.mp3, and starts playback once asynchronous preparation finishes.
 * stopAudio resets the player for reuse, while releasePlayer ends it for good.
 */
package com.galvedex.kidspolice.viewmodel;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.BaseObservable;

import com.galvedex.kidspolice.ads.AdManager;
import com.galvedex.kidspolice.model.Screen;

public class CallerViewModel extends BaseObservable {


    private AppCompatActivity activity;//activity context creating this viewmodel
    private final MediaPlayer mediaPlayer = new MediaPlayer();

    public CallerViewModel(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void displayBannerAd() {
        AdManager.loadBanner(activity, activity, Screen.CALLER);
    }

    public void stopAudio() {

        try {
            // If stop throws, for instance on a player that was never started, reset is skipped
            // and the error is only printed.
            mediaPlayer.stop();
            mediaPlayer.reset();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void releasePlayer() {
        try {
            mediaPlayer.release();
        } catch (Exception ignored) {
        }
    }

    public void playAudio(final String fileName) {

        try {
            // The isPlaying guard avoids calling stop on an idle player, so reset still runs and
            // the player is ready for a new source.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();


        } catch (Exception e) {
            e.printStackTrace();
        }


        try {

            AssetManager am = activity.getAssets();
            // A name such as alarm resolves to the asset path ringtones/alarm.mp3.
            String filename = "ringtones/" + fileName + ".mp3";

            AssetFileDescriptor afd = am.openFd(filename);

            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepareAsync();
            // Playback starts only from this callback, once preparation completes.
            mediaPlayer.setOnPreparedListener(mp -> mediaPlayer.start());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
