package com.braleza.pipeffect.Activities;

/**
 * Task that sets MainActivity's backPressed flag back to false when it runs.
 */
class ResetFlagRunnable implements Runnable {
    final MainActivity activity;

    ResetFlagRunnable(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.backPressed = false;
    }
}
