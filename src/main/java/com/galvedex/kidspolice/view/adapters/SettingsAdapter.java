/*
 * Adapter for the settings menu rows. Positions 2, 3 and 5 each get their own layout (volume
 * slider, app details and company details), and every other position uses the plain settings row.
 * getItemViewType and getView must map positions to layouts the same way so that recycled rows
 * match. A ViewHolder caches views, and any view absent from a row's layout stays null. Each bind
 * loads the shared volume preference into the slider, wires the social buttons and slider
 * listener, and shows or hides the detail views from the item's selected flag.
 */
package com.galvedex.kidspolice.view.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galvedex.kidspolice.R;
import com.galvedex.kidspolice.model.pojos.SettingsItem;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Adapter to handle list of Settings Menu
 * (including About Company, Adjust volume &
 * About details)
 */
public class SettingsAdapter extends BaseAdapter {

    /**
     * Loaded once here rather than per row. typeface is for titles and descriptions, and
     * detailsTypeface is for the expanded detail text.
     */
    private final Typeface typeface;
    private Context context;
    private ArrayList<SettingsItem> settingsItems;
    private Typeface detailsTypeface;

    public SettingsAdapter(Context context,
                           ArrayList<SettingsItem> settingsItems) {
        this.context = context;
        this.settingsItems = settingsItems;

        AssetManager assets = context.getAssets();
        this.typeface = Typeface.createFromAsset(assets,
                String.format(Locale.US, "fonts/%s", "cairo.ttf"));
        this.detailsTypeface = Typeface.createFromAsset(assets,
                String.format(Locale.US, "fonts/%s", "cairo_reg.ttf"));
    }

    public int getCount() {
        return settingsItems.size();
    }

