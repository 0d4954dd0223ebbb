/*
 * Task that requests the exit-screen app list through AppListFetcher and passes the reply to an
 * ExitAppsResponseHandler, which reaches this runnable's activity.
 */
package com.braleza.pipeffect.Activities;

import com.braleza.pipeffect.utils.AppListFetcher;

class FetchExitAppsRunnable implements Runnable{
    final ExitActivity activity;

    FetchExitAppsRunnable(ExitActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        AppListFetcher.fetch("", "top_ten_photo_exit-1/5", false, new ExitAppsResponseHandler(this));
    }
}
