package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pinch detector for two fingers that hands the touched View to its listener. The previous span
 * stays where the pinch began until onScale returns true, so with coordinates local to the moving
 * view the scale factor and angle are those still to apply.
 */
public class ScaleGestureDetector {

    public static class SimpleOnScaleGestureListener {
        public boolean onScaleBegin(View view, ScaleGestureDetector detector) {
            return true;
        }

        public boolean onScale(View view, ScaleGestureDetector detector) {
            return false;
        }
    }

    private final SimpleOnScaleGestureListener mListener;
    private boolean mInProgress;
    private float mFocusX;
    private float mFocusY;
    private final Vector2D mCurrSpanVector = new Vector2D();
    private final Vector2D mPrevSpanVector = new Vector2D();

    public ScaleGestureDetector(SimpleOnScaleGestureListener listener) {
        mListener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_POINTER_UP) {
            mInProgress = false;
            return true;
        }
        if (event.getPointerCount() < 2) {
            return true;
        }
        mFocusX = (event.getX(0) + event.getX(1)) / 2;
        mFocusY = (event.getY(0) + event.getY(1)) / 2;
        mCurrSpanVector.set(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
        if (!mInProgress) {
            mPrevSpanVector.set(mCurrSpanVector);
            mInProgress = mListener.onScaleBegin(view, this);
        } else if (action == MotionEvent.ACTION_MOVE && mListener.onScale(view, this)) {
            mPrevSpanVector.set(mCurrSpanVector);
        }
        return true;
    }

    public boolean isInProgress() {
        return mInProgress;
    }

    public float getFocusX() {
        return mFocusX;
    }

    public float getFocusY() {
        return mFocusY;
    }

    public Vector2D getCurrentSpanVector() {
        return mCurrSpanVector;
    }

    /**
     * The current span over the previous one; 1 when the previous span is 0.
     */
    public float getScaleFactor() {
        float prev = mPrevSpanVector.length();
        return prev > 0 ? mCurrSpanVector.length() / prev : 1.0f;
    }
}
