/*
 * Shows the in-call screen. The fileName extra goes to CallingViewModel, which is told to play
 * audio. The profile picture is the drawable named by profileId in default preferences, cop_2 by
 * default. The activity serves as the view model's DataListener: it hands over the duration text
 * and wait layout and receives end-call clicks. Ending a call stops the timer and audio if audio
 * is still playing, then shows the rating prompt once or, after that, loads an interstitial.
 * Rating saves rated, opens the store page and finishes.
 */
package com.galvedex.kidspolice.view.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.galvedex.kidspolice.R;
import com.galvedex.kidspolice.databinding.ActivityCallingBinding;
import com.galvedex.kidspolice.viewmodel.CallingViewModel;

import java.util.Locale;

public class CallingActivity extends AppCompatActivity implements CallingViewModel.DataListener {

    private ActivityCallingBinding binding;
    private CallingViewModel callingViewModel;
    private String fileName;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (intent != null)
            fileName = intent.getStringExtra("fileName");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The view model gets this activity both as context and as listener, before the binding
        // exists.
        callingViewModel = new CallingViewModel(this, this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_calling);

        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(),
                String.format(Locale.US, "fonts/%s", "cairo.ttf"));
        binding.endCall.setTypeface(typeface);

        binding.rateDesc.setTypeface(typeface);
        binding.rateNow.setTypeface(typeface);

        // Dismissing the prompt hides it and goes on to the interstitial, the same path that later
        // end-call clicks take.
        binding.closeRating.setOnClickListener(v -> {
            binding.rateLayout.setVisibility(View.GONE);
            callingViewModel.loadInterstitialAd();
        });

        binding.rateNow.setOnClickListener(v -> {
            sharedPreferences.edit().putBoolean("rated", true).apply();

            String url = getPackageName();
            // The market scheme needs a store app; without one, ActivityNotFoundException falls
            // back to the web store page for the same package id.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + url)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="
                                + url)));
            }
            finish();

        });
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        String imageName = settings.getString("profileId", "cop_2");
        binding.copProfile.setImageDrawable(getDrawableByName(imageName));

        callingViewModel.setFileName(fileName);
        callingViewModel.playAudio();
        callingViewModel.displayBannerAd();
    }

    public Drawable getDrawableByName(String drawableName) {
        Resources res = getResources();
        // getIdentifier yields 0 for an unknown name, and getDrawable then throws, so profileId
        // must name an existing drawable.
        int id = res.getIdentifier(drawableName, "drawable", getPackageName());
        return res.getDrawable(id);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back reuses the end-call button's click, after super has already started finishing the
        // activity.
        binding.endCall.performClick();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // MediaPlayer.isPlaying throws IllegalStateException in some player states, hence the
            // try; release below runs either way.
            if (callingViewModel.getMediaPlayer().isPlaying())
                callingViewModel.getMediaPlayer().stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        callingViewModel.getMediaPlayer().release();

    }

    @Override
    public TextView getDurationTextView() {
        return binding.duration;
    }

    @Override
    public RelativeLayout getTopView() {
        return binding.pleaseWaitLayout;
    }


    @Override
    public void onEndCallClicked(View view) {
        boolean isRated = sharedPreferences.getBoolean("rated", false);
        boolean showRate = sharedPreferences.getBoolean("showRate", true);

        try {
            // Timer and audio are stopped only while audio still plays. cancel stops future runs
            // and purge drops cancelled tasks from the queue; any failure is ignored.
            if (callingViewModel.getMediaPlayer().isPlaying()) {
                callingViewModel.getTimer().cancel();
                callingViewModel.getTimer().purge();
                callingViewModel.getMediaPlayer().stop();
            }
        } catch (Exception e) {

        }

        // The rating prompt is offered only once; afterwards an interstitial is loaded instead
        if (showRate) {
            // The flag is cleared only when the prompt actually becomes visible, not while Back
            // closes the screen. A second click while it is shown does nothing.
            if (binding.rateLayout.getVisibility() == View.GONE && !isFinishing()) {
                sharedPreferences.edit().putBoolean("showRate", false).apply();
                binding.rateLayout.setVisibility(View.VISIBLE);

            }
        } else {
            callingViewModel.loadInterstitialAd();
        }
    }
}
