/*
 * Broadcast receiver for MainActivity. When it fires, it copies the stored device token from
 * default shared preferences into the global AppData.DEVICE_ID, but only after the
 * sentTokenToServer flag has been saved as true.
 */
package com.braleza.pipeffect.Activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.braleza.pipeffect.utils.AppData;

//broadcast receiver to get device id
class DeviceTokenReceiver extends BroadcastReceiver {
    final MainActivity activity;
    DeviceTokenReceiver (MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Suppresses the lint check on log tag length for MainActivity.TAG.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        boolean sentToken = sharedPreferences
                .getBoolean("sentTokenToServer", false);
        // When the flag is false or absent, DEVICE_ID keeps whatever value it already had.
        if (sentToken) {
            // getString returns null when device_token is missing, so DEVICE_ID can become null
            // even when the flag is set.
            AppData.DEVICE_ID = sharedPreferences.getString("device_token", null);
            Log.d(MainActivity.TAG, "onReceive() called with: DEVICE_ID[ " + AppData.DEVICE_ID + " ]");
        }
    }
}
