package com.braleza.pipeffect.adapters;

import android.content.Context;

import java.util.ArrayList;

/**
 * The exit screen's list: the same rows as AppListAdapter, built from the exit lists.
 */
public class ExitAppListAdapter extends AppListAdapter {
    public ExitAppListAdapter(Context context, ArrayList names, ArrayList icons) {
        super(context, names, icons);
    }
}
