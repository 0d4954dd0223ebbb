/*
 * Shows the frame snapshot from PipEffectActivity and lets the user paint magic-brush strokes,
 * place stickers and add text over it, then captures the container as one bitmap, saves it as a
 * JPEG and opens ShareActivity. onCreate runs initViews, which sends every toolbar tap to onClick,
 * and onClick routes each tap by view id. The sticker and text tools build dialogs whose listeners
 * are separate classes that are handed this activity. activeSticker and activeText hold the one
 * sticker and the one text view in edit mode, and touchListener.clearSelection turns edit mode off
 * on both. The public static bitmaps, paths and indexes outlive any one instance and can be read
 * from other classes.
 */
package com.braleza.pipeffect.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.braleza.pipeffect.AppConfig;
import com.braleza.pipeffect.PrefsHelper;
import com.braleza.pipeffect.R;
import com.braleza.pipeffect.Views.HorizontalListView;
import com.braleza.pipeffect.adapter.StickerAdapter;
import com.braleza.pipeffect.font.FontAdapter;
import com.braleza.pipeffect.magicbrush.MagicBrushAdapter;
import com.braleza.pipeffect.magicbrush.MagicBrushView;
import com.braleza.pipeffect.sticker.StickerView;
import com.braleza.pipeffect.sticker.TextView2;
import com.braleza.pipeffect.sticker.TouchListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class ImageEditingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Both are replaced by new objects on each captureView call; the bitmap that call returns is
     * the one held here until the next call.
     */
    private static Bitmap snapshotBitmap;
    private static Canvas snapshotCanvas;

    int gravityState = 0;

    /**
     * Drawable ids added by loadMagicBrushIcons; list order is the adapter's position order.
     */
    private ArrayList magicBrushIcons;
    /**
     * A new list is made on each showStickerDialog call. None of the load methods clears it, so
     * two calls in a row leave both sets in the list.
     */
    ArrayList stickerDrawables;
    StickerAdapter stickerAdapter;

    EditText textInput;
    LinearLayout fontListLayout;
    private GridView fontGrid;
    LinearLayout colorListLayout;
    private GridView colorGrid;
    int activeIndex;
    /**
     * The text color starts as opaque white until a color is picked.
     */
    int selectedColor = Color.WHITE;
    Typeface typeface;

    StickerView activeSticker;
    TextView2 activeText;
    /**
     * Set by saveImage to the absolute path of the newest file name, before the write is tried.
     */
    public static String imagePath;
    private ImageView imageView;
    public static Bitmap sourceBitmap;
    /**
     * Set by saveAndShare to the capture of imageContainer before ShareActivity starts.
     */
    public static Bitmap savedBitmap;

    private ImageView backButton;


    private ImageView colorButton;
    private ImageView keyboardButton;
    private ImageView fontStyleButton;
    ImageView gravityButton;

    private ImageView saveButton;
    private ImageView doneButton;
    private LinearLayout magicBrushButton;
    private LinearLayout stickerButton;
    private LinearLayout textButton;
    private HorizontalListView magicBrushList;
    private LinearLayout magicPanel;
    private ImageView clearMagicButton;
    private Integer fileCount;
    /**
     * Static, so the value is kept across instances of this activity in the same process and
     * starts at 0 only once.
     */
    public static int angleIndex = 0;
    public static int selectedFontIndex = 0;
    ArrayList items = new ArrayList();
    ArrayList stickerViews = new ArrayList();
    ArrayList textViews = new ArrayList();
    ArrayList layers = new ArrayList();
    int brushIndex;

    MagicBrushAdapter magicBrushAdapter;
    private int g_position = -1;

    MagicBrushView magicBrushView;

    /**
     * Static, so it always points to the container found by the latest initMagicBrush call.
     */
    static FrameLayout magicBrushContainer;
    ImageView magicImageView;
    int magicBrushPosition;
    /**
     * Mirrors magicPanel's visibility; true matches the GONE set in initViews. The sticker and
     * text taps reset it to true when they hide the panel, so the next brush tap opens the panel
     * again.
     */
    private boolean magicPanelHidden = true;
    FrameLayout imageContainer;
    static int swatchSize = 80;

    ArrayList fontNames = new ArrayList();

    public static Bitmap tempBitmap;
    public static Bitmap undoBitmap;
    public static Bitmap overlayBitmap;
    public static Bitmap brushBitmap;
    public static Matrix matrix = new Matrix();
    public static Bitmap previewBitmap;
    public static Random random = new Random();

    InputMethodManager imm;


    /**
     * Both bounds are inclusive: for min 2 and max 5, nextInt(4) gives 0 to 3, and adding 2 gives
     * 2 to 5. When max is less than min the bound is zero or negative and nextInt throws. A new
     * Random is made on each call instead of using the static random field.
     */
    public static int randomInt(int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;
    }

    /**
     * A view with no measured height yet is measured, laid out at the origin with its measured
     * size, and then drawn. Otherwise its current size is used and it is laid out again at its
     * current bounds. ARGB_8888 keeps transparency. createBitmap throws when the width or height
     * is zero.
     */
    public static Bitmap captureView(View view) {
        if (view.getMeasuredHeight() <= 0) {
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            snapshotBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            snapshotCanvas = new Canvas(snapshotBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(snapshotCanvas);
        } else {
            snapshotBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            snapshotCanvas = new Canvas(snapshotBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(snapshotCanvas);
        }
        return snapshotBitmap;
    }

    public static int hsvToColor(float h, float s, float v) {
        // Alpha is fixed at 255, so each color is opaque. Hue is in degrees and saturation and
        // value run from 0 to 1: hsvToColor(120, 1, 1) gives pure green, 0xFF00FF00.
        return Color.HSVToColor(255, new float[]{h, s, v});
    }

    public static Integer[] rotationAngles = {0, 30, 60, 90, 150, 180, 210, 240, 270, 300, 330, 360, 150, 180, 200};

    /**
     * Hue steps of 20 from 0 to 360 give 19 hues per band: 19 full colors, then 57 tints at
     * saturation 0.25, 0.5 and 0.75, then 38 shades at value 0.5 and 0.75. Last comes a grey ramp
     * from black in steps of 0.1. Hue 360 is the same color as hue 0, so each band starts and ends
     * with the same red.
     */
    public static ArrayList createColorPalette() {
        ArrayList colors = new ArrayList();
        for (int i = 0; i <= 360; i += 20) {
            colors.add(hsvToColor(i, 1, 1));
        }
        for (int i = 0; i <= 360; i += 20) {
            colors.add(hsvToColor(i, 0.25f, 1));
            colors.add(hsvToColor(i, 0.5f, 1));
            colors.add(hsvToColor(i, 0.75f, 1));
        }
        for (int i = 0; i <= 360; i += 20) {
            colors.add(hsvToColor(i, 1, 0.5f));
            colors.add(hsvToColor(i, 1, 0.75f));
        }
        // A float counter adds 0.1f on each pass, so the number of greys depends on float rounding
        // as the sum nears 1.
        for (float i = 0; i <= 1; i += 0.1f) {
            colors.add(hsvToColor(0, 0, i));
        }
        return colors;
    }

    /**
     * Keeps at most one sticker in edit mode by turning off the previous one first. Passing the
     * current sticker again leaves it in edit mode. A null argument throws on setInEdit.
     */
    void setActiveSticker(StickerView stickerView) {
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        activeSticker = stickerView;
        activeSticker.setInEdit(true);
    }

    /**
     * Same single-selection rule as setActiveSticker, applied to text views.
     */
    void setActiveText(TextView2 textView) {
        if (activeText != null) {
            activeText.setInEdit(false);
        }
        activeText = textView;
        activeText.setInEdit(true);
    }

    /**
     * Writes the bitmap as Pip_Effect_<n>.jpeg in AppConfig.folderName under external storage, and
     * records the full path in imagePath. Returns false when the file could not be written.
     */
    private boolean saveImage(Bitmap bmp) {
        Log.v("TAG", "saveImage is called");
        File sdCardDirectory = Environment.getExternalStorageDirectory();

        File image = new File(sdCardDirectory.getAbsolutePath() + "/" + AppConfig.folderName);
        // The result of mkdirs is not checked. If the folder can't be made, the FileOutputStream
        // below throws and the catch returns false.
        image.mkdirs();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());



        // The counter is kept in preferences and is read, incremented and stored before the file
        // is named, so numbers keep rising across launches. A stored 4 gives Pip_Effect_5.jpeg and
        // leaves 5 stored. The counter has already moved on even if the write then fails.
        fileCount = PrefsHelper.getInt(getApplicationContext(), "fileCount", 0);
        fileCount++;
        PrefsHelper.putInt(getApplicationContext(), "fileCount", fileCount);
        fileCount = PrefsHelper.getInt(getApplicationContext(), "fileCount", 0);

        String filename = "Pip_Effect_" + fileCount.toString() + ".jpeg";
        image = new File(image, filename);
        image.renameTo(image);
        String uri = "file://" + sdCardDirectory.getAbsolutePath() + "/" + AppConfig.folderName + "/" + filename;

        imagePath = sdCardDirectory.getAbsolutePath() + "/" + AppConfig.folderName + "/" + filename;
        Log.d("cache uri=", uri);


        // Encode the file as a JPEG image.
        OutputStream outFile = null;

        // A failure is printed, the stream closed and false returned, so the caller stays here.
        try {

            outFile = new FileOutputStream(image);
            // JPEG has no alpha channel, so transparency in the bitmap is not kept. A quality of
            // 100 gives the least compression. compress gives false when the stream fails.
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, outFile)) {
                throw new IOException("JPEG not written: " + image);
            }
            outFile.flush();
            outFile.close();
            // Tells the media scanner about the new file so gallery apps can list it.
            Intent i = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(image));
            sendBroadcast(i);

        } catch (Exception e) {
            e.printStackTrace();
            if (outFile != null) {
                try {
                    outFile.close();
                } catch (IOException ignored) {
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Draws the view at its current size with all its children, so the image, brush layer,
     * stickers and text in the container end up in one bitmap. The view must already be laid out;
     * createBitmap throws for a zero width or height.
     */
    Bitmap drawViewToBitmap(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }

    private void initViews() {
        // The brush view is created first, so the brush and clear cases in onClick always have one
        // to work with.
        magicBrushView = new MagicBrushView(this);
        imageContainer = (FrameLayout) findViewById(R.id.rl_Container);


        imageView = (ImageView) findViewById(R.id.iv_Image);
        imageView.setOnClickListener(this);
        // frameSnapshot is a static bitmap from PipEffectActivity and must be set before this
        // screen opens.
        imageView.setImageBitmap(PipEffectActivity.frameSnapshot);

        backButton = (ImageView) findViewById(R.id.iv_Back);
        backButton.setOnClickListener(this);

        saveButton = (ImageView) findViewById(R.id.iv_Save);
        saveButton.setOnClickListener(this);
        magicBrushButton = (LinearLayout) findViewById(R.id.ll_MagicBrush);
        magicBrushButton.setOnClickListener(this);
        stickerButton = (LinearLayout) findViewById(R.id.ll_Sticker);
        stickerButton.setOnClickListener(this);
        textButton = (LinearLayout) findViewById(R.id.ll_Text);
        textButton.setOnClickListener(this);

        magicPanel = (LinearLayout) findViewById(R.id.ll_Magic_Panel);
        // Hidden at start to match magicPanelHidden being true.
        magicPanel.setVisibility(View.GONE);
        magicBrushList = (HorizontalListView) findViewById(R.id.grid_magic);
        clearMagicButton = (ImageView) findViewById(R.id.clear_magic);
        clearMagicButton.setOnClickListener(this);
        // Must run after magicBrushList is found, because initMagicBrush sets that list's adapter.
        initMagicBrush();
    }

    private void initMagicBrush() {
        // Also a click target, so a tap on it goes to onClick, which clears the sticker and text
        // selection.
        magicBrushContainer = (FrameLayout) findViewById(R.id.fl_Magic_Brush_Container);
        magicBrushContainer.setOnClickListener(this);
        magicImageView = (ImageView) findViewById(R.id.magic_image);
        // Icons are loaded before the adapter is built, because the adapter takes the list at
        // construction.
        loadMagicBrushIcons();
        magicBrushAdapter = new MagicBrushAdapter(this, magicBrushIcons);
        magicBrushList.setAdapter(magicBrushAdapter);
        magicBrushList.setOnItemClickListener(new MagicBrushItemClickListener(this));
    }

    private void loadMagicBrushIcons() {
        magicBrushIcons = new ArrayList();
        magicBrushIcons.add(R.drawable.z_heartt);
        magicBrushIcons.add(R.drawable.z_round);
        magicBrushIcons.add(R.drawable.z_star);
        magicBrushIcons.add(R.drawable.z_ss);
        magicBrushIcons.add(R.drawable.z_freeze);
        magicBrushIcons.add(R.drawable.z_mapple);
        magicBrushIcons.add(R.drawable.z_butterfly);
        magicBrushIcons.add(R.drawable.z_cake);
    }

    /**
     * The capture, the file write and the share screen follow in that order. savedBitmap and
     * imagePath are both set before ShareActivity starts. When the file can't be written, a toast
     * says so and ShareActivity does not start.
     */
    private void saveAndShare() {
        savedBitmap = drawViewToBitmap(imageContainer);
        if (saveImage(savedBitmap)) {
            startActivity(new Intent(getApplicationContext(), ShareActivity.class));
        } else {
            Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds 25 sticker ids. stickerDrawables must already be non-null, which showStickerDialog
     * ensures before its first call.
     */
    final void loadStickerDrawables() {

        stickerDrawables.add(R.drawable.a1);
        stickerDrawables.add(R.drawable.a2);
        stickerDrawables.add(R.drawable.a3);
        stickerDrawables.add(R.drawable.a4);
        stickerDrawables.add(R.drawable.a5);
        stickerDrawables.add(R.drawable.a6);
        stickerDrawables.add(R.drawable.a7);
        stickerDrawables.add(R.drawable.a8);
        stickerDrawables.add(R.drawable.a9);
        stickerDrawables.add(R.drawable.a10);
        stickerDrawables.add(R.drawable.a11);
        stickerDrawables.add(R.drawable.a12);
        stickerDrawables.add(R.drawable.a13);
        stickerDrawables.add(R.drawable.a14);
        stickerDrawables.add(R.drawable.a15);
        stickerDrawables.add(R.drawable.a16);
        stickerDrawables.add(R.drawable.a17);
        stickerDrawables.add(R.drawable.a18);
        stickerDrawables.add(R.drawable.a19);
        stickerDrawables.add(R.drawable.a20);
        stickerDrawables.add(R.drawable.a21);
        stickerDrawables.add(R.drawable.a22);
        stickerDrawables.add(R.drawable.a23);
        stickerDrawables.add(R.drawable.a24);
        stickerDrawables.add(R.drawable.a25);

    }

    /**
     * Adds 25 ids to the same list used for stickers.
     */
    final void loadTextureDrawables() {


        stickerDrawables.add(R.drawable.tf1);
        stickerDrawables.add(R.drawable.tf2);
        stickerDrawables.add(R.drawable.tf3);
        stickerDrawables.add(R.drawable.tf4);
        stickerDrawables.add(R.drawable.tf5);
        stickerDrawables.add(R.drawable.tf6);
        stickerDrawables.add(R.drawable.tf7);
        stickerDrawables.add(R.drawable.tf8);
        stickerDrawables.add(R.drawable.tf9);
        stickerDrawables.add(R.drawable.tf10);
        stickerDrawables.add(R.drawable.tf11);
        stickerDrawables.add(R.drawable.tf12);
        stickerDrawables.add(R.drawable.tf13);
        stickerDrawables.add(R.drawable.tf14);
        stickerDrawables.add(R.drawable.tf15);
        stickerDrawables.add(R.drawable.tf16);
        stickerDrawables.add(R.drawable.tf17);
        stickerDrawables.add(R.drawable.tf18);
        stickerDrawables.add(R.drawable.tf19);
        stickerDrawables.add(R.drawable.tf20);
        stickerDrawables.add(R.drawable.tf21);
        stickerDrawables.add(R.drawable.tf22);
        stickerDrawables.add(R.drawable.tf23);
        stickerDrawables.add(R.drawable.tf24);
        stickerDrawables.add(R.drawable.tf25);


    }

    /**
     * Adds 28 ids to the shared list.
     */
    final void loadOverlayDrawables() {

        stickerDrawables.add(R.drawable.o01);
        stickerDrawables.add(R.drawable.o02);
        stickerDrawables.add(R.drawable.o03);
        stickerDrawables.add(R.drawable.o04);
        stickerDrawables.add(R.drawable.o05);
        stickerDrawables.add(R.drawable.o06);
        stickerDrawables.add(R.drawable.o07);
        stickerDrawables.add(R.drawable.o08);
        stickerDrawables.add(R.drawable.o09);
        stickerDrawables.add(R.drawable.o10);
        stickerDrawables.add(R.drawable.o11);
        stickerDrawables.add(R.drawable.o12);
        stickerDrawables.add(R.drawable.o13);
        stickerDrawables.add(R.drawable.o14);
        stickerDrawables.add(R.drawable.o15);
        stickerDrawables.add(R.drawable.o16);

        stickerDrawables.add(R.drawable.o17);
        stickerDrawables.add(R.drawable.o18);
        stickerDrawables.add(R.drawable.o19);
        stickerDrawables.add(R.drawable.o20);
        stickerDrawables.add(R.drawable.o21);
        stickerDrawables.add(R.drawable.o22);
        stickerDrawables.add(R.drawable.o23);
        stickerDrawables.add(R.drawable.o24);
        stickerDrawables.add(R.drawable.o25);
        stickerDrawables.add(R.drawable.o26);
        stickerDrawables.add(R.drawable.o27);
        stickerDrawables.add(R.drawable.o28);

    }

    /**
     * Adds 25 ids to the shared list.
     */
    final void loadShapeDrawables() {

        stickerDrawables.add(R.drawable.s1);
        stickerDrawables.add(R.drawable.s2);
        stickerDrawables.add(R.drawable.s3);
        stickerDrawables.add(R.drawable.s4);
        stickerDrawables.add(R.drawable.s5);
        stickerDrawables.add(R.drawable.s6);
        stickerDrawables.add(R.drawable.s7);
        stickerDrawables.add(R.drawable.s8);
        stickerDrawables.add(R.drawable.s9);
        stickerDrawables.add(R.drawable.s10);
        stickerDrawables.add(R.drawable.s11);
        stickerDrawables.add(R.drawable.s12);
        stickerDrawables.add(R.drawable.s13);
        stickerDrawables.add(R.drawable.s14);
        stickerDrawables.add(R.drawable.s15);
        stickerDrawables.add(R.drawable.s16);
        stickerDrawables.add(R.drawable.s17);
        stickerDrawables.add(R.drawable.s18);
        stickerDrawables.add(R.drawable.s19);
        stickerDrawables.add(R.drawable.s20);
        stickerDrawables.add(R.drawable.s21);
        stickerDrawables.add(R.drawable.s22);
        stickerDrawables.add(R.drawable.s23);
        stickerDrawables.add(R.drawable.s24);
        stickerDrawables.add(R.drawable.s25);


    }

    /**
     * Adds 28 ids to the shared list.
     */
    final void loadBorderDrawables() {

        stickerDrawables.add(R.drawable.t01);
        stickerDrawables.add(R.drawable.t02);
        stickerDrawables.add(R.drawable.t03);
        stickerDrawables.add(R.drawable.t04);
        stickerDrawables.add(R.drawable.t05);
        stickerDrawables.add(R.drawable.t06);
        stickerDrawables.add(R.drawable.t07);
        stickerDrawables.add(R.drawable.t08);
        stickerDrawables.add(R.drawable.t09);
        stickerDrawables.add(R.drawable.t10);
        stickerDrawables.add(R.drawable.t11);
        stickerDrawables.add(R.drawable.t12);
        stickerDrawables.add(R.drawable.t13);
        stickerDrawables.add(R.drawable.t14);
        stickerDrawables.add(R.drawable.t15);
        stickerDrawables.add(R.drawable.t16);
        stickerDrawables.add(R.drawable.t17);
        stickerDrawables.add(R.drawable.t18);
        stickerDrawables.add(R.drawable.t19);
        stickerDrawables.add(R.drawable.t20);
        stickerDrawables.add(R.drawable.t21);
        stickerDrawables.add(R.drawable.t22);
        stickerDrawables.add(R.drawable.t23);
        stickerDrawables.add(R.drawable.t24);
        stickerDrawables.add(R.drawable.t25);
        stickerDrawables.add(R.drawable.t26);
        stickerDrawables.add(R.drawable.t27);
        stickerDrawables.add(R.drawable.t28);


    }

    private void loadFontNames() {
        // Cleared first, so opening the text dialog again doesn't add the 19 names a second time.
        fontNames.clear();


        // Names go to FontAdapter exactly as written, so each extension keeps its case.
        fontNames.add("font1.ttf");
        fontNames.add("font2.ttf");
        fontNames.add("font3.ttf");
        fontNames.add("font4.TTF");
        fontNames.add("font5.ttf");
        fontNames.add("font6.TTF");
        fontNames.add("font7.ttf");
        fontNames.add("font8.ttf");
        fontNames.add("font9.ttf");
        fontNames.add("font10.TTF");
        fontNames.add("font11.ttf");
        fontNames.add("font12.ttf");
        fontNames.add("font14.TTF");
        fontNames.add("font16.TTF");
        fontNames.add("font17.ttf");
        fontNames.add("font18.ttf");
        fontNames.add("font19.ttf");
        fontNames.add("font20.ttf");
        fontNames.add("font21.ttf");

    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null if all are transparent
    Bitmap trimTransparent(Bitmap bitmapIn) {

        // The min bounds start past the far edge and the max bounds at -1. When no pixel has
        // alpha, the check after the loops fails and null is returned.
        int smallX = bitmapIn.getWidth();
        int smallY = bitmapIn.getHeight();
        int largeX = -1;
        int largeY = -1;
        // Reads every pixel with getPixel, so the cost grows with width times height. For a 10 by
        // 10 bitmap whose only visible pixels are at (2,3) and (5,7), the crop starts at (2,3) and
        // is 4 wide and 5 high.
        for (int i = 0; i < bitmapIn.getHeight(); i++) {
            for (int j = 0; j < bitmapIn.getWidth(); j++) {
                // Shifting right by 24 sign-extends the int, so the mask is needed to get an alpha
                // from 0 to 255.
                int alpha = (bitmapIn.getPixel(j, i) >> 24) & 255;
                if (alpha > 0) // pixel is not fully transparent
                {
                    if (j < smallX) smallX = j;
                    if (j > largeX) largeX = j;
                    if (i < smallY) smallY = i;
                    if (i > largeY) largeY = i;
                }
            }
        }
        if (largeX >= smallX && largeY >= smallY)
            return Bitmap.createBitmap(bitmapIn, smallX, smallY, largeX - smallX + 1, largeY - smallY + 1);
        else return null;
    }

    /**
     * clearSelection turns off edit mode but keeps both references, so a later setActiveSticker or
     * setActiveText still reaches the old item.
     */
    TouchListener touchListener = new TouchListener() {
        public void clearSelection() {

            if (activeSticker != null) {
                activeSticker.setInEdit(false);
            }
            if (activeText != null) {
                activeText.setInEdit(false);
            }
        }
    };

    /**
     * The sticker category is loaded first, so the grid opens on stickers. The five category
     * buttons all get the same grid, and the adapter is built on the stickerDrawables list made
     * here.
     */
    public void showStickerDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sticker_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);


        ImageView backDialog = (ImageView) dialog.findViewById(R.id.back_dialog);
        backDialog.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });
        ImageView stickersButton = (ImageView) dialog.findViewById(R.id.c1);

        ImageView texturesButton = (ImageView) dialog.findViewById(R.id.c2);
        ImageView overlaysButton = (ImageView) dialog.findViewById(R.id.c3);
        ImageView shapesButton = (ImageView) dialog.findViewById(R.id.c4);
        ImageView bordersButton = (ImageView) dialog.findViewById(R.id.c5);

        stickerDrawables = new ArrayList();
        GridView stickerListGrid = (GridView) dialog.findViewById(R.id.gridStickerList);
        loadStickerDrawables();

        stickerAdapter = new StickerAdapter(getApplicationContext(), stickerDrawables);
        stickerListGrid.setAdapter(stickerAdapter);

        stickersButton.setOnClickListener(new ShowStickersListener(this, stickerListGrid));

        texturesButton.setOnClickListener(new ShowTexturesListener(this, stickerListGrid));

        overlaysButton.setOnClickListener(new ShowOverlaysListener(this, stickerListGrid));

        shapesButton.setOnClickListener(new ShowShapesListener(this, stickerListGrid));

        bordersButton.setOnClickListener(new ShowBordersListener(this, stickerListGrid));

        // The item listener gets the dialog as well as this activity.
        stickerListGrid.setOnItemClickListener(new StickerItemClickListener(this,dialog));
        dialog.show();

    }

    /**
     * Opens a dialog for entering text, with hidden font and color panels and buttons for
     * keyboard, font style, color, gravity and done.
     */
    protected void showTextDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.text_layout);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open as the dialog appears; textInput then asks for focus.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        // This TextView is never added to a layout. The font, color and gravity listeners all
        // share it, so the choices made in them build up on one view.
        TextView textPreview = new TextView(this);


        loadFontNames();
        textInput = (EditText) dialog.findViewById(R.id.edittext);
        textInput.requestFocus();
        fontListLayout = (LinearLayout) dialog.findViewById(R.id.lyfontlist);
        // Both choice panels start hidden; the button listeners decide which one to show.
        fontListLayout.setVisibility(View.GONE);
        fontGrid = (GridView) dialog.findViewById(R.id.gvfontlist);
        fontGrid.setAdapter(new FontAdapter(this, fontNames));
        fontGrid.setOnItemClickListener(new FontItemClickListener(this, textPreview));
        colorListLayout = (LinearLayout) dialog.findViewById(R.id.lycolorlist);
        colorListLayout.setVisibility(View.GONE);
        colorGrid = (GridView) dialog.findViewById(R.id.gvcolorlist);
        ArrayList colors = createColorPalette();

        // The same palette list is passed as both list arguments.
        ColorSwatchAdapter colorSwatchAdapter = new ColorSwatchAdapter(ImageEditingActivity.this,
                getApplicationContext(), android.R.layout.simple_list_item_1, colors,
                colors);

        colorGrid.setAdapter(colorSwatchAdapter);
        colorGrid.setOnItemClickListener(new ColorPickListener(this, textPreview));


        keyboardButton = (ImageView) dialog.findViewById(R.id.iv_keyboard);
        keyboardButton.setOnClickListener(new ShowKeyboardClickListener(this));
         fontStyleButton = (ImageView) dialog.findViewById(R.id.iv_fontstyle);
        fontStyleButton.setOnClickListener(new HideKeyboardClickListener(this));
        colorButton = (ImageView) dialog.findViewById(R.id.iv_color);

        colorButton.setOnClickListener(new ColorButtonClickListener(this));

        gravityButton = (ImageView) dialog.findViewById(R.id.iv_gravity);
        gravityButton.setOnClickListener( new GravityClickListener(this, textPreview));
         doneButton = (ImageView) dialog.findViewById(R.id.iv_done);
        final TextView enteredTextView = (TextView) dialog.findViewById(R.id.txtEnteredText);
        doneButton.setOnClickListener(new DoneClickListener(this, enteredTextView, dialog));

        dialog.show();
        // The window's current attributes are copied first, so only the width and height change to
        // full screen. This runs after show().
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Back:
                finish();
                break;
            case R.id.iv_Save:
                // Selection is cleared, brush touch is turned off and the panel is hidden before
                // the capture, so the saved image is taken with nothing in edit mode.
                // magicPanelHidden is not changed here.
                touchListener.clearSelection();
                magicBrushView.setIs_touch("false");
                magicPanel.setVisibility(View.GONE);
                saveAndShare();
                break;
            case R.id.iv_Image:
                touchListener.clearSelection();
                break;
            case R.id.fl_Magic_Brush_Container:
                touchListener.clearSelection();

                break;
            case R.id.clear_magic:
                // Removes the brush view, resets the static MagicBrushView.drawCount and empties
                // the magic image. A new brush view then replaces the old one, but it is not added
                // to the container here.
                magicBrushView.setIs_touch("false");
                magicBrushContainer.removeView(magicBrushView);
                MagicBrushView.drawCount = 0;
                magicImageView.setImageBitmap(null);
                magicBrushContainer.invalidate();

                magicBrushContainer.removeView(magicBrushView);
                System.gc();
                magicBrushView = new MagicBrushView(this);
                break;
            case R.id.ll_MagicBrush:
                // Highlights the brush button and resets the other two, then turns brush touch and
                // the panel on or off together, keeping magicPanelHidden in step with the panel.
                magicBrushButton.setBackgroundColor(getResources().getColor(R.color.layout_back));
                stickerButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                textButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                touchListener.clearSelection();
                if (magicPanelHidden) {
                    magicBrushView.setIs_touch("true");
                    magicPanel.setVisibility(View.VISIBLE);
                    magicPanelHidden = false;
                } else {
                    magicBrushView.setIs_touch("false");
                    magicPanel.setVisibility(View.GONE);
                    magicPanelHidden = true;
                }
                break;

            case R.id.ll_Sticker:
                // Closes the brush panel and resets magicPanelHidden, so the next brush tap opens
                // it again, then shows the sticker dialog.
                touchListener.clearSelection();
                magicBrushButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                stickerButton.setBackgroundColor(getResources().getColor(R.color.layout_back));
                textButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                magicPanel.setVisibility(View.GONE);
                magicPanelHidden = true;
                showStickerDialog();
                break;
            case R.id.ll_Text:
                // Same panel reset as the sticker case, then opens the text dialog.
                touchListener.clearSelection();
                magicBrushButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                stickerButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                textButton.setBackgroundColor(getResources().getColor(R.color.layout_back));
                magicPanel.setVisibility(View.GONE);
                magicPanelHidden = true;
                showTextDialog();
                break;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById there depends on it.
        setContentView(R.layout.activity_image_editing);
        getSupportActionBar().hide();
        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();

        //reset the colors
        stickerButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // Resets the sticker and text buttons to the base color when the screen shows again. The
        // brush button keeps its color.
        textButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

    }

}
