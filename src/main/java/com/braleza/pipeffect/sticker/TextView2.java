package com.braleza.pipeffect.sticker;

import android.content.Context;

/**
 * A text placed on the photo, shown as the picture of the text rendered in its font, colour and
 * gravity; moved by a finger, framed while in edit.
 */
public class TextView2 extends MovableImageView {
    public TextView2(Context context) {
        super(context);
    }
}
