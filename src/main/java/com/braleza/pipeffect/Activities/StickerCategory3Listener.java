package com.braleza.pipeffect.Activities;

import android.widget.GridView;

class StickerCategory3Listener extends StickerCategoryListener {
    StickerCategory3Listener(ImageEditingActivity activity, GridView grid) {
        super(activity, grid);
    }
    @Override
    void loadDrawables() {
        activity.loadOverlayDrawables();
    }
}
