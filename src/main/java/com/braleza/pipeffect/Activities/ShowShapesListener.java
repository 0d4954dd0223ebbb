/*
 * Fills the sticker dialog's grid with the shape pictures when this category is tapped, through
 * StickerCategoryListener.
 */
package com.braleza.pipeffect.Activities;

import android.widget.GridView;

class ShowShapesListener extends StickerCategoryListener {
    ShowShapesListener(ImageEditingActivity activity, GridView grid) {
        super(activity, grid);
    }
    @Override
    void loadDrawables() {
        activity.loadShapeDrawables();
    }
}
