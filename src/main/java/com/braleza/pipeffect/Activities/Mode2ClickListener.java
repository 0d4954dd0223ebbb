package com.braleza.pipeffect.Activities;

import android.app.Dialog;
import android.view.View;

class Mode2ClickListener implements View.OnClickListener {
    final PipEffectActivity activity;
    final Dialog dialog;
    Mode2ClickListener(PipEffectActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // imageTarget is static and is set to 2 before the dialog closes and the gallery opens.
        PipEffectActivity.imageTarget = 2;
        dialog.dismiss();
        activity.openGallery();
    }
}
