/*
 * Click handler that forces the soft keyboard open for the editing activity's text input and hides
 * both the font and color lists.
 */
package com.braleza.pipeffect.Activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardClickListener implements View.OnClickListener {
    final ImageEditingActivity activity;
    ShowKeyboardClickListener(ImageEditingActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, as
        // HideKeyboardClickListener does with flag 0.
        imm.showSoftInput(activity.textInput, InputMethodManager.SHOW_FORCED);
        activity.fontListLayout.setVisibility(View.GONE);
        activity.colorListLayout.setVisibility(View.GONE);
    }
}
