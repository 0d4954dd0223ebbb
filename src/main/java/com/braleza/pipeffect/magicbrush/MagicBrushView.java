package com.braleza.pipeffect.magicbrush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.braleza.pipeffect.Activities.ImageEditingActivity;

import java.util.ArrayList;

/**
 * Draws along a finger's path with the brush bitmaps that ImageEditingActivity holds: a stamp at
 * the finger's first point and one every STAMP_SPACING pixels along its path, the bitmaps taken
 * in turn (source, preview, undo, overlay), skipping any that is null.
 */
public class MagicBrushView extends View {
    // Stamps drawn since the last clear, by every brush view.
    public static int drawCount = 0;
    // 1 while a finger is down on the view, 0 otherwise.
    public static int brushMode = 0;
    // Which of the four bitmaps the next stamp uses.
    public static int brushState = 0;

    private static final float STAMP_SPACING = 40;

    // "true" while the view draws with a finger; a new view draws until told "false".
    private String is_touch = "true";
    private final ArrayList<Bitmap> stampBitmaps = new ArrayList<>();
    private final ArrayList<PointF> stampPoints = new ArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private float lastX, lastY;

    public MagicBrushView(Context context) {
        super(context);
    }

    // Takes the size of the picture area that holds it and asks for none, so that the photo
    // alone sizes that area.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    public void setIs_touch(String is_touch) {
        this.is_touch = is_touch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!"true".equals(is_touch)) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                brushMode = 1;
                stamp(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (brushMode == 1) {
                    stampAlong(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                brushMode = 0;
                break;
        }
        return true;
    }

    // Stamps every STAMP_SPACING pixels from the last stamp towards (x, y); the rest of the way
    // carries over to the next move.
    private void stampAlong(float x, float y) {
        float startX = lastX;
        float startY = lastY;
        float distance = (float) Math.hypot(x - startX, y - startY);
        for (float d = STAMP_SPACING; d <= distance; d += STAMP_SPACING) {
            stamp(startX + (x - startX) * d / distance, startY + (y - startY) * d / distance);
        }
    }

    private void stamp(float x, float y) {
        lastX = x;
        lastY = y;
        Bitmap bitmap = nextBitmap();
        if (bitmap == null) {
            return;
        }
        stampBitmaps.add(bitmap);
        stampPoints.add(new PointF(x, y));
        drawCount++;
        invalidate();
    }

    private static Bitmap nextBitmap() {
        Bitmap[] bitmaps = {ImageEditingActivity.sourceBitmap, ImageEditingActivity.previewBitmap,
                ImageEditingActivity.undoBitmap, ImageEditingActivity.overlayBitmap};
        for (int i = 0; i < bitmaps.length; i++) {
            Bitmap bitmap = bitmaps[brushState % bitmaps.length];
            brushState = (brushState + 1) % bitmaps.length;
            if (bitmap != null) {
                return bitmap;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < stampBitmaps.size(); i++) {
            Bitmap bitmap = stampBitmaps.get(i);
            PointF point = stampPoints.get(i);
            canvas.drawBitmap(bitmap, point.x - bitmap.getWidth() / 2f, point.y - bitmap.getHeight() / 2f, paint);
        }
    }
}
