package com.braleza.pipeffect.sticker;

import android.content.Context;

/**
 * A sticker placed on the photo: its picture, moved by a finger, framed while in edit.
 */
public class StickerView extends MovableImageView {
    public StickerView(Context context) {
        super(context);
    }
}
