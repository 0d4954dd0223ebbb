package com.braleza.pipeffect.Activities;

import com.braleza.pipeffect.adapters.ExitAppListAdapter;

/**
 * Task that attaches a prepared ExitAppListAdapter to ExitActivity's list view. setAdapter changes
 * a view, so this task must run on the UI thread.
 */
class SetExitAdapterRunnable implements Runnable {
    final ExitActivity activity;
    final ExitAppListAdapter adapter;

    SetExitAdapterRunnable(ExitActivity activity, ExitAppListAdapter adapter){
        this.activity = activity;
        this.adapter = adapter;
    }
    @Override
    public void run() {
        activity.exitListView.setAdapter(adapter);
    }
}
