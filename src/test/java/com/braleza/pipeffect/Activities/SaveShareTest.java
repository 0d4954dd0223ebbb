package com.braleza.pipeffect.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.braleza.pipeffect.R;
import com.braleza.pipeffect.SavedPictureProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {

    private static File picture(String name, long modified) throws Exception {
        File folder = SavedPictureProvider.savedFolder();
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        file.setLastModified(modified);
        return file;
    }

    private static void layOut(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void saveWritesTheNextNumberedJpegAndOpensShare() {
        PipEffectActivity.frameSnapshot = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        PipEffectActivity.frameSnapshot.eraseColor(Color.RED);
        ImageEditingActivity editor = Robolectric.setupActivity(ImageEditingActivity.class);
        layOut(editor);

        editor.findViewById(R.id.iv_Save).performClick();
        editor.findViewById(R.id.iv_Save).performClick();

        File second = new File(SavedPictureProvider.savedFolder(), "Pip_Effect_2.jpeg");
        assertEquals(second.getPath(), ImageEditingActivity.imagePath);
        assertTrue(new File(SavedPictureProvider.savedFolder(), "Pip_Effect_1.jpeg").isFile());
        Bitmap saved = BitmapFactory.decodeFile(second.getPath());
        // The photo alone, with nothing of the area around it.
        assertEquals(300, saved.getWidth());
        assertEquals(200, saved.getHeight());
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(editor).clearNextStartedActivities();

        // A folder where the next file goes: the save fails, says so and opens no share screen.
        new File(SavedPictureProvider.savedFolder(), "Pip_Effect_3.jpeg").mkdirs();
        editor.findViewById(R.id.iv_Save).performClick();
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals(editor.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareShowsTheSavedPictureAndSendsItsFile() throws Exception {
        File file = picture("Pip_Effect_3.jpeg", 1000);
        ImageEditingActivity.savedBitmap = null;
        ImageEditingActivity.imagePath = file.getPath();
        ShareActivity share = Robolectric.setupActivity(ShareActivity.class);
        ImageView shown = (ImageView) share.findViewById(R.id.iv_Saved_Image);
        assertEquals(40, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());

        share.findViewById(R.id.tv_Share).performClick();

        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", stream.getScheme());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }

        share.findViewById(R.id.iv_Back).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void myCreationsListsSavedPicturesNewestFirst() throws Exception {
        picture("Pip_Effect_9.jpeg", 5000);
        picture("Pip_Effect_2.jpeg", 9000);
        picture("Pip_Effect_10.jpeg", 5000);
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().visible().get();
        layOut(creations);
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = (GridView) creations.findViewById(R.id.gv_Creations);
        String[] expected = {"Pip_Effect_2.jpeg", "Pip_Effect_10.jpeg", "Pip_Effect_9.jpeg"};
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((File) grid.getItemAtPosition(i)).getName());
            assertTrue(((ImageView) grid.getChildAt(i)).getDrawable() instanceof BitmapDrawable);
        }
        assertEquals(View.GONE, creations.findViewById(R.id.tv_No_Creations).getVisibility());

        creations.findViewById(R.id.iv_Close).performClick();
        assertTrue(creations.isFinishing());
    }

    @Test
    public void myCreationsSaysSoWhenNothingIsSaved() {
        MyCreationActivity creations = Robolectric.setupActivity(MyCreationActivity.class);

        assertEquals(View.VISIBLE, creations.findViewById(R.id.tv_No_Creations).getVisibility());
        assertEquals(View.GONE, creations.findViewById(R.id.gv_Creations).getVisibility());
    }
}
