package com.braleza.pipeffect.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.braleza.pipeffect.R;
import com.braleza.pipeffect.Views.HorizontalListView;
import com.braleza.pipeffect.fragments.Pip30Fragment;
import com.braleza.pipeffect.fragments.PipFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PipEffectActivityTest {
    private PipEffectActivity activity;
    private Bitmap background, foreground;

    @Before
    public void setUp() {
        // As after a pick on the main screen: a red|blue background, a green|gold foreground.
        background = MainActivity.backgroundImage = picture(Color.RED, Color.BLUE, 200);
        foreground = MainActivity.foregroundImage = picture(0xFF40A060, 0xFFE0B040, 200);
        activity = Robolectric.buildActivity(PipEffectActivity.class).setup().get();
        layout();
    }

    /** A square picture, its left half in one colour and its right half in the other. */
    private static Bitmap picture(int left, int right, int size) {
        int[] pixels = new int[size * size];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = i % size < size / 2 ? left : right;
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    private void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private PipFragment fragment() {
        return (PipFragment) activity.getFragmentManager().findFragmentByTag(PipEffectActivity.currentFragmentTag);
    }

    private Bitmap shown(int id) {
        ImageView view = (ImageView) fragment().getView().findViewById(id);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private Bitmap bg() {
        return shown(R.id.pip_background);
    }

    private Bitmap fg() {
        return shown(R.id.pip_foreground);
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
    }

    /** A finger tap on the list's row at position. */
    private void tap(int listId, int position) {
        HorizontalListView list = (HorizontalListView) activity.findViewById(listId);
        View row = list.getChildAt(position);
        float x = (row.getLeft() + row.getRight()) / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x);
        touch(list, MotionEvent.ACTION_UP, x);
        layout();
    }

    private static boolean isGrey(Bitmap b) {
        for (int x = 0; x < b.getWidth(); x += 7) {
            int p = b.getPixel(x, b.getHeight() / 2);
            if (Color.red(p) != Color.green(p) || Color.green(p) != Color.blue(p)) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void draggingAndTappingAFrameShowsItsFragment() {
        HorizontalListView list = (HorizontalListView) activity.findViewById(R.id.gl_pip_thumb);
        touch(list, MotionEvent.ACTION_DOWN, 1000);
        touch(list, MotionEvent.ACTION_MOVE, 500);
        touch(list, MotionEvent.ACTION_MOVE, -5000);
        touch(list, MotionEvent.ACTION_UP, -5000);
        // The row stops at its end, so the last frame is at the right edge.
        assertEquals(list.getWidth(), list.getChildAt(29).getRight());

        tap(R.id.gl_pip_thumb, 29);

        assertEquals("Pip30", PipEffectActivity.currentFragmentTag);
        assertTrue(fragment() instanceof Pip30Fragment);
        int highlight = activity.getResources().getColor(R.color.layout_back);
        assertEquals(highlight, ((ColorDrawable) list.getChildAt(29).getBackground()).getColor());
        assertTrue(shown(R.id.pip_frame).sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.ft30)));
        assertTrue(fg().sameAs(foreground));
    }

    @Test
    public void blurBarBlursTheBackgroundAndNoBlurClearsIt() {
        activity.findViewById(R.id.ll_Blur).performClick();
        Bitmap before = bg();

        ((SeekBar) activity.findViewById(R.id.sb_Blur)).setProgress(100);
        assertFalse(bg().sameAs(before));
        assertFalse(bg().sameAs(background));

        activity.findViewById(R.id.iv_No_Blur).performClick();
        assertTrue(bg().sameAs(background));
    }

    @Test
    public void effectRowChangesTheImageOfTheChosenTab() {
        activity.findViewById(R.id.ll_Effect).performClick();
        layout();
        activity.findViewById(R.id.ll_Bg_Image).performClick();
        tap(R.id.ll_effect_list, 1);
        Bitmap greyBackground = bg();
        assertTrue(isGrey(greyBackground));
        assertTrue(fg().sameAs(foreground));

        activity.findViewById(R.id.ll_Fg_Effect).performClick();
        tap(R.id.ll_effect_list, 2);
        assertFalse(fg().sameAs(foreground));
        assertFalse(isGrey(fg()));
        assertTrue(bg().sameAs(greyBackground));
    }

    /** Robolectric's own getBitmap gives a blank picture; this one reads the Uri as Android does. */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            return BitmapFactory.decodeStream(resolver.openInputStream(uri));
        }
    }

    @Test
    @Config(shadows = ShadowMedia.class)
    public void galleryPickReplacesTheBackground() {
        Uri uri = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture(Color.MAGENTA, Color.MAGENTA, 50).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));

        activity.findViewById(R.id.ll_Gallery).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_Background_Image).performClick();
        assertFalse(dialog.isShowing());
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        assertEquals(1000, MainActivity.backgroundImage.getWidth());
        assertEquals(Color.MAGENTA, bg().getPixel(500, 500));
        assertTrue(fg().sameAs(foreground));
    }

    @Test
    public void saveOpensTheEditorWithTheFrameCaptured() {
        activity.findViewById(R.id.iv_Save).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageEditingActivity.class.getName(), started.getComponent().getClassName());
        View container = activity.findViewById(R.id.fl_FragmentContainer);
        assertTrue(container.getHeight() > 0);
        assertEquals(container.getWidth(), PipEffectActivity.frameSnapshot.getWidth());
        assertEquals(container.getHeight(), PipEffectActivity.frameSnapshot.getHeight());
    }

    @Test
    public void effectsReplaceEachOtherAndNoneRestores() {
        PipFragment f = fragment();
        f.applyForegroundEffect("2");
        f.applyForegroundEffect("5");
        Bitmap fifth = fg();
        f.applyForegroundEffect("none");
        assertTrue(fg().sameAs(foreground));
        f.applyForegroundEffect("5");
        assertTrue(fg().sameAs(fifth));

        Set<String> looks = new HashSet<>();
        for (int code = 1; code <= 18; code++) {
            f.applyForegroundEffect(String.valueOf(code));
            looks.add(fg().getPixel(10, 10) + "/" + fg().getPixel(190, 10));
        }
        assertEquals(18, looks.size());
    }

    /** How far the shown background is from the photo, summed over a row of red. */
    private int blurAmount() {
        Bitmap shown = bg();
        int sum = 0;
        for (int x = 0; x < 200; x++) {
            sum += Math.abs(Color.red(shown.getPixel(x, 100)) - Color.red(background.getPixel(x, 100)));
        }
        return sum;
    }

    @Test
    public void blurAndEffectKeepEachOtherAndHigherLevelsBlurMore() {
        PipFragment f = fragment();
        f.setBlur(1);
        f.applyBackgroundEffect("1");
        Bitmap sharpGrey = bg();
        f.setBlur(20);
        Bitmap blurredGrey = bg();
        assertTrue(isGrey(blurredGrey));
        assertFalse(blurredGrey.sameAs(sharpGrey));
        f.applyBackgroundEffect("7");
        f.applyBackgroundEffect("1");
        assertTrue(bg().sameAs(blurredGrey));
        f.setBlur(1);
        assertTrue(bg().sameAs(sharpGrey));

        f.applyBackgroundEffect("none");
        int last = 0;
        for (int level = 2; level <= 25; level++) {
            f.setBlur(level);
            int amount = blurAmount();
            assertTrue(amount > last);
            last = amount;
        }
    }
}
