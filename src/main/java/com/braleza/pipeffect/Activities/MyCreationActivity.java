package com.braleza.pipeffect.Activities;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.braleza.pipeffect.R;
import com.braleza.pipeffect.SavedPictureProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class MyCreationActivity extends AppCompatActivity {

    /**
     * The saved pictures, newest first. Pictures saved in the same instant go by their number,
     * the higher first: in Pip_Effect_<n>.jpeg a longer name has the bigger n.
     */
    static ArrayList<File> savedPictures() {
        ArrayList<File> pictures = new ArrayList<>();
        File[] files = SavedPictureProvider.savedFolder().listFiles();
        // listFiles gives null while nothing has been saved and the folder does not exist yet.
        if (files != null) {
            pictures.addAll(Arrays.asList(files));
        }
        Collections.sort(pictures, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.lastModified() != b.lastModified()) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
                if (a.getName().length() != b.getName().length()) {
                    return Integer.compare(b.getName().length(), a.getName().length());
                }
                return b.getName().compareTo(a.getName());
            }
        });
        return pictures;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        getSupportActionBar().hide();
        findViewById(R.id.iv_Close).setOnClickListener(new CloseClickListener(this));

        GridView creationGrid = (GridView) findViewById(R.id.gv_Creations);
        // The grid hides itself and shows this text while it has no pictures.
        creationGrid.setEmptyView(findViewById(R.id.tv_No_Creations));
        creationGrid.setAdapter(new ArrayAdapter<File>(this, 0, savedPictures()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView cell = (ImageView) convertView;
                if (cell == null) {
                    cell = (ImageView) getLayoutInflater().inflate(R.layout.creation_cell, parent, false);
                }
                // A quarter of the width and height is plenty for a thumbnail.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 4;
                cell.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath(), options));
                return cell;
            }
        });
    }
}
