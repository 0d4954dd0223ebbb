/*
 * Seek bar listener that turns each progress change into a blur level of value divided by 4 and
 * passes it to the activity's fragment blur. A level of zero is not passed on.
 */
package com.braleza.pipeffect.Activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class PipSeekBarChangeListener implements DiscreteSeekBar.OnProgressChangeListener {
    final PipEffectActivity activity;
    PipSeekBarChangeListener(PipEffectActivity activity){
        this.activity = activity;
    }
    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // Integer division truncates, so 40 gives 10 and 3 gives 0, which is skipped. Math.abs
        // turns a negative result positive, so -8 gives 2.
        int blurValue = Math.abs(value / 4);
        if (blurValue != 0) {
            activity.setFragmentBlur(blurValue);
        }
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }
}
