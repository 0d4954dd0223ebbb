/*
 * Item click handler for the effect list. It marks the clicked position as selected, refreshes the
 * adapter, then maps the position to a parameter string for setPipParameter. Position 0 maps to
 * none. Positions 1 to 14 map to rising numbers that skip 3, 8, 11 and 13, and positions 15 to 18
 * take those skipped numbers in turn. Positions above 18 only update the selection.
 */
package com.braleza.pipeffect.Activities;

import android.view.View;
import android.widget.AdapterView;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
    final PipEffectActivity activity;
    FilterItemClickListener(PipEffectActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The highlight is set before the mapping, so a position with no mapping is still shown as
        // selected.
        activity.effectAdapter.setSelectedPosition(position);
        activity.effectAdapter.notifyDataSetChanged();
        // For example, position 7 sends 9 and position 16 sends 8.
        if (position == 0) {
            activity.setPipParameter("none");
        } else if (position == 1) {
            activity.setPipParameter("1");

        } else if (position == 2) {
            activity.setPipParameter("2");

        } else if (position == 3) {
            activity.setPipParameter("4");

        } else if (position == 4) {
            activity.setPipParameter("5");

        } else if (position == 5) {
            activity.setPipParameter("6");

        } else if (position == 6) {
            activity.setPipParameter("7");

        } else if (position == 7) {
            activity.setPipParameter("9");

        } else if (position == 8) {
            activity.setPipParameter("10");

        } else if (position == 9) {
            activity.setPipParameter("12");

        } else if (position == 10) {
            activity.setPipParameter("14");

        } else if (position == 11) {
            activity.setPipParameter("15");

        } else if (position == 12) {
            activity.setPipParameter("16");

        } else if (position == 13) {
            activity.setPipParameter("17");

        } else if (position == 14) {
            activity.setPipParameter("18");

        } else if (position == 15) {
            activity.setPipParameter("3");

        } else if (position == 16) {
            activity.setPipParameter("8");

        } else if (position == 17) {
            activity.setPipParameter("11");

        } else if (position == 18) {
            activity.setPipParameter("13");

        }
    }
}
