/*
 * Handles a tap on a picture in the sticker dialog. The tap turns the picture into a new
 * StickerView on the photo, records it with the activity and closes the dialog.
 */
package com.braleza.pipeffect.Activities;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.braleza.pipeffect.sticker.StickerView;

class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final ImageEditingActivity activity;
    final Dialog dialog;
    StickerItemClickListener(ImageEditingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The tapped picture goes on the middle of the photo, above what is there, and becomes
        // the one sticker in edit.
        StickerView stickerView = new StickerView(activity);
        // Each grid item must be an Integer drawable resource id; any other item type makes this
        // cast throw.
        stickerView.setImageResource(((Integer) parent.getItemAtPosition(position)).intValue());
        activity.imageContainer.addView(stickerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Kept in the activity's list so that every sticker placed so far can be found again
        // later, not just the active one.
        activity.stickerViews.add(stickerView);
        activity.setActiveSticker(stickerView);
        // The dialog closes only after the sticker has been placed and made active.
        dialog.dismiss();
    }
}
