/*
 * Shows a fixed list of seven settings rows and reacts to taps by position. setSettingsList builds
 * the rows in order, and the click handler depends on that order: 0 opens the officer profile
 * picker, 1 the ringtone chooser, 4 the store listing for this package, 6 a store search for the
 * developer's apps, while 2, 3 and 5 only expand or collapse in place. Each tap also asks the view
 * model to load an ad, and the ad view is exposed through getAdView.
 */
package com.galvedex.kidspolice.view.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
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
import com.galvedex.kidspolice.databinding.ActivitySettingsBinding;
import com.galvedex.kidspolice.model.pojos.SettingsItem;
import com.galvedex.kidspolice.view.adapters.SettingsAdapter;
import com.galvedex.kidspolice.viewmodel.SettingsViewModel;

import java.util.ArrayList;
import java.util.Locale;

public class SettingsActivity extends AppCompatActivity implements SettingsViewModel.DataListener {

    private SettingsViewModel viewModel;
    private ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new SettingsViewModel(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        binding.setViewModel(viewModel);
        setSettingsList();
        setupActionBar();
        viewModel.initAdMob();
    }

    /**
     * Lets the anonymous click listener below reach viewModel.loadAd through the activity.
     */
    private void loadAd(){
        viewModel.loadAd();
    }


    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            TextView title = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            title.setLayoutParams(layoutParams);
            title.setGravity(Gravity.CENTER);
            title.setText(getString(R.string.settings));
            title.setTextSize(24);
            title.setTextColor(Color.WHITE);
            title.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", "cairo.ttf")));
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(title);
        }
    }

    /**
     * The order of the add calls fixes the positions the click handler uses: 0 profile, 1
     * ringtone, 2 volume, 3 about app, 4 rate, 5 about company, 6 other apps; inserting or
     * reordering a row shifts all of them.
     */
    public void setSettingsList(){
        String appPackageName = getPackageName();
        final ArrayList<SettingsItem> settingsItems = new ArrayList<>();

        SettingsItem changeProfile = new SettingsItem();
        changeProfile.setIcon(R.drawable.profile_icon);
        changeProfile.setTitle(getString(R.string.change_profile_title));
        changeProfile.setDescription(getString(R.string.change_profile_desc));
        settingsItems.add(changeProfile);

        SettingsItem selectRingtone = new SettingsItem();
        selectRingtone.setIcon(R.drawable.select_the_ringtone);
        selectRingtone.setTitle(getString(R.string.choose_ringtone_title));
        selectRingtone.setDescription(getString(R.string.choose_ringtone_desc));
        settingsItems.add(selectRingtone);

        SettingsItem volume = new SettingsItem();
        volume.setIcon(R.drawable.volume);
        volume.setTitle(getString(R.string.set_volume_title));
        volume.setDescription(getString(R.string.set_volume_desc));
        settingsItems.add(volume);

        SettingsItem aboutApp = new SettingsItem();
        aboutApp.setIcon(R.drawable.about_app);
        aboutApp.setTitle(getString(R.string.about_app_title));
        aboutApp.setDescription(getString(R.string.about_app_desc));
        settingsItems.add(aboutApp);

        SettingsItem rateApp = new SettingsItem();
        rateApp.setIcon(R.drawable.evaluation);
        rateApp.setTitle(getString(R.string.rate_app_title));
        rateApp.setDescription(getString(R.string.rate_app_desc));
        settingsItems.add(rateApp);

        SettingsItem aboutCompany = new SettingsItem();
        aboutCompany.setIcon(R.drawable.about_company);
        aboutCompany.setTitle(getString(R.string.about_company_title));
        aboutCompany.setDescription(getString(R.string.about_company_desc));
        settingsItems.add(aboutCompany);

        SettingsItem ourApps = new SettingsItem();
        ourApps.setIcon(R.drawable.our_apps);
        ourApps.setTitle(getString(R.string.our_apps_title));
        ourApps.setDescription(getString(R.string.our_apps_desc));
        settingsItems.add(ourApps);

        final SettingsAdapter settingsAdapter = new SettingsAdapter(this, settingsItems);
        binding.settingsList.setAdapter(settingsAdapter);
        binding.settingsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                loadAd();
                // Expandable items (volume, about app, about company) toggle; others collapse
                for(int i = 0 ; i < settingsItems.size() ; i++){
                    if(position == i){
                        if(position == 5 || position == 2 || position == 3)
                        {
                            // Here i equals position, so the flag is read before it is flipped.
                            settingsItems.get(i).setSelected(!settingsItems.get(position).isSelected());
                        }
                        else{
                            settingsItems.get(i).setSelected(false);
                        }
                    }
                    else{
                        settingsItems.get(i).setSelected(false);
                    }
                }
                settingsAdapter.notifyDataSetChanged();
                // Navigation runs after the list is redrawn; rows 2, 3 and 5 have nothing to do
                // here because the flag toggle above is their whole action.
                switch (position) {
                    case 0:
                        Intent profileIntent = new Intent(SettingsActivity.this, OfficerProfileActivity.class);
                        startActivity(profileIntent);
                        break;
                    case 1:
                        Intent ringtoneIntent = new Intent(SettingsActivity.this, ChooseRingtoneActivity.class);
                        startActivity(ringtoneIntent);
                        break;
                    case 2:
                    case 3:
                        break;
                    case 4:
                        try {
                            // The market scheme targets the store app; when no activity handles
                            // it, ActivityNotFoundException falls back to the store's web page for
                            // the same package id.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                        break;
                    case 5:
                        break;
                    case 6:
                        try {
                            // Searches by the publisher name in R.string.dev_name, with the same
                            // fallback to the web store when the market scheme has no handler.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.dev_name))));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:" + getString(R.string.dev_name))));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public AdView getAdView() {
        // The bound ad view for this screen is the adView2 field.
        return binding.adView2;
    }
}
