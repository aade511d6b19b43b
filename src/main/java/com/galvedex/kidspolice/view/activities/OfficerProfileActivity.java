/*
 * Lets the user pick one of ten officer pictures from a grid. Profiles named cop_2 to cop_11 are
 * built from drawable resources looked up by name and shown through OfficerProfileAdapter; a tap
 * marks only that profile as selected and enables the update button, which starts disabled. The
 * same list is handed to the view model through getOfficerProfiles, and the ad view through
 * getAdView. onCreate also initialises the shared Universal Image Loader singleton.
 */
package com.galvedex.kidspolice.view.activities;

import android.graphics.Color;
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
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.galvedex.kidspolice.R;
import com.galvedex.kidspolice.databinding.ActivityOfficerProfileBinding;
import com.galvedex.kidspolice.model.pojos.OfficerProfile;
import com.galvedex.kidspolice.view.adapters.OfficerProfileAdapter;
import com.galvedex.kidspolice.viewmodel.OfficerProfileViewModel;

import java.util.ArrayList;
import java.util.Locale;

public class OfficerProfileActivity extends AppCompatActivity implements OfficerProfileViewModel.DataListener {

    /**
     * One list instance is shared by the adapter and the view model; selection flags are changed
     * in place, so both always see the same state.
     */
    private final ArrayList<OfficerProfile> officerProfiles = new ArrayList<>();
    private ActivityOfficerProfileBinding binding;
    private OfficerProfileViewModel viewModel;
    private Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_officer_profile);
        viewModel = new OfficerProfileViewModel(this, this);
        binding.setViewModel(viewModel);
        setupProfilesGridView();
        // Stays disabled until a profile has been tapped at least once.
        binding.updateButton.setEnabled(false);
        setupActionBar();
        viewModel.initAdMob();
        // Configures the image loader: priority NORM_PRIORITY - 2 (5 - 2 = 3), one cached size per
        // image in memory, MD5-based disk file names, a 50 × 1024 × 1024 = 52,428,800 byte disk
        // cache, and last-in-first-out loading so the newest requests are served first.
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this);
        builder.threadPriority(Thread.NORM_PRIORITY - 2);
        builder.denyCacheImageMultipleSizesInMemory();
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        builder.diskCacheSize(50 * 1024 * 1024);
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoader.getInstance().init(builder.build());
        // setTypeFaces reads this field, so it has to be assigned before that call.
        typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", "cairo.ttf"));
        setTypeFaces();
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            TextView title = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            title.setLayoutParams(layoutParams);
            title.setGravity(Gravity.CENTER);
            // The title shows the settings string, using the same custom-view pattern as the other
            // screens.
            title.setText(getString(R.string.settings));
            title.setTextSize(24);
            title.setTextColor(Color.WHITE);
            title.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", "cairo.ttf")));
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(title);
        }
    }

    private void setupProfilesGridView(){
        // i runs from 2 to 11 inclusive, giving ten profiles; getIdentifier returns 0 when no
        // drawable with that name exists.
        for(int i = 2 ; i <= 11 ; i++)
        {
            OfficerProfile officerProfile = new OfficerProfile();
            officerProfile.setResourceId(getResources().getIdentifier("cop_" + i, "drawable", getPackageName()));
            officerProfile.setName("cop_" + i);
            officerProfiles.add(officerProfile);
        }
        OfficerProfileAdapter officerProfileAdapter = new OfficerProfileAdapter(this, officerProfiles);
        binding.gridView.setAdapter(officerProfileAdapter);
        binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                binding.updateButton.setEnabled(true);
                viewModel.loadAd();
                // Every flag is rewritten, so at most one profile is selected, and
                // notifyDataSetChanged redraws the grid; each tap also asks the view model to load
                // an ad.
                for(int j = 0 ; j < officerProfiles.size() ; j++)
                {
                    if(position == j)
                    {
                        officerProfiles.get(j).setSelected(true);
                    }
                    else {
                        officerProfiles.get(j).setSelected(false);
                    }
                }
                officerProfileAdapter.notifyDataSetChanged();
            }
        });


    }

    private void setTypeFaces() {
        binding.title.setTypeface(typeface);
        binding.updateButton.setTypeface(typeface);
    }


    @Override
    public ArrayList<OfficerProfile> getOfficerProfiles() {
        return officerProfiles;
    }

    @Override
    public AdView getAdView() {
        return binding.adView;
    }
}
