// Stand-in for the discreteseekbar library's progress listener: a(bar) start of a touch,
// a(bar, value, fromUser) a change, b(bar) end of a touch.
package org.adw.library.widgets.discreteseekbar;

public interface g {
    void a(DiscreteSeekBar seekBar);

    void a(DiscreteSeekBar seekBar, int value, boolean fromUser);

    void b(DiscreteSeekBar seekBar);
}
