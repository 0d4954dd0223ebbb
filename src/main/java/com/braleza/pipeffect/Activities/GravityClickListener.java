/*
 * Each tap moves the text's horizontal alignment through left, centre and right. One shared index,
 * gravityState, keeps the text input, a second TextView and the gravity button's icon in step.
 */
package com.braleza.pipeffect.Activities;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.braleza.pipeffect.R;

class GravityClickListener implements View.OnClickListener {
    // Indexed by gravityState: 0 left, 1 centre, 2 right.
    static final int[] GRAVITIES = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
    /**
     * Must match GRAVITIES in length and order, since both arrays are read with gravityState.
     */
    static final int[] ICONS = {R.drawable.edit_gravity_left, R.drawable.edit_gravity_center, R.drawable.edit_gravity_right};
    final ImageEditingActivity activity;
    final TextView textView;
    GravityClickListener(ImageEditingActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }
    @Override
    public void onClick(View v) {
        // Each tap steps on from the gravity that the input shows to the next, from right back
        // to left.
        for (int i = 0; i < GRAVITIES.length; i++) {
            // Masking drops the vertical bits, so CENTER matches CENTER_HORIZONTAL. If nothing
            // matches, the previous gravityState is kept.
            if ((activity.textInput.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == GRAVITIES[i]) {
                activity.gravityState = i;
            }
        }
        // For example, state 2 (right) becomes (2 + 1) % 3 = 0, which is left.
        activity.gravityState = (activity.gravityState + 1) % GRAVITIES.length;
        activity.textInput.setGravity(GRAVITIES[activity.gravityState]);
        textView.setGravity(GRAVITIES[activity.gravityState]);
        activity.gravityButton.setImageResource(ICONS[activity.gravityState]);
    }
}
