package com.braleza.pipeffect.Activities;

import android.widget.GridView;

class StickerCategory1Listener extends StickerCategoryListener {
    StickerCategory1Listener(ImageEditingActivity activity, GridView grid) {
        super(activity, grid);
    }
    @Override
    void loadDrawables() {
        activity.loadStickerDrawables();
    }
}
