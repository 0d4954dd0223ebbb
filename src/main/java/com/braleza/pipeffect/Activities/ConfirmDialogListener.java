/*
 * Button handler for a MainActivity dialog. Only the positive button calls exitApp; the negative,
 * neutral and any other button do nothing here.
 */
package com.braleza.pipeffect.Activities;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    ConfirmDialogListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                //Yes button clicked
                activity.exitApp();
                break;
        }
    }
}
