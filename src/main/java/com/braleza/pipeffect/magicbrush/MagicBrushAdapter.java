package com.braleza.pipeffect.magicbrush;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.braleza.pipeffect.R;
import com.braleza.pipeffect.adapter.StickerAdapter;

import java.util.ArrayList;

/**
 * The brush icons; the chosen one is drawn on layout_back, the others on colorPrimary. None is
 * chosen at first.
 */
public class MagicBrushAdapter extends StickerAdapter {
    private int selectedPosition = -1;

    public MagicBrushAdapter(Context context, ArrayList<Integer> icons) {
        super(context, icons);
    }

    public void select(int position) {
        selectedPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = super.getView(position, convertView, parent);
        cell.setBackgroundColor(getContext().getResources().getColor(
                position == selectedPosition ? R.color.layout_back : R.color.colorPrimary));
        return cell;
    }
}
