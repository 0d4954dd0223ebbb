package com.braleza.pipeffect;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes ints in the app's own preferences file (ImageEditingActivity keeps its saved
 * picture counter there).
 */
public class PrefsHelper {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("pipeffect_prefs", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
