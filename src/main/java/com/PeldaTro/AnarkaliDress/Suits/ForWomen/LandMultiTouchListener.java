/*
 * Turns touches on a view into drag, pinch-scale and rotate changes applied through the view's own
 * translation, scale, pivot and rotation properties. Each event first goes to the scale detector;
 * a single pointer then drags the view by its movement relative to the touch-down point, while the
 * detector's callbacks build a TransformInfo and pass it to move. move re-pivots without a visual
 * jump, applies translation, clamps the scale and wraps the rotation. On each touch down,
 * onTouchDown resets the editing state and the photo controls held by landView.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.view.MotionEvent;
import android.view.View;

public class LandMultiTouchListener implements View.OnTouchListener {
    public boolean isRotateEnabled = true;
    public boolean isTranslateEnabled = true;
    public boolean isScaleEnabled = true;
    /**
     * Bounds on the view's combined scale in move; for example 3.5 times a pinch factor of 1.5
     * gives 5.25, which is clamped to 4.0.
     */
    public float minimumScale = 0.3f;
    public float maximumScale = 4.0f;
    private static final int INVALID_POINTER_ID = -1;
    /**
     * Pointer driving the single-finger drag; reset on up and cancel so findPointerIndex returns
     * -1 and moves are ignored until the next down.
     */
    private int mActivePointerId = INVALID_POINTER_ID;
    /**
     * Touch-down position in the view's own coordinates; it is not updated on move, because
     * translating the view carries that point back under the finger.
     */
    private float mPrevX;
    private float mPrevY;

    private final ScaleGestureDetector mScaleGestureDetector ;

    /**
     * Per-event bundle of focus shift, scale factor, angle and scale limits handed from onScale to
     * move.
     */
    private class TransformInfo {

        public float pivotX;
        public float pivotY;
        public float deltaX;
        public float deltaY;

        public float deltaScale;
        public float deltaAngle;

        public float minimumScale;
        public float maximumScale;
    }

    public LandMultiTouchListener() {
        mScaleGestureDetector = new ScaleGestureDetector(new ScaleGestureListener());
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detector sees every event first, so its in-progress state is current before the drag
        // code checks it.
        mScaleGestureDetector.onTouchEvent(view, event);

        if(isTranslateEnabled) {
            int action = event.getAction();
            // getActionMasked is the low byte of getAction, so the AND yields the masked action
            // and pointer events for any index still match; for example 0x0106 & 0x06 gives 0x06,
            // ACTION_POINTER_UP.
            switch (action & event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    onTouchDown();

                    System.out.println("touch value" + event.getX());
                    mPrevX = event.getX();
                    mPrevY = event.getY();

                    // Save the ID of this pointer
                    mActivePointerId = event.getPointerId(0);
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    // Find the index of the active pointer and fetch its position
                    int pointerIndex = event.findPointerIndex(mActivePointerId);
                    if(pointerIndex!=-1) {
                        float currX = event.getX(pointerIndex);
                        float currY = event.getY(pointerIndex);

                        // While a pinch is in progress the drag is skipped so only move changes
                        // the position.
                        if (!mScaleGestureDetector.isInProgress())
                            adjustTranslation(view, currX - mPrevX, currY - mPrevY);
                    }
                            break;
                        }

                case MotionEvent.ACTION_UP: {
                    mActivePointerId = INVALID_POINTER_ID;
                    break;
                }

                case MotionEvent.ACTION_POINTER_UP: {
                    // Takes the index of the pointer that went up from the upper bits of the
                    // action.
                    int pointerIndex =  (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    int pointerId = event.getPointerId(pointerIndex);
                    if (pointerId == mActivePointerId) {
                        // This was our active pointer going up. Choose a new
                        // active pointer and adjust accordingly.
                        int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        // The baseline moves to the other of the first two pointers so the drag
                        // continues without a jump.
                        mPrevX = event.getX(newPointerIndex);
                        mPrevY = event.getY(newPointerIndex);
                        mActivePointerId = event.getPointerId(newPointerIndex);
                    }
                    break;
                }

                case MotionEvent.ACTION_CANCEL: {
                    mActivePointerId = INVALID_POINTER_ID;
                    break;
                }
            }
        }

        // Always consumes the event so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Runs on each touch down before the drag starts; BgMultiTouchListener, which moves views
     * outside landView, overrides it.
     */
    protected void onTouchDown() {
        // Leaves edit mode on the current view and text view, if set, then switches the opacity
        // and lock controls to the photo.
        if(landView.mCurrentView!=null)
        {
            landView.mCurrentView.setInEdit(false);
        }
        if(landView.mCurrentEditTextView!=null)
        {
            landView.mCurrentEditTextView.setInEdit(false);
        }
        landView.mBgOpacityBar.setVisibility(View.GONE);
        landView.mPhotoOpacityBar.setVisibility(View.VISIBLE);
        landView.mBlurBar.setVisibility(View.GONE);

        landView.opacityname.setText("Foto Opacity");
        landView.lockname.setText("Photo");
        // photolocked == 1 shows the locked icon; any other value shows it unlocked.
        if(Const.photolocked ==1)
        {
            landView.mPhotoLock.setImageResource(R.drawable.ic_lock_white_24dp);

        }
        else {
            landView.mPhotoLock.setImageResource(R.drawable.ic_lock_open_white_24dp);
        }
    }

    private class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private float mPivotX;
        private float mPivotY;
        private final Vector2D mPrevSpanVector = new Vector2D();

        @Override
        public boolean onScaleBegin(View view, ScaleGestureDetector detector) {
            // Pivot and span are captured once at the start of the pinch; onScale measures focus
            // shift and angle against them.
            mPivotX = detector.getFocusX();
            mPivotY = detector.getFocusY();
            mPrevSpanVector.set(detector.getCurrentSpanVector());

            return true;
        }

        @Override
        public boolean onScale(View view, ScaleGestureDetector detector) {
            TransformInfo info = new TransformInfo();
            // Disabled transforms contribute neutral values: factor 1, zero angle, zero shift.
            info.deltaScale = isScaleEnabled ? detector.getScaleFactor() : 1.0f;
            info.deltaAngle = isRotateEnabled ? Vector2D.getAngle(mPrevSpanVector, detector.getCurrentSpanVector()) : 0.0f;
            info.deltaX = isTranslateEnabled ? detector.getFocusX() - mPivotX : 0.0f;
            info.deltaY = isTranslateEnabled ? detector.getFocusY() - mPivotY : 0.0f;
            info.pivotX = mPivotX;
            info.pivotY = mPivotY;
            info.minimumScale = minimumScale;
            info.maximumScale = maximumScale;

            move(view, info);

            return false;
        }
    }

    private static void move(View view, TransformInfo info) {
        // The pivot is moved first so scale and rotation below happen about the pinch's start
        // focus without shifting the view.
        computeRenderOffset(view, info.pivotX, info.pivotY);
        adjustTranslation(view, info.deltaX, info.deltaY);

        // Assume that scaling still maintains aspect ratio.
        float scale = view.getScaleX() * info.deltaScale;
        scale = Math.max(info.minimumScale, Math.min(info.maximumScale, scale));
        view.setScaleX(scale);
        view.setScaleY(scale);

        float rotation = adjustAngle(view.getRotation() + info.deltaAngle);
        view.setRotation(rotation);
    }

    private static void adjustTranslation(View view, float deltaX, float deltaY) {
        // mapVectors turns the local delta into parent space using scale and rotation but not
        // translation; at scale 2, a 10-pixel local move becomes 20 pixels.
        float[] deltaVector = {deltaX, deltaY};
        view.getMatrix().mapVectors(deltaVector);
        view.setTranslationX(view.getTranslationX() + deltaVector[0]);
        view.setTranslationY(view.getTranslationY() + deltaVector[1]);
    }

    private static void computeRenderOffset(View view, float pivotX, float pivotY) {
        if (view.getPivotX() == pivotX && view.getPivotY() == pivotY) {
            return;
        }

        // Maps the local origin to parent space before and after the pivot change; the difference
        // is how far the view would jump, and it is subtracted from the translation to cancel it.
        float[] prevPoint = {0.0f, 0.0f};
        view.getMatrix().mapPoints(prevPoint);

        view.setPivotX(pivotX);
        view.setPivotY(pivotY);

        float[] currPoint = {0.0f, 0.0f};
        view.getMatrix().mapPoints(currPoint);

        float offsetX = currPoint[0] - prevPoint[0];
        float offsetY = currPoint[1] - prevPoint[1];

        view.setTranslationX(view.getTranslationX() - offsetX);
        view.setTranslationY(view.getTranslationY() - offsetY);
    }

    private static float adjustAngle(float degrees) {
        // Wraps by one turn only: 190 becomes -170 and -200 becomes 160.
        if (degrees > 180.0f) {
            degrees -= 360.0f;
        } else if (degrees < -180.0f) {
            degrees += 360.0f;
        }

        return degrees;
    }
}
