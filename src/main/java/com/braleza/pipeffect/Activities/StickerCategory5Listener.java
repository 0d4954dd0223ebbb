package com.braleza.pipeffect.Activities;

import android.widget.GridView;

class StickerCategory5Listener extends StickerCategoryListener {
    StickerCategory5Listener(ImageEditingActivity activity, GridView grid) {
        super(activity, grid);
    }
    @Override
    void loadDrawables() {
        activity.loadBorderDrawables();
    }
}
