/*
 * Hosts a picture-in-picture editor that shows one of thirty numbered fragments in a frame
 * container, with a bottom tab bar that opens one panel at a time: frame thumbnails, a blur seek
 * bar, or an effect list with foreground, background or both targets. The static
 * currentFragmentTag is set by showFragment, and every blur, effect and reload request goes
 * through a string switch on it to reach the matching fragment. Gallery picks come back through
 * onActivityResult, are stored as 1000 by 1000 bitmaps in MainActivity's static fields, and then
 * the current fragment reloads them. Saving hides the panels, draws the frame container into
 * frameSnapshot, starts loading an interstitial ad and opens ImageEditingActivity.
 */
package com.braleza.pipeffect.Activities;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.braleza.pipeffect.R;
import com.braleza.pipeffect.Views.HorizontalListView;
import com.braleza.pipeffect.adapters.EffectAdapter;
import com.braleza.pipeffect.adapters.ThumbAdapter;
import com.braleza.pipeffect.models.EffectItem;
import com.braleza.pipeffect.fragments.Pip1Fragment;
import com.braleza.pipeffect.fragments.Pip2Fragment;
import com.braleza.pipeffect.fragments.Pip3Fragment;
import com.braleza.pipeffect.fragments.Pip4Fragment;
import com.braleza.pipeffect.fragments.Pip5Fragment;
import com.braleza.pipeffect.fragments.Pip6Fragment;
import com.braleza.pipeffect.fragments.Pip7Fragment;
import com.braleza.pipeffect.fragments.Pip8Fragment;
import com.braleza.pipeffect.fragments.Pip9Fragment;
import com.braleza.pipeffect.fragments.Pip10Fragment;
import com.braleza.pipeffect.fragments.Pip11Fragment;
import com.braleza.pipeffect.fragments.Pip12Fragment;
import com.braleza.pipeffect.fragments.Pip13Fragment;
import com.braleza.pipeffect.fragments.Pip14Fragment;
import com.braleza.pipeffect.fragments.Pip15Fragment;
import com.braleza.pipeffect.fragments.Pip16Fragment;
import com.braleza.pipeffect.fragments.Pip17Fragment;
import com.braleza.pipeffect.fragments.Pip18Fragment;
import com.braleza.pipeffect.fragments.Pip19Fragment;
import com.braleza.pipeffect.fragments.Pip20Fragment;
import com.braleza.pipeffect.fragments.Pip21Fragment;
import com.braleza.pipeffect.fragments.Pip22Fragment;
import com.braleza.pipeffect.fragments.Pip23Fragment;
import com.braleza.pipeffect.fragments.Pip24Fragment;
import com.braleza.pipeffect.fragments.Pip25Fragment;
import com.braleza.pipeffect.fragments.Pip26Fragment;
import com.braleza.pipeffect.fragments.Pip27Fragment;
import com.braleza.pipeffect.fragments.Pip28Fragment;
import com.braleza.pipeffect.fragments.Pip29Fragment;
import com.braleza.pipeffect.fragments.Pip30Fragment;

import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Implements View.OnClickListener so a single onClick serves every tab and button registered in
 * initViews. Implements InterstitialAdListener so the interstitial created on Save reports back
 * here, though only onAdLoaded acts on the callbacks.
 */
public class PipEffectActivity extends AppCompatActivity implements View.OnClickListener, InterstitialAdListener {
    /**
     * Static, so it is shared by every instance of the activity and outlives any single one within
     * the process. Only showFragment assigns it; setFragmentBlur, applyPipParameters and
     * refreshCurrentFragment each switch on it. Switching on a null String throws
     * NullPointerException, so showFragment must run before any of them, which initViews ensures
     * by showing Pip1.
     */
    public static String currentFragmentTag;
    /**
     * Chooses which bitmap onActivityResult replaces: 2 replaces the foreground, 1 the background
     * and 0 both. Any other value replaces nothing but still triggers a reload. This class only
     * reads it, so it must already hold the wanted value when the picker result arrives.
     */
    public static int imageTarget;
    /**
     * Holds the bitmap drawn from the fragment container when Save is tapped. It is assigned just
     * before ImageEditingActivity is started, and because it is static it stays reachable after
     * this activity is gone.
     */
    public static Bitmap frameSnapshot;
    /**
     * Created only when isNetworkAvailable returns true, so it stays null when the activity starts
     * offline.
     */
    private AdView bannerAd;
    /**
     * Replaced by a new instance on every Save tap. onAdLoaded checks it for null and for loaded
     * state before showing it.
     */
    private InterstitialAd interstitialAd;

    private HorizontalListView pipThumbList;
    /**
     * Raw list of thirty boxed drawable resource ids, ft1 through ft30 in that order, filled by
     * populateThumbs and handed to ThumbAdapter.
     */
    ArrayList thumbList;
    /**
     * Overwritten with a fresh transaction on each showFragment call, because a transaction that
     * has been committed cannot be committed again.
     */
    FragmentTransaction fragmentTransaction;
    /**
     * Holds the last value given to setPipParameter. applyPipParameters passes it unchanged to
     * whichever effect methods imageSelection selects.
     */
    private String pipParameter;
    private ImageView backButton, saveButton;
    private LinearLayout pipTab, blurTab, galleryTab, effectTab, blurPanel;
    private FrameLayout fragmentContainer;
    private RelativeLayout container;
    /**
     * These flags mirror the panel visibilities, and onClick decides between show and hide from
     * the flag alone, so each flag must stay in step with its panel. They start with the thumb
     * list counted as shown and the blur panel counted as hidden. If a flag drifts from the real
     * visibility, the next tap on that tab toggles the wrong way and a second tap is needed.
     */
    private boolean pipPanelHidden = false, blurPanelHidden = true;
    ThumbAdapter thumbAdapter;
    EffectAdapter effectAdapter;
    /**
     * After initViews its range is 0 to 100 and it starts at 40.
     */
    DiscreteSeekBar blurSeekBar;
    private ImageView noBlurButton;
    private HorizontalListView effectListView;
    int effectIndex = 0;
    /**
     * The first three are the footer tabs that set imageSelection. footerEffectLayout is shown and
     * hidden together with the effect list.
     */
    private LinearLayout fgEffectTab, bgImageTab, bothImageTab, footerEffectLayout;
    /**
     * Selects which image an effect applies to: 0 both, 1 background only, 2 foreground only. The
     * three footer tabs in onClick set it. It starts at 0, which matches initViews highlighting
     * the both tab. applyPipParameters does nothing for a value outside 0 to 2.
     */
    private int imageSelection = 0;
    /**
     * One flag covers both the effect list and its footer, which are always shown and hidden
     * together.
     */
    private boolean effectPanelHidden = true;
    /**
     * Holds nineteen EffectItem entries at positions 0 to 18, built by populateEffects and shown
     * through EffectAdapter.
     */
    private ArrayList effectList;

