package com.braleza.pipeffect.Activities;

/**
 * Task that sets ExitActivity's exitFlag back to false when it runs.
 */
class ResetExitFlagRunnable implements Runnable {
    final ExitActivity activity;
    ResetExitFlagRunnable(ExitActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitFlag = false;

    }
}
