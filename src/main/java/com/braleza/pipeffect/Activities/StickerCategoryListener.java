package com.braleza.pipeffect.Activities;

import android.view.View;
import android.widget.GridView;

/**
 * Shows one set of stickers in the dialog's grid: empties the shared list, lets the subclass fill
 * it and scrolls the grid back to its top.
 */
abstract class StickerCategoryListener implements View.OnClickListener {
    final ImageEditingActivity activity;
    final GridView grid;
    StickerCategoryListener(ImageEditingActivity activity, GridView grid) {
        this.activity = activity;
        this.grid = grid;
    }
    abstract void loadDrawables();
    @Override
    public void onClick(View v) {
        activity.stickerDrawables.clear();
        loadDrawables();
        activity.stickerAdapter.notifyDataSetChanged();
        grid.setSelection(0);
    }
}
