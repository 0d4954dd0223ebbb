/*
 * Fills the sticker dialog's grid with the texture pictures when this category is tapped, through
 * StickerCategoryListener.
 */
package com.braleza.pipeffect.Activities;

import android.widget.GridView;

class ShowTexturesListener extends StickerCategoryListener {
    ShowTexturesListener(ImageEditingActivity activity, GridView grid) {
        super(activity, grid);
    }
    @Override
    void loadDrawables() {
        activity.loadTextureDrawables();
    }
}
