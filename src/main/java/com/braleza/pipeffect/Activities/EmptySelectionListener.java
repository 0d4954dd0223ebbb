/*
 * Selection listener for a PipEffectActivity list. Both callbacks are empty, so selecting an item
 * or clearing the selection does nothing.
 */
package com.braleza.pipeffect.Activities;

import android.view.View;
import android.widget.AdapterView;

class EmptySelectionListener implements AdapterView.OnItemSelectedListener {
    final PipEffectActivity activity;
    EmptySelectionListener(PipEffectActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
