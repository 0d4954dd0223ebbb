/*
 * Effect rows: SelectableAdapter inflates pip_effect_row and colours the selected one, and bindRow
 * fills in the EffectItem's thumbnail and name.
 */
package com.braleza.pipeffect.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braleza.pipeffect.R;
import com.braleza.pipeffect.models.EffectItem;

import java.util.ArrayList;

/**
 * The PIP editor's effect list: each row shows the effect's thumbnail and name.
 */
public class EffectAdapter extends SelectableAdapter<EffectItem> {
    public EffectAdapter(Context context, ArrayList<EffectItem> effects) {
        super(context, effects, R.layout.pip_effect_row);
    }

    /**
     * Runs for fresh and reused rows alike, so it sets both views on every call.
     */
    @Override
    protected void bindRow(View row, EffectItem effect) {
        ((ImageView) row.findViewById(R.id.pip_effect_thumb)).setImageResource(effect.getDrawable());
        ((TextView) row.findViewById(R.id.pip_effect_name)).setText(effect.getName());
    }
}
