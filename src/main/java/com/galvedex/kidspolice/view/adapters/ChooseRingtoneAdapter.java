/*
 * Adapter for a list or grid of Ringtone items. Each cell shows a stop icon on a highlighted
 * background when its ringtone is selected, and a start icon on the plain background otherwise.
 * The adapter keeps a reference to the caller's list rather than a copy, and only reads each
 * item's selected flag.
 */
package com.galvedex.kidspolice.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galvedex.kidspolice.R;
import com.galvedex.kidspolice.model.pojos.Ringtone;

import java.util.ArrayList;

/**
 * Adapter to show list of ringtones.
 */
public class ChooseRingtoneAdapter extends BaseAdapter {

    private final ArrayList<Ringtone> ringTones;
    private Context context;

    public ChooseRingtoneAdapter(Context ctx, ArrayList<Ringtone> ringTones) {
        this.context = ctx;
        this.ringTones = ringTones;
    }

    public int getCount() {
        return ringTones.size();
    }

    public Object getItem(int position) {
        return ringTones.get(position);
    }

    public long getItemId(int position) {
        // Every position reports id 0, so item ids do not tell rows apart.
        return 0;
    }

    public View getView(int position, View view, ViewGroup parent) {

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.template_ringtone,
                    null);
        }

        ImageView image = view.findViewById(R.id.image);

        // check where this selected item is selected true or false.then set the border
        boolean isSelected = ringTones.get(position).isSelected();
        // Both branches set the icon and the background because a recycled view still shows the
        // previous row's state.
        if (isSelected) {
            image.setImageResource(R.drawable.stop);
            view.setBackgroundResource(R.drawable.selected_grid_view_item_bg);
        } else {
            image.setImageResource(R.drawable.start);
            view.setBackgroundResource(R.drawable.grid_view_item_bg);
        }



        return view;

    }

}
