/*
 * Runs the splash, main, exit and web screens under Robolectric against two local HTTP servers.
 * One is appserver.AppListServer serving a list file. The other is a JDK HttpServer whose /500/
 * and /bad/ paths give a server error and a non-JSON 200. Before each test the static config
 * points at the list server, and the picked images, device id and link are cleared. Background
 * fetches are awaited by polling while idling the main looper, and started activities are read
 * from Robolectric's shadows.
 */
package com.braleza.pipeffect.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braleza.pipeffect.AppConfig;
import com.braleza.pipeffect.R;
import com.braleza.pipeffect.adapters.AppListAdapter;
import com.braleza.pipeffect.utils.AppData;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    private static HttpServer appServer, otherServer;
    private static String appServerUrl, otherUrl;

    @BeforeClass
    public static void startServers() throws Exception {
        // Port 0 lets the system choose a free port, which is read back to build the URL; the list
        // file path is relative to the working directory.
        appServer = appserver.AppListServer.start(0, Paths.get("stubs/appserver/apps.tsv"));
        appServerUrl = "http://127.0.0.1:" + appServer.getAddress().getPort() + "/";
        // Backlog 0 takes the system default.
        otherServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        otherServer.createContext("/500/", answer(500, "server error"));
        otherServer.createContext("/bad/", answer(200, "not json"));
        otherServer.start();
        otherUrl = "http://127.0.0.1:" + otherServer.getAddress().getPort() + "/";
    }

    /**
     * Builds a handler that answers every request on its path with this fixed status and body.
     */
    private static HttpHandler answer(int status, String body) {
        return exchange -> {
            // The length given in characters equals the byte count because both bodies are ASCII.
            exchange.sendResponseHeaders(status, body.length());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body.getBytes());
            }
        };
    }

    @AfterClass
    public static void stopServers() {
        appServer.stop(0);
        // stop(0) closes at once without waiting for open exchanges.
        otherServer.stop(0);
    }

    @Before
    public void reset() {
        AppData.DEVICE_ID = null;
        AppConfig.acLink = null;
        // Restored before each test because statics outlive a test, and one test points this at
        // the other server.
        AppConfig.serverBaseUrl = appServerUrl;
        AppConfig.iconBaseUrl = appServerUrl + "images/";
        MainActivity.selectedImageUri = null;
        MainActivity.backgroundImage = MainActivity.foregroundImage = null;
    }

    /** Waits up to 10 s for background work, running what it posts to the main thread. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms give the 10 s. The sleep lets the background thread work, and idle
        // runs what it posted; if still not done, the test fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static ActivityController<MainActivity> startMain() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // An adapter on the list marks the app-list fetch as handled.
        waitFor(() -> controller.get().appListView.getAdapter() != null);
        return controller;
    }

    private static ExitActivity startExit(Intent intent) throws InterruptedException {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
        waitFor(() -> exit.exitListView.getAdapter() != null);
        return exit;
    }

    private static String rowName(ListView list, int position) {
        // Builds a fresh row with no view to reuse and reads its name.
        TextView name = list.getAdapter().getView(position, null, list).findViewById(R.id.tv_AppName);
        return name.getText().toString();
    }

    private static String startedClass(Activity activity) {
        // Takes the next started intent off the shadow's queue, so each call sees a later start.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static List<Integer> listSizes() {
        // Sizes of all six lists, for checks that a failed fetch added nothing.
        return Arrays.asList(AppData.appIcons.size(), AppData.appNames.size(), AppData.appLinks.size(),
                AppData.exitIcons.size(), AppData.exitNames.size(), AppData.exitLinks.size());
    }

    @Test
    public void splashOpensMainAfterTheDelayAndFinishes() {
        // create() alone, so the clock stands still until the delay is run.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // No start at 1999 ms and one at 2000 ms pins the splash delay to 2000 ms.
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), startedClass(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pickedPhotoOpensPipEditorWithBothImagesAt1000x1000() throws Exception {
        MainActivity main = startMain().get();
        main.findViewById(R.id.btn_PickPhoto).performClick();
        // The pick button must start ACTION_PICK for a result; the result is fed back below.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // Robolectric's MediaStore answers any Uri with a blank 100x100 picture.
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Delivers the picker's result as if the photo had been chosen.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

        assertEquals(photo, MainActivity.selectedImageUri);
        // Two distinct objects, each scaled to 1000x1000 from the 100x100 picture.
        assertNotSame(MainActivity.backgroundImage, MainActivity.foregroundImage);
        for (Bitmap image : Arrays.asList(MainActivity.backgroundImage, MainActivity.foregroundImage)) {
            assertEquals(1000, image.getWidth());
            assertEquals(1000, image.getHeight());
        }
        assertEquals(PipEffectActivity.class.getName(), startedClass(main));
    }

    @Test
    public void mainListFillsFromServerAndTappedRowOpensItsLink() throws Exception {
        MainActivity main = startMain().get();
        // Three rows from the list file; tapping row 1 opens its link as a VIEW intent.
        assertEquals(3, main.appListView.getAdapter().getCount());
        assertEquals("Collage Maker", rowName(main.appListView, 1));

        main.appListView.performItemClick(null, 1, 1);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/apps/collage-maker", opened.getDataString());
    }

    @Test
    public void rowShowsPlaceholderUntilItsIconArrivesAndKeepsItWhenTheFetchFails() throws Exception {
        ListView list = startMain().get().appListView;
        // The first app's icon as the server's answer names it, and one that the server lacks.
        AppListAdapter adapter = new AppListAdapter(list.getContext(), new ArrayList(Arrays.asList("Bad", "Good")),
                new ArrayList(Arrays.asList(AppConfig.iconBaseUrl + "missing.png", AppData.appIcons.get(0))));
        // The missing.png request fails on the server, while the other names an icon the server
        // has.
        ImageView bad = adapter.getView(0, null, list).findViewById(R.id.iv_AppIcon);
        ImageView good = adapter.getView(1, null, list).findViewById(R.id.iv_AppIcon);
        // Right after getView the row shows the placeholder. Once the good icon's centre pixel
        // turns to its colour, the bad row still shows the placeholder.
        assertEquals(PLACEHOLDER, iconColor(good));

        waitFor(() -> iconColor(good) == PHOTO_FRAMES_ICON);
        assertEquals(PLACEHOLDER, iconColor(bad));
    }

    /** The colours of main_app_placeholder and of the server's photo_frames.png. */
    private static final int PLACEHOLDER = 0xFFB0BEC5, PHOTO_FRAMES_ICON = 0xFFE53935;

    /**
     * The centre pixel stands for the whole icon.
     */
    private static int iconColor(ImageView icon) {
        Bitmap bitmap = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void nativeAdIsDrawnIntoAdUnitInsideItsContainer() throws Exception {
        MainActivity main = startMain().get();
        LinearLayout container = main.findViewById(R.id.native_ad_container);
        // One child, the ad view itself, with its call-to-action shown and one view placed in the
        // choices container.
        assertEquals(1, container.getChildCount());
        assertSame(main.nativeAdView, container.getChildAt(0));
        assertTrue(main.nativeAdView.findViewById(R.id.native_ad_call_to_action).isShown());
        assertEquals(1, ((LinearLayout) main.findViewById(R.id.ad_choices_container)).getChildCount());
    }

    @Test
    public void tokenBroadcastSetsDeviceIdWhileMainIsShown() throws Exception {
        ActivityController<MainActivity> controller = startMain();
        broadcastToken(controller.get(), "token-1");
        assertEquals("token-1", AppData.DEVICE_ID);
        // Once the screen goes, the receiver is gone.
        controller.pause();
        broadcastToken(controller.get(), "token-2");
        assertEquals("token-1", AppData.DEVICE_ID);
    }

    private static void broadcastToken(Activity activity, String token) {
        // commit writes the preferences at once, before the broadcast reads them; idling then
        // delivers the broadcast.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean("sentTokenToServer", true).putString("device_token", token).commit();
        activity.sendBroadcast(new Intent(MainActivity.REGISTRATION_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backTwiceAsksToExitAndYesOpensExitScreenWithItsList() throws Exception {
        MainActivity main = startMain().get();
        // Back, 2000 ms, back: the window has passed, so no dialog shows; a third back right away
        // falls inside it and asks to exit.
        main.onBackPressed();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        main.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Yes, then idle to run the click's work; the next started intent goes to the exit screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toExit = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), toExit.getComponent().getClassName());

        ExitActivity exit = startExit(toExit);
        // The exit list fills from its own server call: three rows, with the expected first name.
        assertEquals(3, exit.exitListView.getAdapter().getCount());
        assertEquals("Beauty Selfie", rowName(exit.exitListView, 0));

        // Back to a new main screen, and to the exit screen again: each shows its list once.
        exit.findViewById(R.id.btn_BackToMain).performClick();
        MainActivity again = Robolectric.buildActivity(MainActivity.class,
                shadowOf(exit).getNextStartedActivity()).setup().get();
        waitFor(() -> again.appListView.getAdapter() != null);
        // Three rows again, not six, and the exit list also has three, so a new screen does not
        // append to the lists.
        assertEquals(3, again.appListView.getAdapter().getCount());
        assertEquals(3, startExit(null).exitListView.getAdapter().getCount());
    }

    @Test
    public void exitScreenOpensTappedAppGoesBackToMainAndQuitsOnSecondBack() throws Exception {
        ExitActivity exit = startExit(null);
        exit.exitListView.performItemClick(null, 2, 2);
        assertEquals("https://example.com/apps/blur-background", shadowOf(exit).getNextStartedActivity().getDataString());

        // Same two-back rule as main: after a 2000 ms gap the second back only arms it, and the
        // third finishes.
        exit.onBackPressed();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.onBackPressed();
        assertTrue(exit.isFinishing());

        // A fresh exit screen, since the first is finishing.
        ExitActivity other = startExit(null);
        other.findViewById(R.id.btn_BackToMain).performClick();
        Intent toMain = shadowOf(other).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // Back to main clears what is above it and finishes the exit screen.
        assertTrue((toMain.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(other.isFinishing());
    }

    @Test
    public void mainControlsOpenWebPageShowingAcLinkAndMyCreations() throws Exception {
        MainActivity main = startMain().get();
        main.findViewById(R.id.btn_MyCreation).performClick();
        assertEquals(MyCreationActivity.class.getName(), startedClass(main));
        main.findViewById(R.id.btn_WebPage).performClick();
        // The web button's intent is used as is to start WebActivity.
        Intent toWeb = shadowOf(main).getNextStartedActivity();

        WebActivity web = Robolectric.buildActivity(WebActivity.class, toWeb).setup().get();
        WebView webView = web.findViewById(R.id.wv_Web);
        assertEquals("https://example.com/pipeffect/more", shadowOf(webView).getLastLoadedUrl());
        // The page's own client sends non-web links out of the WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "market://details?id=x"));
        // The override must also start an activity with that link.
        assertEquals("market://details?id=x", shadowOf(web).getNextStartedActivity().getDataString());
        // A scheme that no app handles is dropped and the page stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, an intent no activity resolves throws as on a device; the
        // client still returns true and the page stays open.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "nosuchapp://open"));
        assertFalse(web.isFinishing());
    }

    @Test
    public void serverErrorOrBadJsonLeavesListsAndAdaptersAsTheyWere() throws Exception {
        MainActivity main = startMain().get();
        ExitActivity exit = startExit(null);
        ListAdapter mainAdapter = main.appListView.getAdapter();
        ListAdapter exitAdapter = exit.exitListView.getAdapter();
        // Each bad answer, a 500 and a 200 with non-JSON, is fetched by both runnables.
        for (String path : new String[] {"500/", "bad/"}) {
            AppConfig.serverBaseUrl = otherUrl + path;
            // Runs the fetches on the test thread, not a background one; idling then runs what
            // they posted.
            new FetchAppsRunnable(main).run();
            new FetchExitAppsRunnable(exit).run();
            shadowOf(Looper.getMainLooper()).idle();
            // Each of the six lists keeps its three entries, and both lists keep their adapters.
            assertEquals(Arrays.asList(3, 3, 3, 3, 3, 3), listSizes());
            assertSame(mainAdapter, main.appListView.getAdapter());
            assertSame(exitAdapter, exit.exitListView.getAdapter());
        }
    }
}
