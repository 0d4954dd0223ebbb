// Stand-in for DiscreteSeekBar of the discreteseekbar library; the work is handed on to
// android.widget.SeekBar, so a change by a finger or by setProgress reaches the listener g
// exactly as SeekBar reports it.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class DiscreteSeekBar extends SeekBar {
    f numericTransformer;

    public DiscreteSeekBar(Context context) {
        super(context);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The transformer gives the value shown for a position; this stand-in shows no value bubble.
    public void setNumericTransformer(f transformer) {
        numericTransformer = transformer;
    }

    public void setOnProgressChangeListener(final g listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.a(DiscreteSeekBar.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.a(DiscreteSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.b(DiscreteSeekBar.this);
            }
        });
    }
}
