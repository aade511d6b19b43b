/*
 * Shows the full-screen incoming-call screen that BroadCastService opens when its countdown ends.
 * It rings with the ringtone stored under ringtone in default preferences and shows a banner.
 * After the first layout pass it gives both sliders the layout width. When the right slider
 * reports a change, it hands finish to an interstitial. When the left slider does, it hands over
 * opening CallingActivity with the fileName this screen was started with. Leaving the foreground
 * stops and releases the player.
 */
package com.galvedex.kidspolice.view.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.galvedex.kidspolice.R;
import com.galvedex.kidspolice.ads.AdManager;
import com.galvedex.kidspolice.databinding.ActivityCallerBinding;
import com.galvedex.kidspolice.model.Screen;
import com.galvedex.kidspolice.view.sliders.LeftImageTouchSlider;
import com.galvedex.kidspolice.view.sliders.RightImageTouchSlider;
import com.galvedex.kidspolice.viewmodel.CallerViewModel;

public class CallerActivity extends AppCompatActivity {


    /**
     * The fileName extra from the starting intent, passed on unchanged to CallingActivity; it is
     * not the ringtone name.
     */
    private String fileName;
    private ActivityCallerBinding binding;
    private CallerViewModel callerViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which the binding call below
        // performs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_caller);
        callerViewModel = new CallerViewModel(this);
        binding.setViewModel(callerViewModel);
        fileName = getIntent().getStringExtra("fileName");
        callerViewModel.displayBannerAd();
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        // This local shadows the field: it holds the ringtone preference, defaulting to
        // ringtone_1, while the field keeps the intent value.
        String fileName = settings.getString("ringtone", "ringtone_1");
        callerViewModel.playAudio(fileName);

        final View view = findViewById(R.id.layout);
        // View width is 0 until layout, so the sliders are wired inside this listener. The
        // listener removes itself after its first run so they are not wired again on later
        // layouts.
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        int width = view.getWidth();
                        LeftImageTouchSlider slider = binding.slider;
                        binding.slider2.setOnImageSliderChangedListener(new RightImageTouchSlider.OnImageSliderChangedListener() {

                            @Override
                            public void onStart() {
                                binding.layout.setBackgroundResource(R.drawable.red_round_corner_bg);
                            }

                            @Override
                            public void onChanged() {
                                // finish is passed to AdManager as the callback instead of being
                                // called here.
                                AdManager.showInterstitialAd(Screen.CALLER, CallerActivity.this, CallerActivity.this::finish);
                            }

                            @Override
                            public void onMove() {
                                binding.layout.setBackgroundResource(R.drawable.buttons_bg);
                            }

                            @Override
                            public void onRelease() {
                                binding.layout.setBackgroundResource(R.drawable.call_buttons_background);
                            }
                        }, width);

                        slider.setOnImageSliderChangedListener(new LeftImageTouchSlider.OnImageSliderChangedListener() {


                            @Override
                            public void onChanged() {
                                AdManager.showInterstitialAd(Screen.CALLER, CallerActivity.this, CallerActivity.this::startCallingActivity);
                            }

                            @Override
                            public void onStart() {
                                binding.layout.setBackgroundResource(R.drawable.green_button_round_corner_bg);
                            }

                            @Override
                            public void onMove() {
                                binding.layout.setBackgroundResource(R.drawable.buttons_bg);
                            }

                            @Override
                            public void onRelease() {
                                binding.layout.setBackgroundResource(R.drawable.call_buttons_background);
                            }
                        }, width);
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

    }

    /**
     * Finishing here keeps Back on the calling screen from returning to the ringing one.
     */
    private void startCallingActivity() {
        Intent intent = new Intent(CallerActivity.this, CallingActivity.class);
        intent.putExtra("fileName", fileName);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping then releasing on every pause silences the ringtone as soon as the screen
        // leaves the foreground.
        callerViewModel.stopAudio();
        callerViewModel.releasePlayer();
    }
}
