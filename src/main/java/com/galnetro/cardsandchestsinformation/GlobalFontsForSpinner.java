/*
 * An ArrayAdapter for spinners that loads one Typeface from an asset path when it is built and
 * applies it to each label view, both the closed selection and the dropdown rows.
 */
package com.galnetro.cardsandchestsinformation;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Spinner adapter that shows its labels, closed and dropped down, in a font from the app's assets.
 */
public class GlobalFontsForSpinner extends ArrayAdapter<String> {
    Typeface typeface;

    public GlobalFontsForSpinner(Context context, int resource, String[] items, String font) {
        super(context, resource, items);
        // Loaded once and reused for every row; a font path that isn't in the assets makes
        // construction fail.
        typeface = Typeface.createFromAsset(context.getAssets(), font);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the item layout's root to be a TextView; the base adapter has already
        // set the item's text on it.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTypeface(typeface);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setTypeface(typeface);
        return view;
    }
}
