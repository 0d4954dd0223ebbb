package com.braleza.pipeffect.sticker;

/**
 * Told when the photo is tapped, so that no sticker or text stays in edit.
 */
public interface TouchListener {
    void clearSelection();
}
