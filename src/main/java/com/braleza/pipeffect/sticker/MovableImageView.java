/*
 * Moves a picture under a finger and outlines it in colorAccent while in edit. On DOWN it stores
 * the finger's raw position less the current translation. Each MOVE then sets the translation to
 * the raw position less that stored value, so the picture keeps its offset from the finger.
 */
package com.braleza.pipeffect.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.braleza.pipeffect.R;

/**
 * A picture on the photo that a finger drags about. While in edit it is framed in colorAccent.
 */
class MovableImageView extends ImageView {
    private static final float BORDER_WIDTH = 4;

    private final Paint borderPaint = new Paint();
    private boolean inEdit;
    // The finger's screen position less the view's offset when it went down.
    private float downX, downY;

    MovableImageView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(BORDER_WIDTH);
        borderPaint.setColor(context.getResources().getColor(R.color.colorAccent));
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because the view itself moves. From translation 0, DOWN
                // at (10, 10) then MOVE to (60, -20) gives translation (50, -30).
                downX = event.getRawX() - getTranslationX();
                downY = event.getRawY() - getTranslationY();
                break;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(event.getRawX() - downX);
                setTranslationY(event.getRawY() - downY);
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (inEdit) {
            // Insetting by half the stroke keeps the 4-pixel line wholly inside the view, covering
            // pixels 0 to 3 of each edge.
            float half = BORDER_WIDTH / 2;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        }
    }
}
