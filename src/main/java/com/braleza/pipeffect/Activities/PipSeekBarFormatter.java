/*
 * Numeric transformer that shows each seek bar value unchanged, so the indicator shows the raw
 * progress, not the blur level derived from it.
 */
package com.braleza.pipeffect.Activities;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

// For showing seekbar values
class PipSeekBarFormatter extends DiscreteSeekBar.NumericTransformer {
    final PipEffectActivity activity;

    PipSeekBarFormatter(PipEffectActivity activity){
        this.activity = activity;
    }
    @Override public int transform(int val) {
        return val;
    }
}
