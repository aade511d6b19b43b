/*
 * Shows a full-screen countdown drawn with four digit ImageViews, starting from a delay and a file
 * name passed in the launching Intent. The view model is created and its countdown service started
 * before the layout is set, and it later reaches the digit views through the DataListener getters.
 * onResume and onDestroy forward lifecycle events to the view model.
 */
package com.galvedex.kidspolice.view.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.galvedex.kidspolice.R;
import com.galvedex.kidspolice.databinding.ActivityCountDownBinding;
import com.galvedex.kidspolice.viewmodel.CountDownViewModel;

import java.util.Locale;

public class CountDownActivity extends AppCompatActivity implements CountDownViewModel.DataListener {

    CountDownViewModel viewModel;
    ActivityCountDownBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Minutes to milliseconds
        float timeRemaining = intent.getFloatExtra("timeRemaining", 0) * 60 * 1000;
        String fileName = intent.getStringExtra("fileName");
        viewModel = new CountDownViewModel(this, this, (long)timeRemaining);
        viewModel.setFileName(fileName);
        viewModel.startCountDownService();
        // requestWindowFeature has to run before setContentView, which the binding call performs;
        // calling it afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_count_down);
        binding.setViewModel(viewModel);
        setTypeFaces();
        viewModel.displayBannerAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.activityOnResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.onActivityDestroyed();
    }

    private void setTypeFaces() {
        Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(),
                String.format(Locale.US, "fonts/%s", "cairo.ttf"));
        binding.callNow.setTypeface(tf);
        binding.addMinute.setTypeface(tf);
        binding.endCall.setTypeface(tf);
        binding.pause.setTypeface(tf);
    }

    @Override
    public ImageView getMinutesTensImageView() {
        return binding.minutesTens;
    }

    @Override
    public ImageView getMinutesUnitsImageView() {
        return binding.minutesUnits;
    }

    @Override
    public ImageView getSecondsTensImageView() {
        return binding.secondsTens;
    }

    @Override
    public ImageView getSecondsUnitsImageView() {
        return binding.secondsUnits;
    }
}
