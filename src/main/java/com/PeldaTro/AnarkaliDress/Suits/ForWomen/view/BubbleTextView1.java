/*
 * Sizes the view to its text plus padding and paints the text and the edit frame with separate
 * Paints. One text box is used both to place the frame and to decide whether a touch belongs to
 * the bubble. A drag moves the whole view by adding the raw screen delta between events to its
 * translation. A release counts as a click only if the finger never left the touch slop.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A text bubble on an editor: draws its text centred in its bounds, a frame while in edit, moves
 * with the finger and reports a tap without drag through performClick(). Touches outside the text's
 * box pass through. A new bubble holds "".
 * BubbleTextView2 and BubbleTextView3 are the same view for their own dialogs.
 */
public class BubbleTextView1 extends View {
    private String mText = "";
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * pad is 12dp in pixels. It is added twice to each measured side, sits half around the text
     * box, and a quarter of it is the frame's stroke width.
     */
    private final int pad;
    /**
     * A new bubble starts in edit, so its frame shows until setInEdit(false) is called.
     */
    private boolean inEdit = true;
    /**
     * These are raw screen coordinates: last* is the previous event's point for the move delta,
     * and down* is the press point for the slop test.
     */
    private float lastX, lastY, downX, downY;
    private boolean dragged;

    public BubbleTextView1(Context context) {
        super(context);
        pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 26, getResources().getDisplayMetrics()));
        textPaint.setColor(Color.BLACK);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextAlign(Paint.Align.CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(pad / 4f);
        framePaint.setColor(Color.WHITE);
    }

    public void setText(String text) {
        mText = text;
        // New text changes the measured size, so layout is requested as well as a redraw;
        // setTextColor needs only the redraw.
        requestLayout();
        invalidate();
    }

    public String getText() {
        return mText;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public int getTextColor() {
        return textPaint.getColor();
    }

    public float getTextSize() {
        return textPaint.getTextSize();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    public Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Example: with pad 36 px and text 100 px wide, the wanted width is 100 + 72 = 172 px, and
        // resolveSize keeps it unless the parent's spec limits it. Empty text still measures 2 *
        // pad.
        int w = (int) Math.ceil(textPaint.measureText(mText)) + 2 * pad;
        int h = (int) Math.ceil(fm.descent - fm.ascent) + 2 * pad;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    /** The text's box (with half the padding around it), centred in the view. */
    private RectF textBounds() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The half-width is half the text width plus pad/2, so the box reaches pad/2 past the text
        // on each side and stays inside the measured padding.
        float hw = textPaint.measureText(mText) / 2 + pad / 2f, hh = (fm.descent - fm.ascent) / 2 + pad / 2f;
        return new RectF(cx - hw, cy - hh, cx + hw, cy + hh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so subtracting half of ascent+descent moves the baseline down until
        // the middle of the glyph box sits on the view's centre.
        canvas.drawText(mText, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
        if (inEdit) {
            canvas.drawRect(textBounds(), framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on DOWN keeps the rest of this gesture away from the bubble, so
                // touches beside the text reach the views below.
                if (!textBounds().contains(event.getX(), event.getY())) {
                    return false;
                }
                // Raw coordinates are needed because the translation changes during the drag;
                // view-local coordinates would move along with the view and shrink the delta.
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: previous raw x 100, current raw x 130, so the translation grows by 30.
                setTranslationX(getTranslationX() + event.getRawX() - lastX);
                setTranslationY(getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Once set, dragged stays true for the gesture even if the finger comes back near
                // the press point.
                if (Math.abs(lastX - downX) > slop || Math.abs(lastY - downY) > slop) {
                    dragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    performClick();
                }
                break;
        }
        return true;
    }
}
