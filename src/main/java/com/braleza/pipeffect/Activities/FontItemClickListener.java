/*
 * Applies the tapped list entry's font to the dialog's text input and to a second TextView. It
 * also records the position in a static index on ImageEditingActivity.
 */
package com.braleza.pipeffect.Activities;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class FontItemClickListener implements AdapterView.OnItemClickListener {
    final ImageEditingActivity activity;
    final TextView textView;
    FontItemClickListener(ImageEditingActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The font file named at this position in the assets becomes the text's typeface.
        activity.typeface = Typeface.createFromAsset(activity.getAssets(), (String) activity.fontNames.get(position));
        activity.textInput.setTypeface(activity.typeface);
        textView.setTypeface(activity.typeface);
        // The index is static, so it outlives this listener. The brush list's click handler also
        // writes this same field.
        ImageEditingActivity.selectedFontIndex = position;
    }
}
