/*
 * Item click handler for the frame thumbnails. It resets the blur bar to 40 and the effect
 * highlight to its first entry, highlights the clicked thumbnail, then shows the matching frame
 * fragment. Positions 0 to 29 map one to one onto Pip1Fragment through Pip30Fragment, tagged Pip1
 * through Pip30, so each fragment number is one above its position. Any other position performs
 * only the resets.
 */
package com.braleza.pipeffect.Activities;

import android.view.View;
import android.widget.AdapterView;

import com.braleza.pipeffect.fragments.*;

//select frame
class PipEffectItemClickListener implements AdapterView.OnItemClickListener {
    final PipEffectActivity activity;
    PipEffectItemClickListener(PipEffectActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Under PipSeekBarChangeListener's value / 4 rule, 40 on this bar means blur level 10.
        activity.blurSeekBar.setProgress(40);
        // Only the highlight moves to entry 0, the none entry in FilterItemClickListener.
        // setPipParameter is not called, so the effect is not changed here.
        activity.effectAdapter.setSelectedPosition(0);
        activity.effectAdapter.notifyDataSetChanged();
        // Each adapter must be notified after setSelectedPosition so its rows redraw with the new
        // highlight.
        activity.thumbAdapter.setSelectedPosition(position);
        activity.thumbAdapter.notifyDataSetChanged();
        // A new fragment instance is built on every click, even when the clicked frame is already
        // shown.
        switch(position)
        {
            case 0:
                // For example, position 9 shows a new Pip10Fragment tagged Pip10.
                activity.showFragment(new Pip1Fragment(), "Pip1");
                break;
            case 1:
                activity.showFragment(new Pip2Fragment(), "Pip2");
                break;
            case 2:
                activity.showFragment(new Pip3Fragment(), "Pip3");
                break;
            case 3:
                activity.showFragment(new Pip4Fragment(), "Pip4");
                break;
            case 4:
                activity.showFragment(new Pip5Fragment(), "Pip5");
                break;
            case 5:
                activity.showFragment(new Pip6Fragment(), "Pip6");
                break;
            case 6:
                activity.showFragment(new Pip7Fragment(), "Pip7");
                break;
            case 7:
                activity.showFragment(new Pip8Fragment(), "Pip8");
                break;
            case 8:
                activity.showFragment(new Pip9Fragment(), "Pip9");
                break;
            case 9:
                activity.showFragment(new Pip10Fragment(), "Pip10");
                break;
            case 10:
                activity.showFragment(new Pip11Fragment(), "Pip11");
                break;
            case 11:
                activity.showFragment(new Pip12Fragment(), "Pip12");
                break;
            case 12:
                activity.showFragment(new Pip13Fragment(), "Pip13");
                break;
            case 13:
                activity.showFragment(new Pip14Fragment(), "Pip14");
                break;
            case 14:
                activity.showFragment(new Pip15Fragment(), "Pip15");
                break;
            case 15:
                activity.showFragment(new Pip16Fragment(), "Pip16");
                break;
            case 16:
                activity.showFragment(new Pip17Fragment(), "Pip17");
                break;
            case 17:
                activity.showFragment(new Pip18Fragment(), "Pip18");
                break;
            case 18:
                activity.showFragment(new Pip19Fragment(), "Pip19");
                break;
            case 19:
                activity.showFragment(new Pip20Fragment(), "Pip20");
                break;
            case 20:
                activity.showFragment(new Pip21Fragment(), "Pip21");
                break;
            case 21:
                activity.showFragment(new Pip22Fragment(), "Pip22");
                break;
            case 22:
                activity.showFragment(new Pip23Fragment(), "Pip23");
                break;
            case 23:
                activity.showFragment(new Pip24Fragment(), "Pip24");
                break;
            case 24:
                activity.showFragment(new Pip25Fragment(), "Pip25");
                break;
            case 25:
                activity.showFragment(new Pip26Fragment(), "Pip26");
                break;
            case 26:
                activity.showFragment(new Pip27Fragment(), "Pip27");
                break;
            case 27:
                activity.showFragment(new Pip28Fragment(), "Pip28");
                break;
            case 28:
                activity.showFragment(new Pip29Fragment(), "Pip29");
                break;
            case 29:
                activity.showFragment(new Pip30Fragment(), "Pip30");
                break;

        }

    }

}
