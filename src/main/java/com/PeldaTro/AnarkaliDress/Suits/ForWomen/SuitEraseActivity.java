package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

/**
 * Shows the camera shot with the suit in a FreeCropView. The user traces around the part to keep;
 * done cuts it out (transparent outside the traced path), makes it the user's photo
 * (Const.old_bitmap) and returns to MainActivity.
 */
public class SuitEraseActivity extends AppCompatActivity {

    private Bitmap shot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suiterase);

        // CamActivity stays beneath with the shot in image2 and the suit in image3.
        shot = CamActivity.shotWithSuit();
        FreeCropView freeCropView = new FreeCropView(this, shot);
        ViewGroup container = findViewById(R.id.relativeLayoutContainer);
        container.addView(freeCropView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        findViewById(R.id.done).setOnClickListener(v -> {
            Bitmap cut = cutOut(shot, FreeCropView.points);
            // Nothing traced yet: stay, so the user can trace.
            if (cut == null) {
                return;
            }
            Const.old_bitmap = cut;
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
    }

    /**
     * The pixels of source inside the closed path through points, cropped to the path's bounds
     * and transparent outside it. FreeCropView draws the bitmap at (0, 0), unscaled while the path
     * is traced (its pinch zoom works only once the path is closed), so its touch points are bitmap
     * coordinates. Returns null for fewer than three points or a path outside the bitmap.
     */
    static Bitmap cutOut(Bitmap source, List<Point> points) {
        if (points == null || points.size() < 3) {
            return null;
        }
        Path path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 1; i < points.size(); i++) {
            path.lineTo(points.get(i).x, points.get(i).y);
        }
        path.close();

        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        Rect area = new Rect();
        bounds.roundOut(area);
        if (!area.intersect(0, 0, source.getWidth(), source.getHeight()) || area.isEmpty()) {
            return null;
        }

        Bitmap cut = Bitmap.createBitmap(area.width(), area.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cut);
        canvas.translate(-area.left, -area.top);
        canvas.clipPath(path);
        canvas.drawBitmap(source, 0, 0, null);
        return cut;
    }
}
