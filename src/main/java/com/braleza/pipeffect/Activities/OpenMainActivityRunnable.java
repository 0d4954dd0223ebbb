/*
 * Task that starts MainActivity from the splash screen and then finishes the splash activity,
 * which removes it from the back stack.
 */
package com.braleza.pipeffect.Activities;

import android.content.Intent;

class OpenMainActivityRunnable implements Runnable {
    final SplashActivity activity;

    OpenMainActivityRunnable(SplashActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
