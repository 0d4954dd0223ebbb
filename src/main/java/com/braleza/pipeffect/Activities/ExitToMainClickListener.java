/*
 * Click handler that returns from the exit screen to MainActivity with FLAG_ACTIVITY_CLEAR_TOP,
 * which removes activities above an existing MainActivity instance, and then finishes the exit
 * activity.
 */
package com.braleza.pipeffect.Activities;

import android.content.Intent;
import android.view.View;

class ExitToMainClickListener implements View.OnClickListener {
    final ExitActivity activity;
    ExitToMainClickListener(ExitActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
