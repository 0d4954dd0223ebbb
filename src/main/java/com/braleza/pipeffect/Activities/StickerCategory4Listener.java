package com.braleza.pipeffect.Activities;

import android.widget.GridView;

class StickerCategory4Listener extends StickerCategoryListener {
    StickerCategory4Listener(ImageEditingActivity activity, GridView grid) {
        super(activity, grid);
    }
    @Override
    void loadDrawables() {
        activity.loadShapeDrawables();
    }
}
