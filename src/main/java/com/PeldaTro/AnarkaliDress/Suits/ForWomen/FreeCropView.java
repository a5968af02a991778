/*
 * Displays a bitmap, lets the user trace a closed freehand outline over it, and then allows
 * pinch-zoom. onTouch adds move points to the shared points list until the trace returns near its
 * start or the finger lifts with more than 12 points; either way firstPoint is appended and
 * drawing stops. On each frame, onDraw rebuilds a dashed, shadowed path from the points and scales
 * it and the picture about the view's centre by the zoom that ScaleListener keeps. points and
 * sourceBitmap are static, so all instances share them, and constructing a view replaces both.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FreeCropView extends View implements View.OnTouchListener {
    /**
     * Once the outline is closed, its last entry is firstPoint.
     */
    public static List<Point> points;
    static Bitmap sourceBitmap;
    private final Paint strokePaint;
    private final ScaleGestureDetector scaleDetector;
    Context context;
    Path path;
    int stepSize = 2;
    boolean finished = false;
    boolean started = false;
    /**
     * True while tracing; once cleared, touches go to the zoom detector instead.
     */
    boolean drawing = true;
    Point firstPoint = null;
    Point lastPoint = null;
    Paint paint = new Paint();
    private Bitmap clippedBitmap;
    ViewGroup.LayoutParams layoutParams;
    /**
     * Current zoom factor, updated by ScaleListener and applied in onDraw.
     */
    private float scale = 1f;
    Matrix matrix = new Matrix();
    int imageWidth;
    int imageHeight;
    int screenHeight;
    int screenWidth;
    int offsetX;
    int offsetY;
    private Bitmap clippedBitmap1;

    public FreeCropView(Context context, Bitmap mBitmap) {
        super(context);

        sourceBitmap = mBitmap;
        imageWidth = mBitmap.getWidth();
        imageHeight = sourceBitmap.getHeight();
        System.out.println("img_width" + imageWidth + "img_height" + imageHeight);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // Spare screen space when the image fits, otherwise 0; a 1080-wide screen and an 800-wide
        // image give offsetX 280.
        if (imageWidth <= screenWidth) {
            offsetX = screenWidth - imageWidth;
        }
        if (imageHeight <= screenHeight) {
            offsetY = screenHeight - imageHeight;
        }

        this.context = context;
        setFocusable(true);
        setFocusableInTouchMode(true);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Dashes are 10 on and 20 off, with the pattern starting 5 in.
        strokePaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 5));
        strokePaint.setStrokeWidth(5);
        strokePaint.setColor(Color.WHITE);
        // A software layer lets the shadow layer set below render on the stroked path.
        setLayerType(View.LAYER_TYPE_SOFTWARE, strokePaint);
        strokePaint.setShadowLayer(5.5f, 6.0f, 6.0f, 0x80000000);
        layoutParams = new ViewGroup.LayoutParams(sourceBitmap.getWidth(), sourceBitmap.getHeight());

        this.setOnTouchListener(this);
        points = new ArrayList<Point>();
        started = false;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());

    }

    /**
     * Both coordinates must lie strictly within 3 pixels, and only after at least 10 points; from
     * a start of (100,100), the point (102,98) is close but (103,100) is not.
     */
    private boolean isCloseTo(Point firstPoint, Point lastPoint) {
        return ((lastPoint.x - 3 < firstPoint.x && firstPoint.x < lastPoint.x + 3) && (lastPoint.y - 3 < firstPoint.y && firstPoint.y < lastPoint.y + 3))
                && points.size() >= 10;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void onDraw(Canvas canvas) {
        clippedBitmap1 = sourceBitmap;
        // Decoded from resources on every frame and drawn unscaled at the top left.
        Bitmap background = BitmapFactory.decodeResource(getResources(), R.drawable.bg_transparent_dark);

        int width = background.getWidth();
        int height = background.getHeight();

        Log.d("matrix: " + matrix, "matrix: " + matrix);

        canvas.drawBitmap(background, 0, 0, null);

        // The pinch zoom scales the picture and its outline about the view's centre.
        canvas.save();
        canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        canvas.drawBitmap(sourceBitmap, 0, 0, strokePaint);

        path = new Path();

        Integer i = 1; // first point is the beginning of the linepath
        // Only even indices are visited; with five points the path is moveTo p0, quadTo p2 to p3,
        // then lineTo p4, and p1 is never used.
        for (int index = 0; index < points.size(); index = index + 2) {
            Point point = points.get(index);


            if (i != null) {
                // Beginning of path
                path.moveTo(point.x, point.y);
                i = null;
            } else if (index < points.size() - 1) {
                // Middle of path
                Point next_point = points.get(index + 1);
                path.quadTo(point.x, point.y, next_point.x, next_point.y);
            } else {
                // End of path
                lastPoint = points.get(index);
                path.lineTo(point.x, point.y);
            }
        }

        canvas.drawPath(path, strokePaint);
        canvas.restore();

        Log.d("path: " + path, "path: " + path);
    }

    /**
     * Only the points and path are cleared; the drawing, started and finished flags keep their
     * values.
     */
    public void resetPath() {
        if (path != null)
            path.reset();
        path = null;
        points.clear();
        invalidate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Coordinates are in view space, not adjusted for zoom, and truncated to int.
        Point p = new Point();
        p.x = (int) event.getX();
        p.y = (int) event.getY();

        // While tracing, only move events add points; after drawing stops, every event reaches
        // this branch.
        if (event.getAction() == MotionEvent.ACTION_MOVE || !drawing) {
            if (drawing) {
                if (started) {
                    if (isCloseTo(firstPoint, p)) {
                        points.add(firstPoint);
                        drawing = false;
                        finished = FreeCropView.canClose();
                    } else {
                        // Points beyond the image's right or bottom edge are dropped, but negative
                        // coordinates are kept.
                        if ((p.x <= imageWidth) && (p.y <= imageHeight)) {
                            points.add(p);
                        }
                    }
                } else {
                    if ((p.x <= imageWidth) && (p.y <= imageHeight)) {
                        points.add(p);
                    }
                }
                // The first move sets firstPoint even when it fell outside the image and wasn't
                // added.
                if (!started) {
                    firstPoint = p;
                    started = true;
                }
            } else {
                // Once the outline is closed, every event goes to the pinch-zoom detector, which
                // needs the whole gesture (downs and ups too).
                scaleDetector.onTouchEvent(event);
            }
        }
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            lastPoint = p;
            // Lifting the finger with more than 12 points closes the outline back to firstPoint.
            // Drawing then stops, and later events go to the scale detector.
            if (drawing && points.size() > 12 && !isCloseTo(firstPoint, lastPoint)) {
                drawing = false;
                points.add(firstPoint);
                finished = FreeCropView.canClose();
            }
        }

        return true;
    }

    /**
     * Always true, so closing the outline always marks the view finished.
     */
    public static boolean canClose() {
        return true;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Factors multiply across events; a scale of 4 with a factor of 1.5 gives 6, which the
            // clamp below cuts to 5.
            scale *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            scale = Math.max(0.05f, Math.min(scale, 5.0f));

            invalidate();
            return true;
        }
    }
}
