/*
 * Item click handler for the main app list. It opens the link stored at the clicked position in
 * AppData.appLinks with an ACTION_VIEW intent, and shows a toast when no app can handle it.
 */
package com.braleza.pipeffect.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.braleza.pipeffect.utils.AppData;

class MainAppClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;
    MainAppClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The clicked position is the index into appLinks, so the rows must be in the same order
        // as that list.
        Uri uri = Uri.parse((String) AppData.appLinks.get(position));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }

    }
}
