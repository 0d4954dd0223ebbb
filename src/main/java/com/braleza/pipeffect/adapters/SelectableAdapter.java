package com.braleza.pipeffect.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.braleza.pipeffect.R;

import java.util.ArrayList;

/**
 * A list of rows, one inflated from rowLayout per item, in which the selected row is drawn in
 * layout_back and the others in colorPrimary. The first row starts selected.
 */
public abstract class SelectableAdapter<T> extends BaseAdapter {
    private final Context context;
    private final ArrayList<T> items;
    private final int rowLayout;
    private int selectedPosition = 0;

    SelectableAdapter(Context context, ArrayList<T> items, int rowLayout) {
        this.context = context;
        this.items = items;
        this.rowLayout = rowLayout;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(rowLayout, parent, false);
        }
        row.setBackgroundColor(context.getResources().getColor(position == selectedPosition ? R.color.layout_back : R.color.colorPrimary));
        bindRow(row, items.get(position));
        return row;
    }

    /**
     * Shows the item in the row.
     */
    protected abstract void bindRow(View row, T item);
}