    public Object getItem(int position) {
        return settingsItems.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * One view type per layout that getView picks, so a recycled row keeps its own layout.
     */
    @Override
    public int getViewTypeCount() {
        // Must stay equal to the number of distinct values getItemViewType returns, which are 0 to
        // 3.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Mirrors the layout choice in getView. For example, position 5 maps to type 1 (company
        // layout) and position 4 maps to type 0 (plain row).
        return position == 5 ? 1 : position == 2 ? 2 : position == 3 ? 3 : 0;
    }

    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Each position here must agree with getItemViewType, or the list could hand a row a
            // recycled view of the wrong layout.
            if (position == 5) {
                view = inflater.inflate(R.layout.about_company_list_item, null);
            } else if (position == 2) {
                view = inflater.inflate(R.layout.adjust_volume_list_item, null);
            } else if (position == 3) {
                view = inflater.inflate(R.layout.about_app_list_item, null);
            } else {
                view =  inflater.inflate(R.layout.settings_list_item, null);
            }
            // All fields are looked up whatever the layout. findViewById returns null for ids a
            // layout lacks, so later code checks each optional view for null before using it.
            viewHolder = new ViewHolder();
            viewHolder.view = view;
            viewHolder.image = view.findViewById(R.id.icon);
            viewHolder.title = view.findViewById(R.id.title);
            viewHolder.description = view.findViewById(R.id.description);
            viewHolder.down_arrow = view.findViewById(R.id.down_arrow);
            viewHolder.aboutCompanyView = view.findViewById(R.id.details_layout);
            viewHolder.aboutCompanyDetails = view.findViewById(R.id.about_company);
            viewHolder.facebook = view.findViewById(R.id.facebook_button);
            viewHolder.youtube = view.findViewById(R.id.youtube_button);
            viewHolder.twitter = view.findViewById(R.id.twitter_button);
            viewHolder.instagram = view.findViewById(R.id.instagram_button);
            viewHolder.seekBar = view.findViewById(R.id.seekBar);
            viewHolder.aboutAppDetails = view.findViewById(R.id.about_app);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Shows the stored volume, or 100 when none is saved. On a fresh row no listener is
        // attached yet, so this does not write the value back. On a recycled row, the earlier
        // listener stores the same value it just read.
        if (viewHolder.seekBar != null) {
            SharedPreferences sharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(context);
            viewHolder.seekBar.setProgress(sharedPreferences.getInt("volume", 100));
        }

        // Called on every bind. The listeners are attached again each time the row is shown.
        handleSocialMediaButtons(viewHolder);
        handleVolumeSeekBar(viewHolder);

        viewHolder.title.setText(settingsItems.get(position).getTitle());
        viewHolder.description.setText(settingsItems.get(position).getDescription());
        viewHolder.title.setTypeface(typeface);
        viewHolder.description.setTypeface(typeface);
        if (viewHolder.aboutCompanyDetails != null) {
            viewHolder.aboutCompanyDetails.setTypeface(detailsTypeface);
        }
        if (viewHolder.aboutAppDetails != null) {
            viewHolder.aboutAppDetails.setTypeface(detailsTypeface);
        }
        viewHolder.image.setImageResource(settingsItems.get(position).getIcon());
        // Selection expands the row: the arrow changes to expand_more and whichever detail views
        // this layout has become visible. Otherwise they are hidden, so recycled rows never stay
        // expanded.
        if (settingsItems.get(position).isSelected()) {
            viewHolder.down_arrow.setImageResource(R.drawable.expand_more);
            if (viewHolder.aboutCompanyView != null) {
                viewHolder.aboutCompanyView.setVisibility(View.VISIBLE);
            }
            if (viewHolder.seekBar != null) {
                viewHolder.seekBar.setVisibility(View.VISIBLE);
            }
            if (viewHolder.aboutAppDetails != null) {
                viewHolder.aboutAppDetails.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.down_arrow.setImageResource(R.drawable.chevron_left);
            if (viewHolder.aboutCompanyView != null) {
                viewHolder.aboutCompanyView.setVisibility(View.GONE);
            }
            if (viewHolder.seekBar != null) {
                viewHolder.seekBar.setVisibility(View.GONE);
            }
            if (viewHolder.aboutAppDetails != null) {
                viewHolder.aboutAppDetails.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * Handle volume adjusting seek bar
     */
    private void handleVolumeSeekBar(ViewHolder viewHolder) {
        // Only the volume layout has a seek bar. Other rows skip this.
        if (viewHolder.seekBar != null) {
            final SharedPreferences sharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(context);
            viewHolder.seekBar.setOnSeekBarChangeListener(new SeekBar
                    .OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // Saves every change, including ones set from code, under the same "volume"
                    // key that getView reads.
                    sharedPreferences.edit().putInt("volume", i).apply();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    /**
     * Handle on click events of FB, Twitter, Youtube and insta buttons
     */
    private void handleSocialMediaButtons(ViewHolder viewHolder) {

        // FB button
        if (viewHolder.facebook != null) {
            viewHolder.facebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(newFacebookIntent(
                            context.getPackageManager(), context.getString(R.string.facebook_page)));
                }
            });
        }

        // Twitter button
        if (viewHolder.twitter != null) {
            viewHolder.twitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(context, "TWITTER", Toast.LENGTH_SHORT).show();
                }
            });
        }

        // YouTube button
        if (viewHolder.youtube != null) {
            viewHolder.youtube.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(context.getString(R.string.youtube_channel)));
                    context.startActivity(intent);
                }
            });
        }

        // Instagram button
        if (viewHolder.instagram != null) {
            viewHolder.instagram.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onInstagramButtonClicked();
                }
            });
        }
    }

    /**
     * Create FB intent
     */
    private static Intent newFacebookIntent(PackageManager pm, String url) {
        Uri uri = Uri.parse(url);
        try {
            // Throws NameNotFoundException when the Facebook app is not installed. The URI then
            // stays the plain page URL.
            ApplicationInfo applicationInfo = pm.getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled) {
                // Wrapping the page URL in the app's facewebmodal scheme asks the installed,
                // enabled Facebook app to open the page.
                uri = Uri.parse("fb://facewebmodal/f?href=" + url);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            ignored.printStackTrace();
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * Start insta intent
     */
    public void onInstagramButtonClicked() {
        Uri uri = Uri.parse("http://instagram.com/_u/" +
                context.getString(R.string.instagram_user_id));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Restricting the intent to the Instagram app package makes startActivity throw
        // ActivityNotFoundException when that app is absent.
        intent.setPackage("com.instagram.android");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback drops the /_u/ path and the package restriction, so any app that
            // handles the web profile URL can open it.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/" +
                            context.getString(R.string.instagram_user_id))));
        }
    }

    /**
     * Fields stay null when the inflated layout has no matching id.
     */
    static class ViewHolder {
        View view;
        ImageView image;
        TextView title;
        TextView description;
        ImageView down_arrow;
        View aboutCompanyView;
        TextView aboutCompanyDetails;
        ImageView facebook;
        ImageView youtube;
        ImageView twitter;
        ImageView instagram;
        SeekBar seekBar;
        TextView aboutAppDetails;
    }

}
