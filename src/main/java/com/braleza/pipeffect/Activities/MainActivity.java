/*
 * Runs the home screen: three buttons (pick a photo, saved pictures, web page), an app list filled
 * in the background, and a native and an interstitial ad. A picked photo comes back in
 * onActivityResult, which decodes it into the static images and opens PipEffectActivity. Back must
 * be pressed twice within 2 s before an exit dialog appears. The token receiver is registered only
 * between onResume and onPause, so its broadcasts arrive only while this screen is in front.
 */
package com.braleza.pipeffect.Activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.braleza.pipeffect.R;
import com.braleza.pipeffect.adapters.AppListAdapter;
import com.braleza.pipeffect.utils.AppData;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    static final String TAG = "MainActivity";
    /**
     * Action of the broadcast that tells DeviceTokenReceiver a device token has been stored.
     */
    static final String REGISTRATION_COMPLETE = "com.braleza.pipeffect.REGISTRATION_COMPLETE";
    /**
     * Request code for the photo picker; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int PICK_IMAGE = 1;

    /**
     * The photo picked on this screen and the two images decoded from it, both 1000x1000; the PIP
     * editor reads them from here.
     */
    public static Uri selectedImageUri;
    public static Bitmap backgroundImage, foregroundImage;

    /**
     * Set by the first Back; a second Back while it is set asks to exit. ResetFlagRunnable
     * clears it 2 s after the first.
     */
    boolean backPressed;
    ListView appListView;
    LinearLayout nativeAdContainer;
    LinearLayout nativeAdView;
    NativeAd nativeAd;
    /**
     * Created in onCreate, which runs before the first onResume, so it is never null when it is
     * registered.
     */
    private DeviceTokenReceiver tokenReceiver;

    /**
     * Called by MainAppsResponseHandler on the fetching thread, hence runOnUiThread.
     */
    void populateAppList() {
        // The adapter is built on the calling thread from AppData's lists as they are at this
        // moment; only setAdapter is passed to the UI thread.
        AppListAdapter adapter = new AppListAdapter(this, AppData.appNames, AppData.appIcons);
        runOnUiThread(new SetAdapterRunnable(this, adapter));
    }

    void exitApp() {
        startActivity(new Intent(this, ExitActivity.class));
    }

    private void loadAds() {
        // Both ads load asynchronously, and their listeners receive the results; the interstitial
        // is held only as a local here.
        nativeAd = new NativeAd(this, getString(R.string.fb_native));
        nativeAd.setAdListener(new MainNativeAdListener(this));
        nativeAd.loadAd();

        InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_unit_id));
        interstitial.setAdListener(new MainInterstitialListener(this, interstitial));
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Decodes the picked photo and scales it to exactly 1000x1000, as
     * PipEffectActivity.onActivityResult does.
     */
    private Bitmap loadPickedImage() throws IOException {
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
        // The aspect ratio is not kept: a 4000x3000 photo is scaled by 1/4 across and by 1/3 down,
        // so it comes out stretched vertically. Passing false skips filtering.
        return Bitmap.createScaledBitmap(bitmap, 1000, 1000, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PICK_IMAGE) {
            selectedImageUri = data.getData();
            try {
                // Decoded twice so that an effect on one image does not touch the other.
                backgroundImage = loadPickedImage();
                foregroundImage = loadPickedImage();
                startActivity(new Intent(this, PipEffectActivity.class));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.photo_not_loaded, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.btn_PickPhoto:
                // The picker's answer returns to onActivityResult carrying PICK_IMAGE.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
                break;
            case R.id.btn_MyCreation:
                startActivity(new Intent(this, MyCreationActivity.class));
                break;
            case R.id.btn_WebPage:
                startActivity(new Intent(this, WebActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Pressing Back at 0 s sets the flag, and a second press at 1 s shows the dialog. After 2
        // s the flag is cleared, so the next press starts over. super.onBackPressed is never
        // called, so Back alone never closes this screen.
        if (backPressed) {
            ConfirmDialogListener listener = new ConfirmDialogListener(this);
            new AlertDialog.Builder(this)
                    .setMessage(R.string.exit_question)
                    .setPositiveButton(R.string.yes, listener)
                    .setNegativeButton(R.string.no, listener)
                    .show();
        } else {
            backPressed = true;
            new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagRunnable(this), 2000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(REGISTRATION_COMPLETE);
        // From Android 13 a receiver for app broadcasts must say it is not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(tokenReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(tokenReceiver, filter);
        }
    }

    @Override
    protected void onPause() {
        // Unregistered before super.onPause, matching the registration in onResume.
        unregisterReceiver(tokenReceiver);
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();

        appListView = (ListView) findViewById(R.id.lv_AppList);
        appListView.setOnItemClickListener(new MainAppClickListener(this));
        findViewById(R.id.btn_PickPhoto).setOnClickListener(this);
        findViewById(R.id.btn_MyCreation).setOnClickListener(this);
        findViewById(R.id.btn_WebPage).setOnClickListener(this);
        tokenReceiver = new DeviceTokenReceiver(this);

        // The fetch runs on its own thread so onCreate returns without waiting for it, and the ads
        // start loading at the same time.
        new Thread(new FetchAppsRunnable(this)).start();
        loadAds();
    }
}
