/*
 * Fills the sticker dialog's grid with the plain sticker pictures when this category is tapped,
 * through StickerCategoryListener.
 */
package com.braleza.pipeffect.Activities;

import android.widget.GridView;

class ShowStickersListener extends StickerCategoryListener {
    ShowStickersListener(ImageEditingActivity activity, GridView grid) {
        super(activity, grid);
    }
    @Override
    void loadDrawables() {
        activity.loadStickerDrawables();
    }
}
