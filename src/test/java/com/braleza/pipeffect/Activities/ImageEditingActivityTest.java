/*
 * Drives ImageEditingActivity under Robolectric through its views and dialogs: magic brush
 * strokes, sticker categories, text with font, colour and gravity, and which item is in edit. Each
 * test starts the editor on a 300x200 blue frame and lays the window out at a fixed size. It then
 * clicks tabs and grid items and checks the container's children, static counters and drawn
 * pixels. Touches are synthetic MotionEvents sent through dispatchTouchEvent, and edit state is
 * read from a rendered item's corner pixel.
 */
package com.braleza.pipeffect.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.braleza.pipeffect.R;
import com.braleza.pipeffect.magicbrush.MagicBrushView;
import com.braleza.pipeffect.sticker.StickerView;
import com.braleza.pipeffect.sticker.TextView2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
// Real pixels and real text (the legacy mode draws nothing).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditingActivityTest {
    private ImageEditingActivity editor;
    private ViewGroup container;

    @Before
    public void openEditor() {
        // Set before the editor is created, since the editor shows this bitmap; the brush test's
        // 300 by 200 checks rest on it.
        PipEffectActivity.frameSnapshot = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        PipEffectActivity.frameSnapshot.eraseColor(Color.BLUE);
        // The counter is static, so without this reset, stamps from an earlier test would count.
        MagicBrushView.drawCount = 0;
        editor = Robolectric.setupActivity(ImageEditingActivity.class);
        container = (ViewGroup) editor.findViewById(R.id.rl_Container);
        // Measures and lays out the whole window at 1080x1920 so views have sizes before they are
        // drawn; tests call it again after adding or resizing views.
        layOut();
    }

    private void layOut() {
        View root = editor.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Events from obtain have raw coordinates equal to x and y, which MovableImageView reads.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * The whole path arrives in one MOVE, so MagicBrushView.stampAlong alone decides where stamps
     * fall along it.
     */
    private void stroke(float fromX, float toX, float y) {
        touch(editor.magicBrushView, MotionEvent.ACTION_DOWN, fromX, y);
        touch(editor.magicBrushView, MotionEvent.ACTION_MOVE, toX, y);
        touch(editor.magicBrushView, MotionEvent.ACTION_UP, toX, y);
    }

    /**
     * performItemClick hands the position to the grid's item-click listener, with the position
     * doubling as the id.
     */
    private static void pick(Dialog dialog, int gridId, int position) {
        ((AdapterView) dialog.findViewById(gridId)).performItemClick(null, position, position);
    }

    private Dialog openDialog(int tabId) {
        editor.findViewById(tabId).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Opens the sticker tab, switches to a category button, then picks a grid position; the dialog
     * is returned for checks.
     */
    private Dialog pickSticker(int category, int position) {
        Dialog dialog = openDialog(R.id.ll_Sticker);
        dialog.findViewById(category).performClick();
        pick(dialog, R.id.gridStickerList, position);
        return dialog;
    }

    private Dialog typeText(String text) {
        Dialog dialog = openDialog(R.id.ll_Text);
        ((EditText) dialog.findViewById(R.id.edittext)).setText(text);
        return dialog;
    }

    // An item in edit is framed in colorAccent: its corner pixel shows it.
    private boolean inEdit(View item) {
        // Lays out first so a just-added item has a size, since Bitmap.createBitmap throws on zero
        // width or height. Pixel (1, 1) lies inside the 4-pixel frame.
        layOut();
        Bitmap drawn = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
        item.draw(new Canvas(drawn));
        return drawn.getPixel(1, 1) == editor.getResources().getColor(R.color.colorAccent);
    }

    private View newest() {
        // The tests take the last child as the item just added.
        return container.getChildAt(container.getChildCount() - 1);
    }

    @Test
    public void brushStrokeChangesThePictureAndClearRemovesIt() {
        editor.findViewById(R.id.ll_MagicBrush).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_Magic_Panel).getVisibility());
        layOut();
        Bitmap photo = editor.drawViewToBitmap(container);
        ((AdapterView) editor.findViewById(R.id.grid_magic)).performItemClick(null, 2, 2);
        assertSame(ImageEditingActivity.magicBrushContainer, editor.magicBrushView.getParent());
        layOut();
        // The brush covers the photo, and the picture area stays the photo's size.
        assertEquals(300, editor.magicBrushView.getWidth());
        assertEquals(200, editor.magicBrushView.getHeight());

        // DOWN at 10 stamps once. The MOVE to 290 covers 280 pixels and stamps at 40, 80 … 280,
        // seven more, so eight in all while a brush bitmap is present.
        stroke(10, 290, 100);

        // A stamp where the finger went down and one every 40 px after it.
        assertEquals(8, MagicBrushView.drawCount);
        // The photo drawn before any stroke is the baseline; clear must return exactly to it.
        assertFalse(photo.sameAs(editor.drawViewToBitmap(container)));

        editor.findViewById(R.id.clear_magic).performClick();

        assertEquals(0, MagicBrushView.drawCount);
        assertTrue(photo.sameAs(editor.drawViewToBitmap(container)));
    }

    @Test
    public void pickingAnotherBrushKeepsTheStrokesAndClosingThePanelStopsDrawing() {
        editor.findViewById(R.id.ll_MagicBrush).performClick();
        AdapterView brushes = (AdapterView) editor.findViewById(R.id.grid_magic);
        brushes.performItemClick(null, 0, 0);
        layOut();
        // A stroke with no length stamps only at DOWN, because distance 0 leaves the stampAlong
        // loop unrun.
        stroke(100, 100, 100);
        Bitmap oneStamp = editor.drawViewToBitmap(container);

        // Picking another brush must leave the stamps already drawn as they are.
        brushes.performItemClick(null, 7, 7);
        layOut();
        assertTrue(oneStamp.sameAs(editor.drawViewToBitmap(container)));
        // A second tap on the tab closes the panel; a stroke after that must add no stamp, so the
        // count stays 1.
        editor.findViewById(R.id.ll_MagicBrush).performClick();
        stroke(100, 250, 150);

        assertEquals(View.GONE, editor.findViewById(R.id.ll_Magic_Panel).getVisibility());
        assertEquals(1, MagicBrushView.drawCount);
        assertTrue(oneStamp.sameAs(editor.drawViewToBitmap(container)));
    }

    @Test
    public void stickerPickedFromACategoryLandsOnThePhotoInEditAndMoves() {
        // Third category, fifth sticker; it must be the R.drawable.o05 bitmap unscaled, as sameAs
        // compares size and pixels.
        Dialog dialog = pickSticker(R.id.c3, 4);

        assertFalse(dialog.isShowing());
        StickerView sticker = (StickerView) newest();
        assertTrue(editor.stickerViews.contains(sticker));
        Bitmap shown = ((BitmapDrawable) sticker.getDrawable()).getBitmap();
        assertTrue(shown.sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.o05)));
        assertTrue(inEdit(sticker));

        // From translation 0: DOWN at (10, 10), then MOVE to (60, -20), leaves translation (50,
        // -30).
        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sticker, MotionEvent.ACTION_MOVE, 60, -20);
        assertEquals(50f, sticker.getTranslationX(), 0.01f);
        assertEquals(-30f, sticker.getTranslationY(), 0.01f);
    }

    @Test
    public void eachCategoryShowsItsOwnSet() {
        Dialog dialog = openDialog(R.id.ll_Sticker);
        AdapterView grid = (AdapterView) dialog.findViewById(R.id.gridStickerList);
        int[] buttons = {R.id.c1, R.id.c2, R.id.c3, R.id.c4, R.id.c5};
        int[] firsts = {R.drawable.a1, R.drawable.tf1, R.drawable.o01, R.drawable.s1, R.drawable.t01};
        int[] counts = {25, 25, 28, 25, 28};
        // Runs from last to first so each click must replace the set shown by another button, not
        // just the first load.
        for (int i = 4; i >= 0; i--) {
            dialog.findViewById(buttons[i]).performClick();
            assertEquals(counts[i], grid.getCount());
            assertEquals(firsts[i], grid.getItemAtPosition(0));
        }
    }

    @Test
    public void textWithAFontColourAndGravityLandsOnThePhoto() {
        Dialog dialog = typeText("Hi\nthere");
        dialog.findViewById(R.id.iv_fontstyle).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lyfontlist).getVisibility());
        pick(dialog, R.id.gvfontlist, 3);
        dialog.findViewById(R.id.iv_color).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lycolorlist).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.lyfontlist).getVisibility());
        pick(dialog, R.id.gvcolorlist, 0);
        // One tap from the default left gives centre, checked below.
        dialog.findViewById(R.id.iv_gravity).performClick();
        dialog.findViewById(R.id.iv_done).performClick();

        assertFalse(dialog.isShowing());
        TextView2 text = (TextView2) newest();
        assertTrue(editor.textViews.contains(text));
        assertTrue(inEdit(text));
        // The text was rendered in the chosen font, colour and gravity, then trimmed to its ink.
        TextView rendered = (TextView) dialog.findViewById(R.id.txtEnteredText);
        assertNotNull(editor.typeface);
        assertSame(editor.typeface, rendered.getTypeface());
        assertEquals(Gravity.CENTER_HORIZONTAL, rendered.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        Bitmap ink = ((BitmapDrawable) text.getDrawable()).getBitmap();
        int red = 0;
        // Counts only pixels exactly Color.RED; antialiased edges are blended and left out, so the
        // bound is loose.
        for (int x = 0; x < ink.getWidth(); x++) {
            for (int y = 0; y < ink.getHeight(); y++) {
                red += ink.getPixel(x, y) == Color.RED ? 1 : 0;
            }
        }
        assertTrue(red > 50);
        // Trimmed to its ink, the bitmap is narrower than the TextView it was rendered from.
        assertTrue(ink.getWidth() < rendered.getWidth());

        // A second text with nothing picked is placed as its dialog shows it, not as the first.
        Dialog second = typeText("Third");
        EditText input = (EditText) second.findViewById(R.id.edittext);
        second.findViewById(R.id.iv_done).performClick();
        TextView secondRendered = (TextView) second.findViewById(R.id.txtEnteredText);
        // Matching the input's own typeface and colour shows that the first text's choices did not
        // carry over.
        assertSame(input.getTypeface(), secondRendered.getTypeface());
        assertEquals(input.getCurrentTextColor(), secondRendered.getCurrentTextColor());
    }

    @Test
    public void emptyOrBlankTextPlacesNothing() {
        int before = container.getChildCount();
        // Both an empty and an all-space string must close the dialog without adding a child or a
        // text view.
        for (String text : new String[]{"", "   "}) {
            Dialog dialog = typeText(text);
            dialog.findViewById(R.id.iv_done).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(before, container.getChildCount());
        assertTrue(editor.textViews.isEmpty());
    }

    @Test
    public void editMovesToTheNewestItemAndTappingThePhotoEndsIt() {
        pickSticker(R.id.c1, 0);
        StickerView first = (StickerView) newest();
        pickSticker(R.id.c5, 1);
        StickerView second = (StickerView) newest();
        assertFalse(inEdit(first));
        assertTrue(inEdit(second));

        typeText("A");
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_done).performClick();
        TextView2 text = (TextView2) newest();
        // The text tab ended the sticker's edit; the new text is in edit.
        assertFalse(inEdit(second));
        assertTrue(inEdit(text));

        // A tap on the photo is a DOWN then an UP; idling the main looper runs what the tap posts
        // before the check.
        touch(container, MotionEvent.ACTION_DOWN, 20, 20);
        touch(container, MotionEvent.ACTION_UP, 20, 20);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(inEdit(text));
    }

    @Test
    public void gravityStepsLeftCentreRightAndBack() {
        Dialog dialog = typeText("A");
        View button = dialog.findViewById(R.id.iv_gravity);
        EditText input = (EditText) dialog.findViewById(R.id.edittext);
        // Taps cycle centre, right, left. The fourth tap below leaves this dialog on centre, so
        // the next dialog starting from left shows the state is not kept.
        int[] steps = {Gravity.CENTER_HORIZONTAL, Gravity.RIGHT, Gravity.LEFT};
        for (int step : steps) {
            button.performClick();
            assertEquals(step, input.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        button.performClick();

        // A new dialog shows left again, and its first tap gives centre.
        Dialog second = typeText("B");
        second.findViewById(R.id.iv_gravity).performClick();
        assertEquals(Gravity.CENTER_HORIZONTAL,
                ((EditText) second.findViewById(R.id.edittext)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }
}
