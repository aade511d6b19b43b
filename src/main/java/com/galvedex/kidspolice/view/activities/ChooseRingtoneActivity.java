/*
 * Lets the user preview seven ringtones in a grid and exposes the ad view to
 * ChooseRingtoneViewModel as its DataListener. A tap on an unselected tile selects only that tile
 * and plays it; a tap on the selected tile clears it and stops playback. Any tap enables the
 * update button, which resetItem disables again while clearing the last tapped tile. A custom
 * centered title replaces the action bar title, and pausing stops, resets and releases the player.
 */
package com.galvedex.kidspolice.view.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdView;
import com.galvedex.kidspolice.R;
import com.galvedex.kidspolice.databinding.ActivityChooseRingtoneBinding;
import com.galvedex.kidspolice.model.pojos.Ringtone;
import com.galvedex.kidspolice.view.adapters.ChooseRingtoneAdapter;
import com.galvedex.kidspolice.viewmodel.ChooseRingtoneViewModel;

import java.util.ArrayList;
import java.util.Locale;

public class ChooseRingtoneActivity extends AppCompatActivity implements ChooseRingtoneViewModel.DataListener {


    private ActivityChooseRingtoneBinding binding;
    /**
     * Shared with the adapter, which renders the selected flags; changes made here show only after
     * notifyDataSetChanged.
     */
    private ArrayList<Ringtone> ringtones = new ArrayList<>();
    private ChooseRingtoneAdapter chooseRingtoneAdapter;
    /**
     * Grid position of the last tapped tile, which resetItem clears.
     */
    private int currentPlayingIndex;
    private ChooseRingtoneViewModel viewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_ringtone);
        viewModel = new ChooseRingtoneViewModel(this, this);
        binding.setViewModel(viewModel);
        binding.updateButton.setEnabled(false);
        setupActionBar();
        setupRingtonesGridView();
        viewModel.initAdMob();
    }

    private void setupRingtonesGridView() {
        // i from 1 to 7 yields ringtone_1 to ringtone_7, matching the ringtone_1 default that
        // CallerActivity falls back to.
        for (int i = 1; i < 8; i++) {
            Ringtone ringtone = new Ringtone();
            ringtone.setFileName("ringtone_" + i);
            ringtones.add(ringtone);
        }
        chooseRingtoneAdapter = new ChooseRingtoneAdapter(this, ringtones);
        binding.gridView.setAdapter(chooseRingtoneAdapter);
        binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Enabled even when the tap deselects a tile.
                binding.updateButton.setEnabled(true);
                currentPlayingIndex = position;
                if (ringtones.get(position).isSelected()) {
                    ringtones.get(position).setSelected(false);
                    viewModel.stopAudio();
                } else {
                    // Example: with tile 0 selected, tapping tile 3 clears 0, sets 3 and plays
                    // ringtone_4, so at most one tile is selected.
                    for (int i = 0; i < ringtones.size(); i++) {
                        if (position == i) {
                            ringtones.get(i).setSelected(true);
                        } else {
                            ringtones.get(i).setSelected(false);
                        }
                    }
                    viewModel.playAudio(ringtones.get(position).getFileName());
                }
                chooseRingtoneAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setupActionBar() {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            TextView textView = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            textView.setText(getString(R.string.settings));
            textView.setTextSize(24);
            textView.setTextColor(getResources().getColor(android.R.color.white));
            Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(),
                    String.format(Locale.US, "fonts/%s", "cairo.ttf"));
            textView.setTypeface(typeface);
            // Showing only the custom flag hides the default title, leaving the centered TextView.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(textView);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stop and reset apply only while playing; release sits in its own try so it still runs
        // when the first block fails.
        try {
            if (viewModel.getMediaPlayer().isPlaying()) {
                viewModel.getMediaPlayer().stop();
                viewModel.getMediaPlayer().reset();
            }
        } catch (Exception e) {
        }
        try {
            viewModel.getMediaPlayer().release();
        } catch (Exception e) {
        }
    }


    @Override
    public void resetItem() {
        binding.updateButton.setEnabled(false);
        // currentPlayingIndex is the last tapped tile, so its selection is the one cleared.
        ringtones.get(currentPlayingIndex).setSelected(false);
        chooseRingtoneAdapter.notifyDataSetChanged();

    }

    @Override
    public AdView getAdView() {
        return binding.adView;
    }
}
