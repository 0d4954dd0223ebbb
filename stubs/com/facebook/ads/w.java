// Stand-in (plain, loads nothing from anywhere) for the Facebook Audience Network ad service:
// the native ad; a load reports "loaded" to the listener that was set, its texts are empty.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class w extends a_2 {
    i listener;

    public w(Context context, String placementId) {
    }

    public void a(i listener) {
        this.listener = listener;
    }

    // Load.
    public void b() {
        if (listener != null) {
            listener.a(this);
        }
    }

    // Icon.
    public x c() {
        return new x();
    }

    // Title.
    public String e() {
        return "";
    }

    // Body.
    public String f() {
        return "";
    }

    // Call to action.
    public String g() {
        return "";
    }

    // Social context.
    public String h() {
        return "";
    }

    // Registers the views that open the ad when tapped; there is no ad to open.
    public void a(View view, List<View> clickableViews) {
    }

    // Shows the icon in the view; there is no icon to show, so the view is left as it is.
    public static void a(x icon, ImageView imageView) {
    }
}
