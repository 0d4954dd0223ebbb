/*
 * Fills the sticker dialog's grid with the overlay pictures when this category is tapped, through
 * StickerCategoryListener.
 */
package com.braleza.pipeffect.Activities;

import android.widget.GridView;

class ShowOverlaysListener extends StickerCategoryListener {
    ShowOverlaysListener(ImageEditingActivity activity, GridView grid) {
        super(activity, grid);
    }
    @Override
    void loadDrawables() {
        activity.loadOverlayDrawables();
    }
}
