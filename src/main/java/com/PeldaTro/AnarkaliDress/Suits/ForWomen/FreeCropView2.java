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
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user trace a closed outline over the bitmap with one finger; the traced points are kept
 * in the static points list.
 */
public class FreeCropView2 extends View implements View.OnTouchListener {
    int imageWidth;
    int imageHeight;
    int screenWidth, screenHeight;
    int horizontalPadding;
    int verticalPadding;
    boolean cropFinished = false;
    boolean startPointSet = false;
    int pointStride = 2;
    Paint paint = new Paint();
    Path path;
    Context context;
    Point lastPoint;
    boolean drawing = true;
    Point startPoint;
    ViewGroup.LayoutParams layoutParams;
    static Bitmap sourceBitmap;
    private Bitmap clippedBitmap;
    private Bitmap clippedBitmap1;
    private final Paint strokePaint;
    /**
     * Static, so every instance shares it; each constructor call replaces it with a new empty
     * list.
     */
    public static List<Point> points;
    private final android.view.ScaleGestureDetector scaleDetector;
    private float scaleFactor = 1.f;
    Matrix matrix = new Matrix();
    public FreeCropView2(Context context, Bitmap bitmap) {
        super(context);

        this.sourceBitmap = bitmap;
        imageWidth = bitmap.getWidth();
        imageHeight = sourceBitmap.getHeight();
        System.out.println("img_width" + imageWidth + "img_height" + imageHeight);
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // Padding is the leftover screen space only when the image fits; otherwise it stays 0.
        if (imageWidth <= screenWidth) {
            horizontalPadding = screenWidth - imageWidth;
        }

        if (imageHeight <= screenHeight) {
            verticalPadding = screenHeight - imageHeight;
        }
        lastPoint = null;

        startPoint = null;
        this.context = context;
        setFocusable(true);
        setFocusableInTouchMode(true);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Dashes are 10 px on and 20 px off, starting 5 px into the pattern.
        strokePaint.setPathEffect(new DashPathEffect(new float[]{10.0f, 20.0f}, 5));
        strokePaint.setStrokeWidth(5);
        strokePaint.setColor(Color.WHITE);
        // A software layer is used so the shadow layer set below is drawn on paths and bitmaps,
        // not only on text.
        setLayerType(View.LAYER_TYPE_SOFTWARE, strokePaint);
        // Half-transparent black shadow under the dashed outline
        strokePaint.setShadowLayer(5.5f, 6.0f, 6.0f, 0x80000000);
        layoutParams = new ViewGroup.LayoutParams(sourceBitmap.getWidth(), sourceBitmap.getHeight());
        this.setOnTouchListener(this);
        points = new ArrayList<Point>();
        startPointSet = false;
        scaleDetector = new android.view.ScaleGestureDetector(context, new ScaleListener());

    }

    /**
     * Counts as near only when both coordinates differ by less than 3 px (so -2..2), and only once
     * at least 10 points exist, so the stroke does not close right after it starts.
     */
    private boolean isNearPoint(Point start, Point point) {

        if (((point.x - 3) < start.x) &&
                (start.x < (point.x + 3)) &&
                ((point.y - 3 < start.y) &&
                        (start.y < (point.y + 3))) && (points.size()>= 10 )) {
            return true;
        }

        return false;
    }

    public boolean isFinished() {
        return cropFinished;
    }

    @Override
    public void onDraw(Canvas canvas) {
        clippedBitmap1 = sourceBitmap;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg_transparent_dark);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        Log.d("matrix: "+matrix, "matrix: "+matrix);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // The pinch zoom scales the picture and its outline about the view's centre.
        canvas.save();
        canvas.scale(scaleFactor, scaleFactor, getWidth() / 2f, getHeight() / 2f);
        canvas.drawBitmap(sourceBitmap, 0, 0, strokePaint);

        path = new Path();
        Integer count = 1;
        Point point_a;
        Point point_b;
        // Steps by 2. The first visited point starts the path, then each pair (i, i+1) is a
        // quadratic curve, and a trailing unpaired point is a straight line. With 5 points: moveTo
        // p0, quadTo(p2, p3), lineTo p4.
        for (int i = 0; i < points.size(); i = i + 2) {
            point_a = points.get(i);
            // count is only a first-iteration flag: non-null until moveTo has run.
            if (count != null) {
                path.moveTo(point_a.x, point_a.y);
                count = null;
            } else {
                if (i < (points.size() - 1)) {
                    point_b = points.get(i + 1);
                    path.quadTo(point_a.x, point_a.y, point_b.x, point_b.y);
                } else {
                    lastPoint = points.get(i);
                    path.lineTo(point_a.x, point_a.y);
                }
            }
        }
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        Log.d("path: "+path, "path: "+path);
    }

    // clears the drawn outline
    public void resetPath() {
        if (path != null) {
            path.reset();
        }
        path = null;
        points.clear();
        invalidate();
    }

    // events when touching the screen
    public boolean onTouch(View v, MotionEvent event) {
        // Compared unmasked. ACTION_MOVE carries no pointer index bits, so it still matches with
        // several fingers down.
        int eventAction = event.getAction();
        Point latestPoint = new Point();
        latestPoint.x = (int) event.getX();
        latestPoint.y = (int) event.getY();

        switch (eventAction) {
            case MotionEvent.ACTION_MOVE:
                // Once the outline is closed, moves drive pinch scaling instead of adding points.
                if (drawing) {
                    if (startPointSet) {
                        // Close the outline once the stroke comes back to the starting point
                        if (isNearPoint(startPoint, latestPoint)) {
                            points.add(startPoint);           //Adding start point to point list
                            drawing = false;            // Toggling to ROI selection mode
                            cropFinished = isPathClosed();
                        }
                          else if(latestPoint.x <= imageWidth && latestPoint.y <= imageHeight) {
                            // Incessently adding points to point list while drawing
                            points.add(latestPoint);          // Adding latest point of user motion to pointList
                        }
                    } else if(latestPoint.x <= imageWidth && latestPoint.y <= imageHeight) {
                        points.add(latestPoint);          // Adding latest point of user motion to pointList
                    }
                    // The first move always becomes the start point, even if it fell outside the
                    // image and was not added.
                    if (!startPointSet) {                 //Condition to determine if starting point has been pushed into pointList
                        startPoint = latestPoint;       // If not push the starting point
                        startPointSet = true;
                    }
                } else {
                    scaleDetector.onTouchEvent(event);
                }
                break;
            default:
                // Once the outline is closed, the pinch detector needs the whole gesture, not
                // only its moves.
                if (!drawing) {
                    scaleDetector.onTouchEvent(event);
                }
                break;
        }
        invalidate();
        // ACTION_UP closes the outline outside the switch. Lifting near the start adds nothing
        // here, because closing at the start is done in ACTION_MOVE.
        if (eventAction == MotionEvent.ACTION_UP) {
            lastPoint = latestPoint;
            if (drawing) {
                // When the finger is lifted away from the start point, close the outline automatically
                if ((points.size() > 12) && (!isNearPoint(startPoint, lastPoint))) {
                    drawing = false;                        // Toggling to ROI selection mode
                    points.add(startPoint);                 // Adding starting point to pointList
                    cropFinished = isPathClosed();
                }
            }
        }

        return true;
    }
    /**
     * Always returns true.
     */
    public static boolean isPathClosed() {
        return true;
    }
    private class ScaleListener
            extends android.view.ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(android.view.ScaleGestureDetector detector) {
            scaleFactor *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            scaleFactor = Math.max(0.05f, Math.min(scaleFactor, 5.0f));

            invalidate();
            return true;
        }
    }
}
