/*
 * Frame thumbnail rows: SelectableAdapter inflates pip_thumb_row and marks the selected one, and
 * bindRow shows the drawable id.
 */
package com.braleza.pipeffect.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.braleza.pipeffect.R;

import java.util.ArrayList;

/**
 * The PIP editor's frame thumbnails, one drawable id a row.
 */
public class ThumbAdapter extends SelectableAdapter<Integer> {
    public ThumbAdapter(Context context, ArrayList<Integer> thumbs) {
        super(context, thumbs, R.layout.pip_thumb_row);
    }

    /**
     * Sets the image on every bind, since rows get reused.
     */
    @Override
    protected void bindRow(View row, Integer thumb) {
        ((ImageView) row.findViewById(R.id.pip_thumb)).setImageResource(thumb);
    }
}
