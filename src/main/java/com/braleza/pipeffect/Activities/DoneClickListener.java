package com.braleza.pipeffect.Activities;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braleza.pipeffect.sticker.TextView2;

class DoneClickListener implements View.OnClickListener {
    final ImageEditingActivity activity;
    final TextView enteredTextView;
    final Dialog dialog;
    DoneClickListener(ImageEditingActivity activity, TextView enteredTextView, Dialog dialog) {
        this.activity = activity;
        this.enteredTextView = enteredTextView;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // The text is rendered in the hidden enteredTextView with the font, color and gravity
        // that the dialog's input shows, captured and trimmed to its ink. Empty text is not
        // captured (a zero width makes captureView throw) and blank text trims to null: neither
        // places anything.
        String text = activity.textInput.getText().toString();
        if (text.length() > 0) {
            enteredTextView.setText(text);
            enteredTextView.setTypeface(activity.textInput.getTypeface());
            enteredTextView.setTextColor(activity.textInput.getCurrentTextColor());
            enteredTextView.setGravity(activity.textInput.getGravity());
            Bitmap bitmap = activity.trimTransparent(ImageEditingActivity.captureView(enteredTextView));
            if (bitmap != null) {
                TextView2 textView2 = new TextView2(activity);
                textView2.setImageBitmap(bitmap);
                activity.imageContainer.addView(textView2, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                activity.textViews.add(textView2);
                activity.setActiveText(textView2);
            }
        }
        dialog.dismiss();
    }
}
