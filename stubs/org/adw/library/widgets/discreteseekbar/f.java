// Stand-in for the discreteseekbar library's numeric transformer: a(value) gives the value shown
// for a position of the bar.
package org.adw.library.widgets.discreteseekbar;

public abstract class f {
    public abstract int a(int value);
}