    /**
     * Renders v into a new ARGB_8888 bitmap of the view's current size. It must be called after
     * layout, because a zero width or height makes Bitmap.createBitmap throw
     * IllegalArgumentException. Each pixel takes four bytes, so a 1080 by 1080 container gives
     * 1080 × 1080 × 4 = 4,665,600 bytes, about 4.7 MB, for each snapshot.
     */
    private Bitmap captureView(View v) {
        Bitmap screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        // draw renders v and its children in v's own coordinates, so the bitmap holds only what
        // lies inside v's bounds.
        v.draw(c);
        return screenshot;
    }

    /**
     * Replaces whatever fragment sits in fl_FragmentContainer and records its tag. The tag must be
     * one of Pip1 through Pip30 and must belong to a fragment of the matching class, because the
     * three forwarding switches cast findFragmentByTag's result to the class the tag names. A
     * mismatch throws ClassCastException, and an unknown tag matches no case, so the switches do
     * nothing.
     */
    void showFragment(Fragment fragment, String tag) {
        fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_FragmentContainer, fragment, tag);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Each call pushes an entry onto the back stack. onBackPressed finishes the activity
        // instead of popping these entries, so the back key never unwinds them.
        fragmentTransaction.addToBackStack(null);
        // commit schedules the transaction instead of running it at once, so findFragmentByTag can
        // return null for this tag until the main thread has executed it.
        fragmentTransaction.commit();
        // The tag is recorded right away, before the transaction runs. For a short time,
        // currentFragmentTag can therefore name a fragment the manager does not yet hold.
        currentFragmentTag = tag;
    }

    /**
     * Stores the value first and then applies it, because applyPipParameters reads the field
     * instead of taking an argument. It is package-private, so other classes in this package that
     * hold this activity can call it.
     */
    void setPipParameter(String string) {

        pipParameter = string;
        applyPipParameters();
    }

    /**
     * Looks up the fragment registered under currentFragmentTag and passes level to its setBlur.
     * The tag sets both the lookup key and the cast: for example, Pip7 leads to a Pip7Fragment
     * lookup. A tag outside Pip1 to Pip30 matches no case and nothing happens. The no-blur button
     * calls this method with 1.
     */
    void setFragmentBlur(int level) {
        // forward the blur level to the fragment that is currently shown
        switch (currentFragmentTag) {
            // Every case repeats the same two steps for its own fragment class. A new numbered
            // layout therefore needs a case here, in applyPipParameters and in
            // refreshCurrentFragment, plus an entry in populateThumbs.
            case "Pip1":
                Pip1Fragment pip1 = (Pip1Fragment) getFragmentManager().findFragmentByTag("Pip1");
                // findFragmentByTag returns null if the fragment is not yet attached, and this
                // call would then throw NullPointerException. This path relies on the transaction
                // from showFragment having already run.
                pip1.setBlur(level);
                break;
            case "Pip2":
                Pip2Fragment pip2 = (Pip2Fragment) getFragmentManager().findFragmentByTag("Pip2");
                pip2.setBlur(level);
                break;
            case "Pip3":
                Pip3Fragment pip3 = (Pip3Fragment) getFragmentManager().findFragmentByTag("Pip3");
                pip3.setBlur(level);
                break;
            case "Pip4":
                Pip4Fragment pip4 = (Pip4Fragment) getFragmentManager().findFragmentByTag("Pip4");
                pip4.setBlur(level);
                break;
            case "Pip5":
                Pip5Fragment pip5 = (Pip5Fragment) getFragmentManager().findFragmentByTag("Pip5");
                pip5.setBlur(level);
                break;
            case "Pip6":
                Pip6Fragment pip6 = (Pip6Fragment) getFragmentManager().findFragmentByTag("Pip6");
                pip6.setBlur(level);
                break;
            case "Pip7":
                Pip7Fragment pip7 = (Pip7Fragment) getFragmentManager().findFragmentByTag("Pip7");
                pip7.setBlur(level);
                break;
            case "Pip8":
                Pip8Fragment pip8 = (Pip8Fragment) getFragmentManager().findFragmentByTag("Pip8");
                pip8.setBlur(level);
                break;
            case "Pip9":
                Pip9Fragment pip9 = (Pip9Fragment) getFragmentManager().findFragmentByTag("Pip9");
                pip9.setBlur(level);
                break;
            case "Pip10":
                Pip10Fragment pip10 = (Pip10Fragment) getFragmentManager().findFragmentByTag("Pip10");
                pip10.setBlur(level);
                break;
            case "Pip11":
                Pip11Fragment pip11 = (Pip11Fragment) getFragmentManager().findFragmentByTag("Pip11");
                pip11.setBlur(level);
                break;
            case "Pip12":
                Pip12Fragment pip12 = (Pip12Fragment) getFragmentManager().findFragmentByTag("Pip12");
                pip12.setBlur(level);
                break;
            case "Pip13":
                Pip13Fragment pip13 = (Pip13Fragment) getFragmentManager().findFragmentByTag("Pip13");
                pip13.setBlur(level);
                break;
            case "Pip14":
                Pip14Fragment pip14 = (Pip14Fragment) getFragmentManager().findFragmentByTag("Pip14");
                pip14.setBlur(level);
                break;
            case "Pip15":
                Pip15Fragment pip15 = (Pip15Fragment) getFragmentManager().findFragmentByTag("Pip15");
                pip15.setBlur(level);
                break;
            case "Pip16":
                Pip16Fragment pip16 = (Pip16Fragment) getFragmentManager().findFragmentByTag("Pip16");
                pip16.setBlur(level);
                break;
            case "Pip17":
                Pip17Fragment pip17 = (Pip17Fragment) getFragmentManager().findFragmentByTag("Pip17");
                pip17.setBlur(level);
                break;
            case "Pip18":
                Pip18Fragment pip18 = (Pip18Fragment) getFragmentManager().findFragmentByTag("Pip18");
                pip18.setBlur(level);
                break;
            case "Pip19":
                Pip19Fragment pip19 = (Pip19Fragment) getFragmentManager().findFragmentByTag("Pip19");
                pip19.setBlur(level);
                break;
            case "Pip20":
                Pip20Fragment pip20 = (Pip20Fragment) getFragmentManager().findFragmentByTag("Pip20");
                pip20.setBlur(level);
                break;
            case "Pip21":
                Pip21Fragment pip21 = (Pip21Fragment) getFragmentManager().findFragmentByTag("Pip21");
                pip21.setBlur(level);
                break;
            case "Pip22":
                Pip22Fragment pip22 = (Pip22Fragment) getFragmentManager().findFragmentByTag("Pip22");
                pip22.setBlur(level);
                break;
            case "Pip23":
                Pip23Fragment pip23 = (Pip23Fragment) getFragmentManager().findFragmentByTag("Pip23");
                pip23.setBlur(level);
                break;
            case "Pip24":
                Pip24Fragment pip24 = (Pip24Fragment) getFragmentManager().findFragmentByTag("Pip24");
                pip24.setBlur(level);
                break;
            case "Pip25":
                Pip25Fragment pip25 = (Pip25Fragment) getFragmentManager().findFragmentByTag("Pip25");
                pip25.setBlur(level);
                break;
            case "Pip26":
                Pip26Fragment pip26 = (Pip26Fragment) getFragmentManager().findFragmentByTag("Pip26");
                pip26.setBlur(level);
                break;
            case "Pip27":
                Pip27Fragment pip27 = (Pip27Fragment) getFragmentManager().findFragmentByTag("Pip27");
                pip27.setBlur(level);
                break;
            case "Pip28":
                Pip28Fragment pip28 = (Pip28Fragment) getFragmentManager().findFragmentByTag("Pip28");
                pip28.setBlur(level);
                break;
            case "Pip29":
                Pip29Fragment pip29 = (Pip29Fragment) getFragmentManager().findFragmentByTag("Pip29");
                pip29.setBlur(level);
                break;
            case "Pip30":
                Pip30Fragment pip30 = (Pip30Fragment) getFragmentManager().findFragmentByTag("Pip30");
                pip30.setBlur(level);
                break;
        }
    }

    /**
     * Builds the banner only when a network is reachable. Otherwise the container is set to GONE
     * so it takes no space. The ad view is added to the container before loadAd, and it uses the
     * fb_Banner string resource as placement id with the 320 by 50 banner size.
     */
    private void initBannerAd() {

        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adViewContainer_Banner);
        // The network is checked once, at creation. If a connection appears later, the banner is
        // not built until the activity is created again.
        if (isNetworkAvailable()) {
            adContainer.setVisibility(View.VISIBLE);
            bannerAd = new AdView(this, getString(R.string.fb_Banner), AdSize.BANNER_320_50);
            adContainer.addView(bannerAd);
            bannerAd.loadAd();
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every control in the inflated layout, so it must run after setContentView in
     * onCreate. The selected tab is painted layout_back and the others colorPrimary. The pip tab
     * and the both-images tab start selected, which matches pipPanelHidden being false and
     * imageSelection being 0.
     */
    private void initViews() {
        //Container
        container = (RelativeLayout) findViewById(R.id.rl_Container);
        container.setOnClickListener(this);

        //Fragment
        fragmentContainer = (FrameLayout) findViewById(R.id.fl_FragmentContainer);
        // Passing null removes any touch listener from the container, so touches go straight to
        // the fragment's own views.
        fragmentContainer.setOnTouchListener(null);

        //Back Button
        backButton = (ImageView) findViewById(R.id.iv_Back);
        backButton.setOnClickListener(this);

        //Save Button
        saveButton = (ImageView) findViewById(R.id.iv_Save);
        saveButton.setOnClickListener(this);

        //Pip Tab
        pipTab = (LinearLayout) findViewById(R.id.ll_Pip);
        pipTab.setOnClickListener(this);

        //Gallery Tab
        galleryTab = (LinearLayout) findViewById(R.id.ll_Gallery);
        galleryTab.setOnClickListener(this);

        //Blur Tab
        blurTab = (LinearLayout) findViewById(R.id.ll_Blur);
        blurTab.setOnClickListener(this);

        //Effect Tab
        effectTab = (LinearLayout) findViewById(R.id.ll_Effect);
        effectTab.setOnClickListener(this);

        pipTab.setBackgroundColor(getResources().getColor(R.color.layout_back));
        blurTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        galleryTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        effectTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        //Pip Thumb List
        pipThumbList = (HorizontalListView) findViewById(R.id.gl_pip_thumb);
        // The view must be assigned before initPipThumbs runs, because that method sets the
        // adapter on this field.
        initPipThumbs();

        //Effect List
        effectListView = (HorizontalListView) findViewById(R.id.ll_effect_list);
        // The same order applies here: initEffectList works on effectListView, so the field must
        // be assigned first.
        initEffectList();

        //fgEffectTb
        fgEffectTab = (LinearLayout) findViewById(R.id.ll_Fg_Effect);
        fgEffectTab.setOnClickListener(this);

        bgImageTab = (LinearLayout) findViewById(R.id.ll_Bg_Image);
        bgImageTab.setOnClickListener(this);

        bothImageTab = (LinearLayout) findViewById(R.id.ll_Both_Image);
        bothImageTab.setOnClickListener(this);

        footerEffectLayout = (LinearLayout) findViewById(R.id.ll_Footer_Effect);


        fgEffectTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        bgImageTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        bothImageTab.setBackgroundColor(getResources().getColor(R.color.layout_back));

        //Default Fragment
        showFragment(new Pip1Fragment(), "Pip1");

        //Blur Panel
        blurPanel = (LinearLayout) findViewById(R.id.ll_Seek_Blur_Panel);

        //No Blur Button
        noBlurButton = (ImageView) findViewById(R.id.iv_No_Blur);
        // The default Pip1 fragment has already been requested above, so currentFragmentTag is
        // Pip1 by the time any blur control can fire.
        noBlurButton.setOnClickListener(this);

        //Seek Bar
        blurSeekBar = (DiscreteSeekBar) findViewById(R.id.sb_Blur);
        // The bar covers 0 to 100 and opens at 40. The numeric transformer and the change listener
        // each receive this activity, and the listener is attached last, after the starting
        // progress is set.
        blurSeekBar.setMax(100);
        blurSeekBar.setProgress(40);
        blurSeekBar.setNumericTransformer(new PipSeekBarFormatter(this));
        blurSeekBar.setOnProgressChangeListener(new PipSeekBarChangeListener(this));

    }

    /**
     * Builds the effect items and binds them to the horizontal list before attaching listeners, so
     * the adapter exists when the first click arrives. Both listeners receive this activity.
     */
    private void initEffectList() {
        populateEffects();
        effectAdapter = new EffectAdapter(this, effectList);
        effectListView.setAdapter(effectAdapter);

        // registering to receive item click events
        effectListView.setOnItemClickListener(new FilterItemClickListener(this));
        effectListView.setOnItemSelectedListener(new EmptySelectionListener(this));
    }

    /**
     * Creates a new list on each call with nineteen entries in fixed order, starting with the
     * original label at position 0. Labels come from string resources, and every entry uses the
     * same effect_thumb drawable.
     */
    private void populateEffects() {
        effectList = new ArrayList<EffectItem>();
        effectList.add(new EffectItem(getResources().getString(R.string.original), R.drawable.effect_thumb));
        effectList.add(new EffectItem(getResources().getString(R.string.grey), R.drawable.effect_thumb));
        effectList.add(new EffectItem(getResources().getString(R.string.sepia), R.drawable.effect_thumb));
        effectList.add(new EffectItem(getResources().getString(R.string.akkao), R.drawable.effect_thumb));
        effectList.add(new EffectItem(getResources().getString(R.string.old), R.drawable.effect_thumb));
        effectList.add(new EffectItem(getResources().getString(R.string.moon), R.drawable.effect_thumb));
        effectList.add(new EffectItem(getResources().getString(R.string.blue), R.drawable.effect_thumb));
        effectList.add(new EffectItem(getResources().getString(R.string.charm), R.drawable.effect_thumb));
        effectList.add(new EffectItem(getResources().getString(R.string.happy), R.drawable.effect_thumb));
        effectList.add(new EffectItem(getResources().getString(R.string.candy), R.drawable.effect_thumb));
        effectList.add(new EffectItem(getResources().getString(R.string.smoky), R.drawable.effect_thumb));
        effectList.add(new EffectItem(getResources().getString(R.string.green), R.drawable.effect_thumb));
        effectList.add(new EffectItem(getResources().getString(R.string.toon), R.drawable.effect_thumb));
        effectList.add(new EffectItem(getResources().getString(R.string.moonrise), R.drawable.effect_thumb));
        effectList.add(new EffectItem(getResources().getString(R.string.midnight), R.drawable.effect_thumb));
        effectList.add(new EffectItem(getResources().getString(R.string.bloom), R.drawable.effect_thumb));
        effectList.add(new EffectItem(getResources().getString(R.string.gold), R.drawable.effect_thumb));
        effectList.add(new EffectItem(getResources().getString(R.string.happy), R.drawable.effect_thumb));
        effectList.add(new EffectItem(getResources().getString(R.string.smoky), R.drawable.effect_thumb));
    }

    /**
     * Sends pipParameter to the current fragment according to imageSelection: 0 applies the
     * background effect and then the foreground effect, 1 only the background, and 2 only the
     * foreground. For example, with Pip3 shown and the foreground tab selected, imageSelection is
     * 2 and only Pip3Fragment.applyForegroundEffect runs. The three tests are separate ifs, but
     * imageSelection holds one value, so at most one matches.
     */
    private void applyPipParameters() {
        switch (currentFragmentTag) {
            case "Pip1":
                // For 0, background runs before foreground on the same fragment instance, and both
                // receive the identical parameter.
                if (imageSelection == 0) {
                    Pip1Fragment a = (Pip1Fragment) getFragmentManager().findFragmentByTag("Pip1");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip1Fragment a = (Pip1Fragment) getFragmentManager().findFragmentByTag("Pip1");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip1Fragment b = (Pip1Fragment) getFragmentManager().findFragmentByTag("Pip1");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip2":
                if (imageSelection == 0) {
                    Pip2Fragment a = (Pip2Fragment) getFragmentManager().findFragmentByTag("Pip2");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip2Fragment a = (Pip2Fragment) getFragmentManager().findFragmentByTag("Pip2");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip2Fragment b = (Pip2Fragment) getFragmentManager().findFragmentByTag("Pip2");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip3":
                if (imageSelection == 0) {
                    Pip3Fragment a = (Pip3Fragment) getFragmentManager().findFragmentByTag("Pip3");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip3Fragment a = (Pip3Fragment) getFragmentManager().findFragmentByTag("Pip3");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip3Fragment b = (Pip3Fragment) getFragmentManager().findFragmentByTag("Pip3");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip4":
                if (imageSelection == 0) {
                    Pip4Fragment a = (Pip4Fragment) getFragmentManager().findFragmentByTag("Pip4");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip4Fragment a = (Pip4Fragment) getFragmentManager().findFragmentByTag("Pip4");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip4Fragment b = (Pip4Fragment) getFragmentManager().findFragmentByTag("Pip4");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip5":
                if (imageSelection == 0) {
                    Pip5Fragment a = (Pip5Fragment) getFragmentManager().findFragmentByTag("Pip5");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip5Fragment a = (Pip5Fragment) getFragmentManager().findFragmentByTag("Pip5");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip5Fragment b = (Pip5Fragment) getFragmentManager().findFragmentByTag("Pip5");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip6":
                if (imageSelection == 0) {
                    Pip6Fragment a = (Pip6Fragment) getFragmentManager().findFragmentByTag("Pip6");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip6Fragment a = (Pip6Fragment) getFragmentManager().findFragmentByTag("Pip6");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip6Fragment b = (Pip6Fragment) getFragmentManager().findFragmentByTag("Pip6");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip7":
                if (imageSelection == 0) {
                    Pip7Fragment a = (Pip7Fragment) getFragmentManager().findFragmentByTag("Pip7");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip7Fragment a = (Pip7Fragment) getFragmentManager().findFragmentByTag("Pip7");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip7Fragment b = (Pip7Fragment) getFragmentManager().findFragmentByTag("Pip7");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip8":
                if (imageSelection == 0) {
                    Pip8Fragment a = (Pip8Fragment) getFragmentManager().findFragmentByTag("Pip8");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip8Fragment a = (Pip8Fragment) getFragmentManager().findFragmentByTag("Pip8");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip8Fragment b = (Pip8Fragment) getFragmentManager().findFragmentByTag("Pip8");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip9":
                if (imageSelection == 0) {
                    Pip9Fragment a = (Pip9Fragment) getFragmentManager().findFragmentByTag("Pip9");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip9Fragment a = (Pip9Fragment) getFragmentManager().findFragmentByTag("Pip9");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip9Fragment b = (Pip9Fragment) getFragmentManager().findFragmentByTag("Pip9");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip10":
                if (imageSelection == 0) {
                    Pip10Fragment a = (Pip10Fragment) getFragmentManager().findFragmentByTag("Pip10");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip10Fragment a = (Pip10Fragment) getFragmentManager().findFragmentByTag("Pip10");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip10Fragment b = (Pip10Fragment) getFragmentManager().findFragmentByTag("Pip10");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip11":
                if (imageSelection == 0) {
                    Pip11Fragment a = (Pip11Fragment) getFragmentManager().findFragmentByTag("Pip11");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip11Fragment a = (Pip11Fragment) getFragmentManager().findFragmentByTag("Pip11");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip11Fragment b = (Pip11Fragment) getFragmentManager().findFragmentByTag("Pip11");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip12":
                if (imageSelection == 0) {
                    Pip12Fragment a = (Pip12Fragment) getFragmentManager().findFragmentByTag("Pip12");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip12Fragment a = (Pip12Fragment) getFragmentManager().findFragmentByTag("Pip12");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip12Fragment b = (Pip12Fragment) getFragmentManager().findFragmentByTag("Pip12");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip13":
                if (imageSelection == 0) {
                    Pip13Fragment a = (Pip13Fragment) getFragmentManager().findFragmentByTag("Pip13");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip13Fragment a = (Pip13Fragment) getFragmentManager().findFragmentByTag("Pip13");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip13Fragment b = (Pip13Fragment) getFragmentManager().findFragmentByTag("Pip13");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip14":
                if (imageSelection == 0) {
                    Pip14Fragment a = (Pip14Fragment) getFragmentManager().findFragmentByTag("Pip14");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip14Fragment a = (Pip14Fragment) getFragmentManager().findFragmentByTag("Pip14");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip14Fragment b = (Pip14Fragment) getFragmentManager().findFragmentByTag("Pip14");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip15":
                if (imageSelection == 0) {
                    Pip15Fragment a = (Pip15Fragment) getFragmentManager().findFragmentByTag("Pip15");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip15Fragment a = (Pip15Fragment) getFragmentManager().findFragmentByTag("Pip15");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip15Fragment b = (Pip15Fragment) getFragmentManager().findFragmentByTag("Pip15");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip16":
                if (imageSelection == 0) {
                    Pip16Fragment a = (Pip16Fragment) getFragmentManager().findFragmentByTag("Pip16");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip16Fragment a = (Pip16Fragment) getFragmentManager().findFragmentByTag("Pip16");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip16Fragment b = (Pip16Fragment) getFragmentManager().findFragmentByTag("Pip16");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip17":
                if (imageSelection == 0) {
                    Pip17Fragment a = (Pip17Fragment) getFragmentManager().findFragmentByTag("Pip17");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip17Fragment a = (Pip17Fragment) getFragmentManager().findFragmentByTag("Pip17");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip17Fragment b = (Pip17Fragment) getFragmentManager().findFragmentByTag("Pip17");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip18":
                if (imageSelection == 0) {
                    Pip18Fragment a = (Pip18Fragment) getFragmentManager().findFragmentByTag("Pip18");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip18Fragment a = (Pip18Fragment) getFragmentManager().findFragmentByTag("Pip18");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip18Fragment b = (Pip18Fragment) getFragmentManager().findFragmentByTag("Pip18");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip19":
                if (imageSelection == 0) {
                    Pip19Fragment a = (Pip19Fragment) getFragmentManager().findFragmentByTag("Pip19");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip19Fragment a = (Pip19Fragment) getFragmentManager().findFragmentByTag("Pip19");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip19Fragment b = (Pip19Fragment) getFragmentManager().findFragmentByTag("Pip19");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip20":
                if (imageSelection == 0) {
                    Pip20Fragment a = (Pip20Fragment) getFragmentManager().findFragmentByTag("Pip20");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip20Fragment a = (Pip20Fragment) getFragmentManager().findFragmentByTag("Pip20");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip20Fragment b = (Pip20Fragment) getFragmentManager().findFragmentByTag("Pip20");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip21":
                if (imageSelection == 0) {
                    Pip21Fragment a = (Pip21Fragment) getFragmentManager().findFragmentByTag("Pip21");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip21Fragment a = (Pip21Fragment) getFragmentManager().findFragmentByTag("Pip21");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip21Fragment b = (Pip21Fragment) getFragmentManager().findFragmentByTag("Pip21");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip22":
                if (imageSelection == 0) {
                    Pip22Fragment a = (Pip22Fragment) getFragmentManager().findFragmentByTag("Pip22");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip22Fragment a = (Pip22Fragment) getFragmentManager().findFragmentByTag("Pip22");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip22Fragment b = (Pip22Fragment) getFragmentManager().findFragmentByTag("Pip22");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip23":
                if (imageSelection == 0) {
                    Pip23Fragment a = (Pip23Fragment) getFragmentManager().findFragmentByTag("Pip23");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip23Fragment a = (Pip23Fragment) getFragmentManager().findFragmentByTag("Pip23");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip23Fragment b = (Pip23Fragment) getFragmentManager().findFragmentByTag("Pip23");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip24":
                if (imageSelection == 0) {
                    Pip24Fragment a = (Pip24Fragment) getFragmentManager().findFragmentByTag("Pip24");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip24Fragment a = (Pip24Fragment) getFragmentManager().findFragmentByTag("Pip24");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip24Fragment b = (Pip24Fragment) getFragmentManager().findFragmentByTag("Pip24");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip25":
                if (imageSelection == 0) {
                    Pip25Fragment a = (Pip25Fragment) getFragmentManager().findFragmentByTag("Pip25");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip25Fragment a = (Pip25Fragment) getFragmentManager().findFragmentByTag("Pip25");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip25Fragment b = (Pip25Fragment) getFragmentManager().findFragmentByTag("Pip25");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip26":
                if (imageSelection == 0) {
                    Pip26Fragment a = (Pip26Fragment) getFragmentManager().findFragmentByTag("Pip26");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip26Fragment a = (Pip26Fragment) getFragmentManager().findFragmentByTag("Pip26");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip26Fragment b = (Pip26Fragment) getFragmentManager().findFragmentByTag("Pip26");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip27":
                if (imageSelection == 0) {
                    Pip27Fragment a = (Pip27Fragment) getFragmentManager().findFragmentByTag("Pip27");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip27Fragment a = (Pip27Fragment) getFragmentManager().findFragmentByTag("Pip27");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip27Fragment b = (Pip27Fragment) getFragmentManager().findFragmentByTag("Pip27");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip28":
                if (imageSelection == 0) {
                    Pip28Fragment a = (Pip28Fragment) getFragmentManager().findFragmentByTag("Pip28");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip28Fragment a = (Pip28Fragment) getFragmentManager().findFragmentByTag("Pip28");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip28Fragment b = (Pip28Fragment) getFragmentManager().findFragmentByTag("Pip28");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            case "Pip29":
                if (imageSelection == 0) {
                    Pip29Fragment a = (Pip29Fragment) getFragmentManager().findFragmentByTag("Pip29");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip29Fragment a = (Pip29Fragment) getFragmentManager().findFragmentByTag("Pip29");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip29Fragment b = (Pip29Fragment) getFragmentManager().findFragmentByTag("Pip29");
                    b.applyForegroundEffect(pipParameter);
                }
                break;

            // This is the last case. Any tag other than Pip1 to Pip30 falls out of the switch
            // without effect.
            case "Pip30":
                if (imageSelection == 0) {
                    Pip30Fragment a = (Pip30Fragment) getFragmentManager().findFragmentByTag("Pip30");
                    a.applyBackgroundEffect(pipParameter);
                    a.applyForegroundEffect(pipParameter);
                }
                if (imageSelection == 1) {
                    Pip30Fragment a = (Pip30Fragment) getFragmentManager().findFragmentByTag("Pip30");
                    a.applyBackgroundEffect(pipParameter);
                }
                if (imageSelection == 2) {
                    Pip30Fragment b = (Pip30Fragment) getFragmentManager().findFragmentByTag("Pip30");
                    b.applyForegroundEffect(pipParameter);
                }
                break;
        }
    }

    /**
     * Fills thumbList and binds it through ThumbAdapter. The click listener is added after
     * setAdapter and receives this activity.
     */
    private void initPipThumbs() {
        populateThumbs();
        thumbAdapter = new ThumbAdapter(this, thumbList);
        pipThumbList.setAdapter(thumbAdapter);

        // registering to receive item click events
        pipThumbList.setOnItemClickListener(new PipEffectItemClickListener(this));
    }

    /**
     * Creates a fresh list on each call, with thirty entries in order: position 0 holds ft1 and
     * position 29 holds ft30.
     */
    private void populateThumbs() {
        thumbList = new ArrayList();
        thumbList.add(R.drawable.ft1);
        thumbList.add(R.drawable.ft2);
        thumbList.add(R.drawable.ft3);
        thumbList.add(R.drawable.ft4);
        thumbList.add(R.drawable.ft5);
        thumbList.add(R.drawable.ft6);
        thumbList.add(R.drawable.ft7);
        thumbList.add(R.drawable.ft8);
        thumbList.add(R.drawable.ft9);
        thumbList.add(R.drawable.ft10);
        thumbList.add(R.drawable.ft11);
        thumbList.add(R.drawable.ft12);
        thumbList.add(R.drawable.ft13);
        thumbList.add(R.drawable.ft14);
        thumbList.add(R.drawable.ft15);
        thumbList.add(R.drawable.ft16);
        thumbList.add(R.drawable.ft17);
        thumbList.add(R.drawable.ft18);
        thumbList.add(R.drawable.ft19);
        thumbList.add(R.drawable.ft20);
        thumbList.add(R.drawable.ft21);
        thumbList.add(R.drawable.ft22);
        thumbList.add(R.drawable.ft23);
        thumbList.add(R.drawable.ft24);
        thumbList.add(R.drawable.ft25);
        thumbList.add(R.drawable.ft26);
        thumbList.add(R.drawable.ft27);
        thumbList.add(R.drawable.ft28);
        thumbList.add(R.drawable.ft29);
        thumbList.add(R.drawable.ft30);
    }

    /**
     * Builds a dialog without a title from chng_image_dialog and offers three choices. Each
     * option's listener receives this activity and the dialog. requestWindowFeature is called
     * before setContentView, as the platform requires. The transparent window background leaves
     * only the layout's own drawing visible.
     */
    private void showImageSourceDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.chng_image_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching outside the dialog cancels it, so the user can back out without picking a
        // source.
        dialog.setCanceledOnTouchOutside(true);

        TextView foregroundOption = (TextView) dialog.findViewById(R.id.tv_Foreground_Image);
        foregroundOption.setOnClickListener(new ForegroundImageClickListener(this, dialog));

        TextView backgroundOption = (TextView) dialog.findViewById(R.id.tv_Background_Image);
        backgroundOption.setOnClickListener(new BackgroundImageClickListener(this, dialog));

        TextView bothOption = (TextView) dialog.findViewById(R.id.tv_Both_Image);
        bothOption.setOnClickListener(new BothImagesClickListener(this, dialog));

        // show is called last, after every option has its listener, so no option can be tapped
        // without a handler.
        dialog.show();
    }

    /**
     * Starts the system picker for images in external media storage with request code 2, the only
     * code onActivityResult handles. The method is final and package-private: classes in this
     * package can call it, but no subclass can override it.
     */
    final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }

    /**
     * Calls reloadImages on the fragment named by currentFragmentTag, using the same lookup and
     * cast as setFragmentBlur. onActivityResult calls this after updating MainActivity's bitmaps,
     * even when loading failed.
     */
    private void refreshCurrentFragment() {
        switch (currentFragmentTag) {
            case "Pip1":
                Pip1Fragment pip1 = (Pip1Fragment) getFragmentManager().findFragmentByTag("Pip1");
                pip1.reloadImages();
                break;
            case "Pip2":
                Pip2Fragment pip2 = (Pip2Fragment) getFragmentManager().findFragmentByTag("Pip2");
                pip2.reloadImages();
                break;
            case "Pip3":
                Pip3Fragment pip3 = (Pip3Fragment) getFragmentManager().findFragmentByTag("Pip3");
                pip3.reloadImages();
                break;
            case "Pip4":
                Pip4Fragment pip4 = (Pip4Fragment) getFragmentManager().findFragmentByTag("Pip4");
                pip4.reloadImages();
                break;
            case "Pip5":
                Pip5Fragment pip5 = (Pip5Fragment) getFragmentManager().findFragmentByTag("Pip5");
                pip5.reloadImages();
                break;
            case "Pip6":
                Pip6Fragment pip6 = (Pip6Fragment) getFragmentManager().findFragmentByTag("Pip6");
                pip6.reloadImages();
                break;
            case "Pip7":
                Pip7Fragment pip7 = (Pip7Fragment) getFragmentManager().findFragmentByTag("Pip7");
                pip7.reloadImages();
                break;
            case "Pip8":
                Pip8Fragment pip8 = (Pip8Fragment) getFragmentManager().findFragmentByTag("Pip8");
                pip8.reloadImages();
                break;
            case "Pip9":
                Pip9Fragment pip9 = (Pip9Fragment) getFragmentManager().findFragmentByTag("Pip9");
                pip9.reloadImages();
                break;
            case "Pip10":
                Pip10Fragment pip10 = (Pip10Fragment) getFragmentManager().findFragmentByTag("Pip10");
                pip10.reloadImages();
                break;
            case "Pip11":
                Pip11Fragment pip11 = (Pip11Fragment) getFragmentManager().findFragmentByTag("Pip11");
                pip11.reloadImages();
                break;
            case "Pip12":
                Pip12Fragment pip12 = (Pip12Fragment) getFragmentManager().findFragmentByTag("Pip12");
                pip12.reloadImages();
                break;
            case "Pip13":
                Pip13Fragment pip13 = (Pip13Fragment) getFragmentManager().findFragmentByTag("Pip13");
                pip13.reloadImages();
                break;
            case "Pip14":
                Pip14Fragment pip14 = (Pip14Fragment) getFragmentManager().findFragmentByTag("Pip14");
                pip14.reloadImages();
                break;
            case "Pip15":
                Pip15Fragment pip15 = (Pip15Fragment) getFragmentManager().findFragmentByTag("Pip15");
                pip15.reloadImages();
                break;
            case "Pip16":
                Pip16Fragment pip16 = (Pip16Fragment) getFragmentManager().findFragmentByTag("Pip16");
                pip16.reloadImages();
                break;
            case "Pip17":
                Pip17Fragment pip17 = (Pip17Fragment) getFragmentManager().findFragmentByTag("Pip17");
                pip17.reloadImages();
                break;
            case "Pip18":
                Pip18Fragment pip18 = (Pip18Fragment) getFragmentManager().findFragmentByTag("Pip18");
                pip18.reloadImages();
                break;
            case "Pip19":
                Pip19Fragment pip19 = (Pip19Fragment) getFragmentManager().findFragmentByTag("Pip19");
                pip19.reloadImages();
                break;
            case "Pip20":
                Pip20Fragment pip20 = (Pip20Fragment) getFragmentManager().findFragmentByTag("Pip20");
                pip20.reloadImages();
                break;
            case "Pip21":
                Pip21Fragment pip21 = (Pip21Fragment) getFragmentManager().findFragmentByTag("Pip21");
                pip21.reloadImages();
                break;
            case "Pip22":
                Pip22Fragment pip22 = (Pip22Fragment) getFragmentManager().findFragmentByTag("Pip22");
                pip22.reloadImages();
                break;
            case "Pip23":
                Pip23Fragment pip23 = (Pip23Fragment) getFragmentManager().findFragmentByTag("Pip23");
                pip23.reloadImages();
                break;
            case "Pip24":
                Pip24Fragment pip24 = (Pip24Fragment) getFragmentManager().findFragmentByTag("Pip24");
                pip24.reloadImages();
                break;
            case "Pip25":
                Pip25Fragment pip25 = (Pip25Fragment) getFragmentManager().findFragmentByTag("Pip25");
                pip25.reloadImages();
                break;
            case "Pip26":
                Pip26Fragment pip26 = (Pip26Fragment) getFragmentManager().findFragmentByTag("Pip26");
                pip26.reloadImages();
                break;
            case "Pip27":
                Pip27Fragment pip27 = (Pip27Fragment) getFragmentManager().findFragmentByTag("Pip27");
                pip27.reloadImages();
                break;
            case "Pip28":
                Pip28Fragment pip28 = (Pip28Fragment) getFragmentManager().findFragmentByTag("Pip28");
                pip28.reloadImages();
                break;
            case "Pip29":
                Pip29Fragment pip29 = (Pip29Fragment) getFragmentManager().findFragmentByTag("Pip29");
                pip29.reloadImages();
                break;
            case "Pip30":
                Pip30Fragment pip30 = (Pip30Fragment) getFragmentManager().findFragmentByTag("Pip30");
                pip30.reloadImages();
                break;
        }
    }

    /**
     * Creates a fresh interstitial each time and registers this activity as its listener before
     * loadAd, so onAdLoaded can fire for it. It stores the ad in the field that onAdLoaded checks,
     * and the placement id comes from the fb_interstitial string resource.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    /**
     * Returns true only when an active network exists and is connected or connecting.
     * getActiveNetworkInfo returns null when there is none, and the null test turns that case into
     * false. In this class only initBannerAd uses it.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    // show the interstitial as soon as it has loaded
    @Override
    public void onAdLoaded(Ad ad) {
        // Each Save tap replaces the field, so it may hold a newer instance than the one that
        // loaded. isAdLoaded confirms that the instance currently in the field is ready before
        // show is called.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * These remaining interface methods are empty. onError ignores the AdError, so nothing on
     * screen changes on that path.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    /**
     * Acts only on request code 2 with RESULT_OK; a cancelled picker or any other code is ignored.
     * The picked URI is stored in MainActivity.selectedImageUri. One or both bitmaps are then
     * decoded from it and scaled to 1000 by 1000, and the current fragment reloads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first, then this activity applies its own handling.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // getData returns the content URI of the picked image, and it is stored before
                    // any decoding so it is kept even if decoding fails.
                    MainActivity.selectedImageUri = data.getData();
                    try {
                        // The branches follow imageTarget: 2 for foreground, 1 for background, 0
                        // for both.
                        if (imageTarget == 2) {
                            MainActivity.foregroundImage = MediaStore.Images.Media.getBitmap(this.getContentResolver(), MainActivity.selectedImageUri);
                            // createScaledBitmap ignores the aspect ratio, and filter false picks
                            // nearest pixels without smoothing. A 4000 by 3000 photo becomes 1000
                            // by 1000 by shrinking its width fourfold and its height threefold, so
                            // it looks stretched vertically.
                            MainActivity.foregroundImage = Bitmap.createScaledBitmap(MainActivity.foregroundImage, 1000, 1000, false);
                        } else if (imageTarget == 1) {
                            MainActivity.backgroundImage = MediaStore.Images.Media.getBitmap(this.getContentResolver(), MainActivity.selectedImageUri);
                            MainActivity.backgroundImage = Bitmap.createScaledBitmap(MainActivity.backgroundImage, 1000, 1000, false);
                        } else if (imageTarget == 0) {
                            // For 0 the URI is decoded twice, once per field, so the background
                            // and the foreground end up as separate bitmap objects.
                            MainActivity.backgroundImage = MediaStore.Images.Media.getBitmap(this.getContentResolver(), MainActivity.selectedImageUri);
                            MainActivity.backgroundImage = Bitmap.createScaledBitmap(MainActivity.backgroundImage, 1000, 1000, false);
                            MainActivity.foregroundImage = MediaStore.Images.Media.getBitmap(this.getContentResolver(), MainActivity.selectedImageUri);
                            MainActivity.foregroundImage = Bitmap.createScaledBitmap(MainActivity.foregroundImage, 1000, 1000, false);
                        }
                    } catch (Exception e) {
                        // Any failure while decoding or scaling lands here. Fields assigned before
                        // the failure keep their new values, so in the both case the background
                        // can be updated while the foreground keeps its old image.
                        e.printStackTrace();
                        Toast.makeText(this, R.string.photo_not_loaded, Toast.LENGTH_SHORT).show();
                    }
                    // Runs even after a failure, so the fragment reloads whatever bitmaps
                    // MainActivity holds at this point.
                    refreshCurrentFragment();
                    break;
            }
        }
    }

    /**
     * Finishes the activity directly, so one press of the back key leaves the editor instead of
     * stepping back through the fragments that showFragment placed on the back stack.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Handles every registered control, dispatched by view id. Each of the four main tabs paints
     * itself layout_back and the others colorPrimary, toggles its own panel and forces the other
     * panels hidden, so at most one panel is open. The three footer tabs only change
     * imageSelection and their highlight; nothing is applied until the next effect choice reaches
     * setPipParameter.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Back:
                finish();
                break;
            case R.id.iv_Save:
                // The ad only starts loading here; it is shown later in onAdLoaded, once loading
                // completes.
                loadInterstitialAd();
                // The blur and effect panels are hidden and their flags reset, so after the user
                // returns, the next tap on those tabs opens the panel instead of closing it.
                blurPanel.setVisibility(View.GONE);
                blurPanelHidden = true;
                effectListView.setVisibility(View.GONE);
                footerEffectLayout.setVisibility(View.GONE);
                effectPanelHidden = true;
                //screen shot
                frameSnapshot = captureView(fragmentContainer);
                startActivity(new Intent(this, ImageEditingActivity.class));
                break;
            case R.id.ll_Fg_Effect:
                fgEffectTab.setBackgroundColor(getResources().getColor(R.color.layout_back));
                bgImageTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bothImageTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                // Value 2 makes applyPipParameters apply effects to the foreground only.
                imageSelection = 2;
                break;
            case R.id.ll_Bg_Image:
                fgEffectTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bgImageTab.setBackgroundColor(getResources().getColor(R.color.layout_back));
                bothImageTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                // Value 1 makes applyPipParameters apply effects to the background only.
                imageSelection = 1;
                break;
            case R.id.ll_Both_Image:
                fgEffectTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bgImageTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bothImageTab.setBackgroundColor(getResources().getColor(R.color.layout_back));
                // Value 0 makes applyPipParameters apply effects to both images, background first.
                imageSelection = 0;
                break;
            case R.id.iv_No_Blur:
                // The fragment receives blur level 1 directly, and then the bar is moved to 0.
                setFragmentBlur(1);
                blurSeekBar.setProgress(0);
                break;

            case R.id.ll_Pip:
                pipTab.setBackgroundColor(getResources().getColor(R.color.layout_back));
                blurTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                galleryTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                effectTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                // The flag decides the toggle: if the thumb list is hidden it is shown, otherwise
                // it is hidden. In both cases the blur and effect panels are closed below.
                if (pipPanelHidden) {
                    pipThumbList.setVisibility(View.VISIBLE);
                    pipPanelHidden = false;

                } else {
                    pipThumbList.setVisibility(View.GONE);
                    pipPanelHidden = true;
                }
                blurPanel.setVisibility(View.GONE);
                blurPanelHidden = true;
                effectListView.setVisibility(View.GONE);
                footerEffectLayout.setVisibility(View.GONE);
                effectPanelHidden = true;
                break;
            case R.id.ll_Blur:
                pipTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                blurTab.setBackgroundColor(getResources().getColor(R.color.layout_back));
                galleryTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                effectTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                // Same toggle for the blur panel. The thumb list and the effect panels are closed
                // whatever the flag says.
                if (blurPanelHidden) {
                    blurPanel.setVisibility(View.VISIBLE);
                    blurPanelHidden = false;

                } else {
                    blurPanel.setVisibility(View.GONE);
                    blurPanelHidden = true;
                }
                pipThumbList.setVisibility(View.GONE);
                pipPanelHidden = true;

                effectListView.setVisibility(View.GONE);
                footerEffectLayout.setVisibility(View.GONE);
                effectPanelHidden = true;
                break;
            case R.id.ll_Gallery:
                pipTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                blurTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                galleryTab.setBackgroundColor(getResources().getColor(R.color.layout_back));
                effectTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                // Opens the source dialog and closes every panel. The gallery tab has no panel of
                // its own to toggle, and it stays highlighted until another main tab is tapped.
                showImageSourceDialog();
                blurPanel.setVisibility(View.GONE);
                blurPanelHidden = true;
                pipThumbList.setVisibility(View.GONE);
                pipPanelHidden = true;

                effectListView.setVisibility(View.GONE);
                footerEffectLayout.setVisibility(View.GONE);
                effectPanelHidden = true;
                break;
            case R.id.ll_Effect:
                pipTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                blurTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                galleryTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                effectTab.setBackgroundColor(getResources().getColor(R.color.layout_back));
                // The effect list and its footer toggle together on the one flag.
                if (effectPanelHidden) {
                    effectListView.setVisibility(View.VISIBLE);
                    footerEffectLayout.setVisibility(View.VISIBLE);
                    effectPanelHidden = false;

                } else {
                    effectListView.setVisibility(View.GONE);
                    footerEffectLayout.setVisibility(View.GONE);
                    effectPanelHidden = true;
                }
                blurPanel.setVisibility(View.GONE);
                blurPanelHidden = true;
                pipThumbList.setVisibility(View.GONE);
                pipPanelHidden = true;
                break;
        }
    }

    /**
     * setContentView must come before initBannerAd and initViews, because both look up views in
     * this layout. initViews ends by requesting the Pip1 fragment, which sets currentFragmentTag
     * before the user can interact.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pip_effect);
        // Hides the support action bar, so the layout's iv_Back and iv_Save buttons are the
        // on-screen controls for leaving and saving.
        getSupportActionBar().hide();

        initBannerAd();
        initViews();
    }
}
