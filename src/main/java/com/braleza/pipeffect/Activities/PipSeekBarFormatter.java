package com.braleza.pipeffect.Activities;

// For showing seekbar values
class PipSeekBarFormatter extends org.adw.library.widgets.discreteseekbar.f {
    final PipEffectActivity activity;

    PipSeekBarFormatter(PipEffectActivity activity){
        this.activity = activity;
    }
    /**
     * Identity mapping: the value is returned unchanged.
     */
    @Override public int a(int val) {
        return val;
    }
}
