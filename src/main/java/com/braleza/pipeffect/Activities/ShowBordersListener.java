/*
 * Fills the sticker dialog's grid with the border pictures when this category is tapped, through
 * StickerCategoryListener.
 */
package com.braleza.pipeffect.Activities;

import android.widget.GridView;

class ShowBordersListener extends StickerCategoryListener {
    ShowBordersListener(ImageEditingActivity activity, GridView grid) {
        super(activity, grid);
    }
    @Override
    void loadDrawables() {
        activity.loadBorderDrawables();
    }
}
