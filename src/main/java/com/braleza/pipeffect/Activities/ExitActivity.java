package com.braleza.pipeffect.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.braleza.pipeffect.R;
import com.braleza.pipeffect.adapters.ExitAppListAdapter;
import com.braleza.pipeffect.utils.AppData;

public class ExitActivity extends AppCompatActivity {
    /**
     * Set by the first Back; a second Back while it is set quits. ResetExitFlagRunnable clears it
     * 2 s after the first.
     */
    boolean exitFlag;
    ListView exitListView;

    /**
     * Called by ExitAppsResponseHandler on the fetching thread, hence runOnUiThread.
     */
    void populateExitAppList() {
        ExitAppListAdapter adapter = new ExitAppListAdapter(this, AppData.exitNames, AppData.exitIcons);
        runOnUiThread(new SetExitAdapterRunnable(this, adapter));
    }

    @Override
    public void onBackPressed() {
        if (exitFlag) {
            // Finishes the main screen below too, so the app quits.
            finishAffinity();
        } else {
            exitFlag = true;
            new Handler(Looper.getMainLooper()).postDelayed(new ResetExitFlagRunnable(this), 2000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        getSupportActionBar().hide();

        exitListView = (ListView) findViewById(R.id.lv_ExitApps);
        exitListView.setOnItemClickListener(new ExitAppClickListener(this));
        findViewById(R.id.btn_BackToMain).setOnClickListener(new ExitToMainClickListener(this));

        new Thread(new FetchExitAppsRunnable(this)).start();
    }
}
