/*
 * Shows the splash layout without an action bar and then hands off to the main screen after a
 * fixed delay. The delay is posted to the main looper, and opening the next screen is left to
 * OpenMainActivityRunnable.
 */
package com.braleza.pipeffect.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.braleza.pipeffect.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();
        // After 2 s the main screen opens and the splash finishes.
        new Handler(Looper.getMainLooper()).postDelayed(new OpenMainActivityRunnable(this), 2000);
    }
}
