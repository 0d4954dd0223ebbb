/*
 * Click handler for the editing screen. It shows the font list, hides the color list, and closes
 * the soft keyboard attached to the text input's window.
 */
package com.braleza.pipeffect.Activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardClickListener implements View.OnClickListener {
    final ImageEditingActivity activity;
    HideKeyboardClickListener(ImageEditingActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {

        activity.fontListLayout.setVisibility(View.VISIBLE);
        activity.colorListLayout.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 puts no limit on hiding, so it also closes a keyboard opened with SHOW_FORCED, as
        // ShowKeyboardClickListener does.
        imm.hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);
    }
}
