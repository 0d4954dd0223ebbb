// Stand-in for the support library's AppCompatActivity; only what the app calls:
// getSupportActionBar() gives the action bar.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return new ActionBar(this);
    }
}
