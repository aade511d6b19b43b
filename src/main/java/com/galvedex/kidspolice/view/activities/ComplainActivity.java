/*
 * Hosts the complaint form: five spinners collect gender, accent, complaint type, officer gender
 * and a call-after delay, and the activity hands the current picks to ComplainViewModel through
 * the DataListener getters at the end. onCreate creates the view model before binding the layout,
 * fills the spinners from string-array resources, attaches selection listeners that copy each pick
 * into a field, and wires a right-side drawer whose slide pushes the main content left. Each
 * spinner treats position 0 as "nothing chosen", so the listeners shift other positions down by
 * one into the view model's arrays and reset the field on position 0.
 */
package com.galvedex.kidspolice.view.activities;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galvedex.kidspolice.R;
import com.galvedex.kidspolice.ads.AdManager;
import com.galvedex.kidspolice.databinding.ActivityComplainBinding;
import com.galvedex.kidspolice.view.adapters.SpinnerAdapter;
import com.galvedex.kidspolice.viewmodel.ComplainViewModel;

import java.util.Locale;

public class ComplainActivity extends AppCompatActivity implements ComplainViewModel.DataListener {

    /**
     * Current picks read by the view model through the getters; an empty string means that spinner
     * is still on position 0.
     */
    private String complainType = "", accent = "", gender = "", officerType = "";
    /**
     * Delay taken from viewModel.getCallAfter(); -1 means no delay has been picked yet.
     */
    private float callAfter = -1;
    private ComplainViewModel viewModel;
    private ActivityComplainBinding binding;
    private DrawerLayout drawerLayout;
    private ConstraintLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from these setup steps is printed and swallowed, so setupActionBar after
        // the block still runs even when an earlier step fails.
        try {
            AdManager.loadInterstitialAds(this);
            // The view model is created first so the binding can receive it right after the layout
            // is inflated.
            viewModel = new ComplainViewModel(this, this);
            binding = DataBindingUtil.setContentView(this, R.layout.activity_complain);
            binding.setViewModel(viewModel);
            drawerLayout = binding.drawerLayout;
            content = binding.content;
            setupSpinner(binding.genderSpinner, R.array.genders);
            // The remaining spinners are filled in posted runnables that run on the UI thread
            // after the current message, spreading the work over later queue turns instead of
            // doing it all inside onCreate.
            binding.genderSpinner.post(() -> setupSpinner(binding.accentSpinner, R.array.accents));
            binding.accentSpinner.post(() -> {
                setupSpinner(binding.complainTypeSpinner, R.array.complaint_types);
                setupSpinner(binding.officerGenderSpinner, R.array.officer_gender);
                setupSpinner(binding.callAfterSpinner, R.array.call_after_array);
            });
            setTypeFaces();
            addSpinnersClickListeners();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("showRate", true).apply();
            // The toggle serves only as a drawer listener here; with a 300 px drawer half open
            // (slideOffset 0.5) the content moves 150 px left, keeping pace with a drawer that
            // enters from the END edge.
            ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close){
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                    super.onDrawerSlide(drawerView, slideOffset);
                    // Shift the content along with the drawer
                    float slideX = drawerView.getWidth() * slideOffset;
                    content.setTranslationX(-slideX);
                }
            };
            // A transparent scrim and zero elevation make the drawer appear beside the shifted
            // content rather than above a dimmed overlay.
            drawerLayout.setScrimColor(Color.TRANSPARENT);
            drawerLayout.setDrawerElevation(0);
            drawerLayout.addDrawerListener(drawerToggle);
            viewModel.displayBannerAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

        setupActionBar();
    }

    /**
     * Every spinner shares one item layout and label id; the adapter gets the whole string array,
     * whose first entry is what position 0 shows.
     */
    private void setupSpinner(Spinner spinner, int arrayRes){
        spinner.setAdapter(new SpinnerAdapter(this, R.layout.spinner_item_layout, R.id.spinner_item_label, getResources().getStringArray(arrayRes)));
    }
    private void addSpinnersClickListeners() {
        binding.accentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 3 reads viewModel.getAccents()[2]; the view model's array must hold at
                // least as many entries as the spinner has past position 0, or this index goes out
                // of bounds.
                if (position != 0) {
                    accent = viewModel.getAccents()[position - 1];
                } else {
                    accent = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    gender = viewModel.getGenders()[position - 1];
                } else {
                    gender = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.complainTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    complainType = viewModel.getComplainTypes()[position - 1];
                } else {
                    complainType = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.callAfterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // The delay array is offset the same way, and position 0 restores the -1 "not
                    // chosen" marker rather than an empty string.
                    callAfter = viewModel.getCallAfter()[position - 1];
                } else {
                    callAfter = -1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.officerGenderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    officerType = viewModel.getOfficerType()[position - 1];
                } else {
                    officerType = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mymenu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the side_menu item toggles the END drawer; every item, including this one, still
        // falls through to super.
        if(item.getItemId() == R.id.side_menu) {
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END);
            } else {
                drawerLayout.openDrawer(GravityCompat.END);
            }
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Closing the drawer on pause means the form is shown with no drawer open when the user
        // comes back.
        drawerLayout.closeDrawer(GravityCompat.END);
    }


    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // A centred white TextView replaces the standard title; setting only
            // DISPLAY_SHOW_CUSTOM hides the default title and home button.
            TextView title = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            title.setLayoutParams(layoutParams);
            title.setGravity(Gravity.CENTER);
            title.setText(getString(R.string.complain));
            title.setTextSize(24);
            title.setTextColor(Color.WHITE);
            title.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", "cairo.ttf")));
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(title);
        }
    }

    /**
     * Loads the font once and applies it to the form labels, the call button and the four drawer
     * entries.
     */
    private void setTypeFaces() {
        Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(),
                String.format(Locale.US, "fonts/%s", "cairo.ttf"));

        binding.accentLabel.setTypeface(tf);
        binding.genderLabel.setTypeface(tf);
        binding.callButton.setTypeface(tf);
        binding.complainTypeLabel.setTypeface(tf);
        binding.officerGenderLabel.setTypeface(tf);
        binding.callAfterLabel.setTypeface(tf);
        binding.navComplain.setTypeface(tf);
        binding.navExit.setTypeface(tf);
        binding.navSettings.setTypeface(tf);
        binding.navShare.setTypeface(tf);
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return binding.drawerLayout;
    }

    @Override
    public String getComplainType() {
        return complainType;
    }

    @Override
    public String getAccent() {
        return accent;
    }

    @Override
    public String getGender() {
        return gender;
    }

    @Override
    public String getOfficerType() {
        return officerType;
    }

    /**
     * Exposes the call-after pick under the listener's getTimeRemaining name, -1 when no delay was
     * chosen.
     */
    @Override
    public float getTimeRemaining() {
        return callAfter;
    }

}
