// Stand-in for the shrunk activity base class of the support library (AppCompatActivity);
// only what the app calls: f() gives the action bar.
package android.support.v7.a;

import android.app.Activity;

public class u extends Activity {

    public a f() {
        return new a(this);
    }
}
