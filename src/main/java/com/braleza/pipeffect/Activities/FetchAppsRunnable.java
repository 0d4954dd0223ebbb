/*
 * Task that requests the main app list through AppListFetcher and passes the reply to a
 * MainAppsResponseHandler, which reaches this runnable's activity.
 */
package com.braleza.pipeffect.Activities;

import com.braleza.pipeffect.utils.AppListFetcher;

class FetchAppsRunnable implements Runnable{
    final MainActivity activity;

    FetchAppsRunnable(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        AppListFetcher.fetch("", "top_ten_photo_spalsh-1/5", false, new MainAppsResponseHandler(this));
    }
}
