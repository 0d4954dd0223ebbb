package com.braleza.pipeffect.Activities;

import android.widget.GridView;

class StickerCategory2Listener extends StickerCategoryListener {
    StickerCategory2Listener(ImageEditingActivity activity, GridView grid) {
        super(activity, grid);
    }
    @Override
    void loadDrawables() {
        activity.loadTextureDrawables();
    }
}
