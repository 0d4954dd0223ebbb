package com.braleza.pipeffect.Activities;

import com.braleza.pipeffect.adapters.AppListAdapter;

/**
 * Task that attaches a prepared AppListAdapter to MainActivity's app list view. setAdapter changes
 * a view, so this task must run on the UI thread.
 */
class SetAdapterRunnable implements Runnable {
    final MainActivity activity;
    final AppListAdapter adapter;

    SetAdapterRunnable(MainActivity activity, AppListAdapter adapter){
        this.activity = activity;
        this.adapter = adapter;
    }
    @Override
    public void run() {
        activity.appListView.setAdapter(adapter);
    }
}
