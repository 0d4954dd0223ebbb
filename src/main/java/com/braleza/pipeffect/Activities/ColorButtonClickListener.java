package com.braleza.pipeffect.Activities;

import android.view.View;

class ColorButtonClickListener extends HideKeyboardClickListener {
    ColorButtonClickListener(ImageEditingActivity activity){
        super(activity);
    }
    @Override
    public void onClick(View v) {
        // Closes the keyboard as the font button does, then shows the color list in the font
        // list's place.
        super.onClick(v);
        activity.colorListLayout.setVisibility(View.VISIBLE);
        activity.fontListLayout.setVisibility(View.GONE);
    }
}
