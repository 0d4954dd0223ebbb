/*
 * Click handler for a dialog choice. It sets the shared image target to 2, dismisses the dialog,
 * then asks the PiP activity to open the gallery.
 */
package com.braleza.pipeffect.Activities;

import android.app.Dialog;
import android.view.View;

class ForegroundImageClickListener implements View.OnClickListener {
    final PipEffectActivity activity;
    final Dialog dialog;
    ForegroundImageClickListener(PipEffectActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // The field is static, so every PipEffectActivity instance sees this value.
        PipEffectActivity.imageTarget = 2;
        dialog.dismiss();
        activity.openGallery();
    }
}
