package com.braleza.pipeffect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.braleza.pipeffect.R;

import java.util.ArrayList;

/**
 * One picture a cell, from a list of drawable ids. The list is shared, not copied: a caller that
 * refills it calls notifyDataSetChanged.
 */
public class StickerAdapter extends ArrayAdapter<Integer> {
    public StickerAdapter(Context context, ArrayList<Integer> drawables) {
        super(context, R.layout.sticker_item, drawables);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = (ImageView) convertView;
        if (cell == null) {
            cell = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.sticker_item, parent, false);
        }
        cell.setImageResource(getItem(position));
        return cell;
    }
}
