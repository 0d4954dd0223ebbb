/*
 * Shows the picture the editor just saved and lets the user either send it to another app or go
 * back. The preview and the share both read ImageEditingActivity's static fields. Sharing always
 * uses imagePath, so it must be set before this screen opens.
 */
package com.braleza.pipeffect.Activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.braleza.pipeffect.R;
import com.braleza.pipeffect.SavedPictureProvider;

import java.io.File;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shows the picture just saved: the bitmap ImageEditingActivity kept, or else the file it
     * wrote.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        getSupportActionBar().hide();
        ImageView savedImage = (ImageView) findViewById(R.id.iv_Saved_Image);
        if (ImageEditingActivity.savedBitmap != null) {
            savedImage.setImageBitmap(ImageEditingActivity.savedBitmap);
        } else {
            // The file is decoded at full size with no options. If it cannot be read, decodeFile
            // returns null and the view stays empty.
            savedImage.setImageBitmap(BitmapFactory.decodeFile(ImageEditingActivity.imagePath));
        }
        findViewById(R.id.iv_Back).setOnClickListener(this);
        findViewById(R.id.tv_Share).setOnClickListener(this);
    }

    /**
     * Sends the saved file through SavedPictureProvider's content Uri, readable by the app that is
     * picked in the chooser.
     */
    private void shareImage() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        // The file is sent as a content Uri from SavedPictureProvider rather than as a file path.
        share.putExtra(Intent.EXTRA_STREAM, SavedPictureProvider.uriFor(new File(ImageEditingActivity.imagePath)));
        // This grant lets the receiving app read that Uri without having its own storage
        // permission.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser asks the user to pick the app every time.
        startActivity(Intent.createChooser(share, getString(R.string.share_via)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Back:
                // Closes only this screen, which returns to whatever screen opened it.
                finish();
                break;
            case R.id.tv_Share:
                shareImage();
                break;
        }
    }
}
