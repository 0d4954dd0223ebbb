package com.braleza.pipeffect.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.braleza.pipeffect.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * A row per app: its name, and its icon fetched from its URL on a background thread. The lists
 * are copied, so later appends to AppData do not change the rows under the list view.
 */
public class AppListAdapter extends ArrayAdapter {
    final ArrayList icons;
    // Icons fetched so far, by URL (read and written on the main thread), and every URL asked for.
    final HashMap<String, Bitmap> loadedIcons = new HashMap<>();
    final HashSet<String> requestedIcons = new HashSet<>();

    public AppListAdapter(Context context, ArrayList names, ArrayList icons) {
        super(context, R.layout.app_list_row, R.id.tv_AppName, new ArrayList(names));
        this.icons = new ArrayList(icons);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        ImageView icon = (ImageView) row.findViewById(R.id.iv_AppIcon);
        String url = (String) icons.get(position);
        // The placeholder shows until the icon arrives; the tag tells a reused row's late icon
        // from the one it shows now. Each icon is fetched once, however often its row is drawn.
        icon.setTag(url);
        if (loadedIcons.containsKey(url)) {
            icon.setImageBitmap(loadedIcons.get(url));
        } else {
            icon.setImageResource(R.drawable.main_app_placeholder);
            if (requestedIcons.add(url)) {
                new Thread(new IconLoader(icon, url)).start();
            }
        }
        return row;
    }

    /**
     * Fetches one icon on a background thread, then runs again on the main thread to show it if
     * its row still shows the same app. A failed fetch or an undecodable answer keeps the
     * placeholder.
     */
    private class IconLoader implements Runnable {
        final ImageView imageView;
        final String url;
        Bitmap bitmap;

        IconLoader(ImageView imageView, String url) {
            this.imageView = imageView;
            this.url = url;
        }

        @Override
        public void run() {
            if (bitmap == null) {
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bitmap != null) {
                    new Handler(Looper.getMainLooper()).post(this);
                }
            } else {
                loadedIcons.put(url, bitmap);
                if (url.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }
}
