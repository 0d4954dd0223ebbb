/*
 * Array adapter that draws each item as a plain colored square. It reuses the base adapter's
 * TextView, paints it with the color at the same position in the colors list, clears its text, and
 * sizes it to the activity's static swatchSize.
 */
package com.braleza.pipeffect.Activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class ColorSwatchAdapter extends ArrayAdapter {
    final ImageEditingActivity activity;
    /**
     * getView indexes this by position, so it needs at least as many entries as the adapter's
     * objects list; otherwise get throws IndexOutOfBoundsException.
     */
    final ArrayList colors;

    ColorSwatchAdapter(ImageEditingActivity activity, Context context, int resourceId, List objects, ArrayList colors) {
        super(context, resourceId, objects);
        this.activity = activity;
        this.colors = colors;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base ArrayAdapter fills the view with the item's text, and this cast requires the
        // row layout to be a TextView.
        TextView item = (TextView)super.getView(position, convertView, parent);
        item.setBackgroundColor(((Integer)colors.get(position)).intValue());
        // Clears the text the base adapter wrote, so only the background color shows.
        item.setText("");
        item.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT));
        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) item.getLayoutParams();
        // The MATCH_PARENT params only make sure they are AbsListView.LayoutParams; each swatch
        // then becomes a square of swatchSize, e.g. 60 gives 60x60 px.
        layoutParams.width = ImageEditingActivity.swatchSize;
        layoutParams.height = ImageEditingActivity.swatchSize;
        item.setLayoutParams(layoutParams);
        item.requestLayout();
        return item;
    }
}
