/*
 * Click handler that finishes the MyCreationActivity it was built with, closing that screen.
 */
package com.braleza.pipeffect.Activities;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final MyCreationActivity activity;
    CloseClickListener(MyCreationActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
