/*
 * Rows naming font files, each drawn in its own font: ArrayAdapter builds the text row, and
 * getView sets a typeface loaded from the item's asset path.
 */
package com.braleza.pipeffect.font;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.braleza.pipeffect.R;

import java.util.ArrayList;

/**
 * One row a font file of the app's assets, its name written in that font.
 */
public class FontAdapter extends ArrayAdapter<String> {
    public FontAdapter(Context context, ArrayList<String> fontNames) {
        super(context, R.layout.font_item, fontNames);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        // Each call loads the typeface from assets again, on every bind of the row.
        row.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getItem(position)));
        return row;
    }
}
