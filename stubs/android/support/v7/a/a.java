// Stand-in for the shrunk action bar class of the support library; only what the app calls:
// b() hides the bar.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;

public class a {
    final Activity activity;

    a(Activity activity) {
        this.activity = activity;
    }

    public void b() {
        // A theme without an action bar gives null: then there is nothing to hide.
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
