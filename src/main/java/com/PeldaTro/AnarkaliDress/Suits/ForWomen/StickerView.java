/*
 * Draws one bitmap through matrix and, while inEdit, outlines its mapped bounds with the delete
 * and flip icons on the top corners. A down on an icon sends the gesture to that icon's
 * StickerIconEvent. A down inside the bounds selects this sticker as landView's shared
 * mCurrentView and drags it by posting translations. Any other down is refused. place centres and
 * scales the bitmap once, when both a bitmap and a width exist.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * One sticker bitmap laid over an editor, placed by a Matrix and moved by dragging it. While in
 * edit it shows a border and two corner icons: delete (DeleteIconEvent, top left) and flip
 * (FlipHorizontallyEvent, top right). Touches outside the sticker and its icons pass through.
 */
public class StickerView extends View {
    private Bitmap bitmap;
    /**
     * Maps bitmap pixels to view pixels; place sets it, and dragging and flipping add to it.
     */
    private final Matrix matrix = new Matrix();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable deleteIcon, flipIcon;
    private final StickerIconEvent deleteEvent = new DeleteIconEvent(), flipEvent = new FlipHorizontallyEvent();
    /**
     * This is 14dp in pixels: half an icon's side, the touch reach around each corner, and seven
     * times the border width.
     */
    private final float iconRadius;
    /**
     * placed stops later size changes from resetting matrix; setBitmap clears it so a new bitmap
     * is centred again.
     */
    private boolean inEdit = true, placed;
    private StickerIconEvent touchedIcon;
    private boolean dragging;
    private float lastX, lastY;

    public StickerView(Context context) {
        super(context);
        iconRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(iconRadius / 7);
        borderPaint.setColor(Color.WHITE);
        deleteIcon = context.getDrawable(R.drawable.ic_outline_close);
        flipIcon = context.getDrawable(R.drawable.ic_outline_flip);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        // If the view has no width yet, place returns early and onSizeChanged places the bitmap
        // later.
        place();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /**
     * Makes this landView's current sticker, in edit; the one before it leaves edit.
     */
    void select() {
        // Only one sticker shows its frame at a time, because the previous one leaves edit first.
        if (landView.mCurrentView != null) {
            landView.mCurrentView.setInEdit(false);
        }
        landView.mCurrentView = this;
        setInEdit(true);
    }

    public void removeCurrentSticker() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // Removal from landView.mViews happens even when the view has no parent.
        landView.mViews.remove(this);
    }

    /** 1 mirrors the sticker horizontally about its own centre. */
    public void flipCurrentSticker(int direction) {
        if (bitmap != null && direction == 1) {
            // preScale mirrors in bitmap coordinates before the existing placement, so the sticker
            // flips in place; a 200px-wide bitmap flips about x 100.
            matrix.preScale(-1, 1, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    /** Centres a new sticker, at most half the view's width wide. */
    private void place() {
        // Called from both setBitmap and onSizeChanged, so whichever comes second does the work.
        if (placed || bitmap == null || getWidth() == 0) {
            return;
        }
        // The bitmap is never enlarged. On a 1080px view a 400px bitmap gets min(1, 540/400) = 1,
        // while a 1600px one gets 540/1600 = 0.3375.
        float scale = Math.min(1f, getWidth() / 2f / bitmap.getWidth());
        matrix.setScale(scale, scale);
        // For that 1600px bitmap: (1080 - 1600 * 0.3375) / 2 = 270px from the left.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    private RectF stickerBounds() {
        // This is the axis-aligned box after mapping, and the icon corners are taken from it.
        RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(r);
        return r;
    }

    private boolean near(float x, float y, float cx, float cy) {
        // This is a square test, not a circle: the point must be within iconRadius on each axis.
        return Math.abs(x - cx) <= iconRadius && Math.abs(y - cy) <= iconRadius;
    }

    private void drawIcon(Canvas canvas, Drawable icon, float cx, float cy) {
        icon.setBounds((int) (cx - iconRadius), (int) (cy - iconRadius), (int) (cx + iconRadius), (int) (cy + iconRadius));
        icon.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            RectF r = stickerBounds();
            canvas.drawRect(r, borderPaint);
            drawIcon(canvas, deleteIcon, r.left, r.top);
            drawIcon(canvas, flipIcon, r.right, r.top);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF r = stickerBounds();
                touchedIcon = null;
                dragging = false;
                // Icons take priority over the body and are tested only in edit; if the corners
                // overlap, as on a very narrow sticker, delete wins.
                if (inEdit && near(x, y, r.left, r.top)) {
                    touchedIcon = deleteEvent;
                } else if (inEdit && near(x, y, r.right, r.top)) {
                    touchedIcon = flipEvent;
                } else if (r.contains(x, y)) {
                    dragging = true;
                    select();
                } else {
                    // Refusing the down lets the touch reach the views beneath, and this view gets
                    // no more events of that gesture.
                    return false;
                }
                if (touchedIcon != null) {
                    touchedIcon.onActionDown(this, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchedIcon != null) {
                    touchedIcon.onActionMove(this, event);
                } else if (dragging) {
                    // Moves the sticker by the change since the previous event, in view pixels,
                    // after the existing transform.
                    matrix.postTranslate(x - lastX, y - lastY);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchedIcon != null) {
                    touchedIcon.onActionUp(this, event);
                }
                touchedIcon = null;
                dragging = false;
                break;
        }
        // Stored after every handled event, including the down, so the first move's delta is
        // measured from where the finger went down.
        lastX = x;
        lastY = y;
        return true;
    }
}
