/*
 * Adapter for a grid of officer profile pictures. It loads each picture from a drawable resource
 * through Universal Image Loader and shows a per-cell progress bar while loading. A ViewHolder
 * stored as the view's tag caches the cell's root and image so recycled cells skip repeated
 * lookups. A selected profile gets the highlighted cell background.
 */
package com.galvedex.kidspolice.view.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.galvedex.kidspolice.R;
import com.galvedex.kidspolice.model.pojos.OfficerProfile;

import java.util.ArrayList;

/**
 * Adapter to show profile pics of officers
 */
public class OfficerProfileAdapter extends BaseAdapter {

    private final DisplayImageOptions options;
    private Context context;
    private ArrayList<OfficerProfile> officerProfiles;

    public OfficerProfileAdapter(Context context,
                                 ArrayList<OfficerProfile> officerProfiles) {
        this.context = context;
        this.officerProfiles = officerProfiles;

        // Shows stub, empty and error drawables for each loading stage, and caches decoded images
        // in memory and on disk. RGB_565 stores 2 bytes per pixel instead of 4, roughly halving
        // bitmap memory.
        this.options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_error)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public int getCount() {
        return officerProfiles.size();
    }

    public Object getItem(int position) {
        return officerProfiles.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new cell is inflated and its holder attached as the tag. A recycled cell reuses the
        // holder that was stored when it was first inflated.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.template_profile_pic,
                    null);
            viewHolder = new ViewHolder();
            viewHolder.view = view;
            viewHolder.image = view.findViewById(R.id.image);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Looked up on every bind, not only when the holder is created.
        viewHolder.progressBar = view.findViewById(R.id.progressbar);

        // check where this selected item is selected true or false.then set the border
        boolean isSelected = officerProfiles.get(position).isSelected();
        // Both branches set the background so a recycled cell never keeps a previous row's
        // highlight.
        if (isSelected) {
            viewHolder.view.setBackgroundResource(R.drawable.selected_grid_view_item_bg);
        } else {
            viewHolder.view.setBackgroundResource(R.drawable.grid_view_item_bg);
        }

        // Load image
        ImageLoader.getInstance()
                .displayImage("drawable://" +
                                officerProfiles.get(position).getResourceId(),
                        viewHolder.image,
                        options,
                        new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                viewHolder.progressBar.setProgress(0);
                                viewHolder.progressBar.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view,
                                                        FailReason failReason) {
                                viewHolder.progressBar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view,
                                                          Bitmap loadedImage) {
                                viewHolder.progressBar.setVisibility(View.GONE);
                            }
                        }, new ImageLoadingProgressListener() {
                            @Override
                            public void onProgressUpdate(String imageUri, View view,
                                                         int current, int total) {
                                // Multiplying by 100.0f first keeps the division in floating
                                // point. For example, 512 of 2048 gives 25 instead of the 0 that
                                // integer division would give.
                                viewHolder.progressBar.setProgress(Math.round(100.0f *
                                        current / total));
                            }
                        });

        return view;

    }

    /**
     * Caches the cell's views between binds. It is stored in the view's tag.
     */
    static class ViewHolder {
        View view;
        ImageView image;
        ProgressBar progressBar;
    }

}
