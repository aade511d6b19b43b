/*
 * ArrayAdapter of string labels that draws both the closed spinner and its drop-down rows in the
 * cairo_reg font. The closed view is inflated from spinner_item_layout and filled from the labels
 * array. Drop-down rows are built by ArrayAdapter from the layout and text view id given to the
 * constructor, then have the font applied.
 */
package com.galvedex.kidspolice.view.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galvedex.kidspolice.R;

import java.util.Locale;

/**
 * Adapter with custom layout for spinner
 */
public class SpinnerAdapter extends ArrayAdapter<String> {

    private final String[] labels;
    private final Typeface typeface;
    private LayoutInflater inflater;

    public SpinnerAdapter(Activity activity, int res_id,
                          int text_view_id, String[] strings) {
        super(activity, res_id, text_view_id, strings);
        this.labels = strings;
        inflater = activity.getLayoutInflater();

        this.typeface = Typeface.createFromAsset(activity
                .getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", "cairo_reg.ttf"));
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View child = view;
        if (child == null) {
            // Passing parent with false uses the parent's layout params without attaching the
            // view.
            child = inflater.inflate(R.layout.spinner_item_layout, parent,
                    false);
            TextView textView = child
                    .findViewById(R.id.spinner_item_label);
            textView.setTypeface(this.typeface);
            textView.setText(labels[position]);
            textView.setTypeface(this.typeface);
        }

        return (child);
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        // ArrayAdapter has already set the label text. This relies on that layout containing
        // spinner_item_label, or txtView would be null.
        View rowView = super.getDropDownView(position, view, parent);
        TextView txtView = rowView.findViewById(R.id.spinner_item_label);
        txtView.setTypeface(this.typeface);
        return rowView;

    }
}
