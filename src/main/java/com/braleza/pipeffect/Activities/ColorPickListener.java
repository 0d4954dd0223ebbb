/*
 * Item click handler for a color list. It reads the clicked item as an Integer color, stores it on
 * the editing activity, and applies it to both the activity's text input and the given TextView.
 */
package com.braleza.pipeffect.Activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ColorPickListener implements AdapterView.OnItemClickListener {
    final ImageEditingActivity activity;
    final TextView textView;
    ColorPickListener(ImageEditingActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The cast throws ClassCastException if the adapter holds items that are not Integer.
        activity.selectedColor = (Integer) parent.getItemAtPosition(position);
        activity.textInput.setTextColor(activity.selectedColor);
        textView.setTextColor(activity.selectedColor);
    }
}
