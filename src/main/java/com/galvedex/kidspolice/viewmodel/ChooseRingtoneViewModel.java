/*
 * Backs the ringtone picker. playAudio previews a clip from assets/ringtones through one
 * MediaPlayer and remembers its name, and onUpdateClicked saves that name as the ringtone
 * preference and closes the screen. The volume preference is applied to the player once, in the
 * constructor. When a preview plays to its end, the DataListener's resetItem is called. initAdMob
 * loads a banner into the activity's AdView, and loadAd fetches an interstitial that shows itself
 * as soon as it loads.
 */
package com.galvedex.kidspolice.viewmodel;

import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.galvedex.kidspolice.view.activities.ChooseRingtoneActivity;

public class ChooseRingtoneViewModel extends BaseObservable {


    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private ChooseRingtoneActivity activity;//activity context creating this viewmodel
    private final SharedPreferences sharedPreferences;
    private String fileName;
    private ChooseRingtoneViewModel.DataListener dataListener;
    private InterstitialAd intAd;

    public ChooseRingtoneViewModel(ChooseRingtoneActivity activity, ChooseRingtoneViewModel.DataListener dataListener) {
        this.activity = activity;
        this.dataListener = dataListener;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Same logarithmic mapping as the calling screen: 90 gives 0.5, 0 gives 0, and 100 is
        // capped at 1.
        int volumeInt=sharedPreferences.getInt("volume",100);
        //change the reminder number to float value from 0 to 1
        float volume = Math.min(1f, 1 - (float) (Math.log(100 - volumeInt) / Math.log(100)));
        //set the volume on the mediaplayer
        mediaPlayer.setVolume(volume,volume);
    }

    public void onUpdateClicked(View view) {

//save ringtone as prefference
        sharedPreferences.edit().putString("ringtone", fileName).apply();
        Toast.makeText(activity, "تم تحديث نغمة الرنين", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    public void stopAudio() {

        try {
            // The isPlaying guard keeps stop off an idle player, so reset still runs after a
            // finished preview.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initAdMob() {

        MobileAds.initialize(activity, "ca-app-pub-0000000000000000~0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        // Both overrides only defer to the base listener, so a failed banner load has no visible
        // effect here.
        activity.getAdView().setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        activity.getAdView().loadAd(adRequest);
    }


    public void playAudio(final String fileName) {
        // Recorded before loading, so confirming saves the chosen name even if this clip then
        // fails to play.
        this.fileName = fileName;


        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // Reset returns the player to idle, which setDataSource needs before a second clip can
            // be loaded.
            mediaPlayer.reset();


        } catch (Exception e) {
            e.printStackTrace();
        }


        try {

            AssetManager am = activity.getAssets();
            String filename = "ringtones/" + fileName + ".mp3";

            AssetFileDescriptor afd = am.openFd(filename);

            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepareAsync();
            // Playback begins only once asynchronous preparation completes.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Reached when a preview plays to its end, letting the list clear its playing
                    // state.
                    dataListener.resetItem();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    public void loadAd() {

        MobileAds.initialize(activity, "ca-app-pub-0000000000000000~0000000000");
        intAd = new InterstitialAd(activity);
        AdRequest adRequest = new AdRequest.Builder().build();
        intAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        intAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The interstitial appears as soon as it loads, with no further trigger from the
                // screen.
                intAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }
        });
        intAd.loadAd(adRequest);

    }

    public MediaPlayer getMediaPlayer(){
        return mediaPlayer;
    }

    public interface DataListener {
        AdView getAdView();

        void resetItem();
    }
}
