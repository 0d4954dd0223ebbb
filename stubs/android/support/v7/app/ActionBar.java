// Stand-in for the support library's ActionBar; only what the app calls: hide().
package android.support.v7.app;

import android.app.Activity;

public class ActionBar {
    final Activity activity;

    ActionBar(Activity activity) {
        this.activity = activity;
    }

    public void hide() {
        // A theme without an action bar gives null: then there is nothing to hide.
        android.app.ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
