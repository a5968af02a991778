package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.view.BubbleTextView1;

import java.util.ArrayList;
import java.util.List;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * What the editors share: one container (R.id.relAllDraw) holding the picture (R.id.mainimg: a
 * background under the photo, or a frame over it) and the user's photo (R.id.img, moved by
 * touch), the optional buttons R.id.bgs (the editor's picker) and R.id.text (a text bubble), and
 * R.id.save, which draws the container into Const.effectsimg and opens Effects.
 */
public abstract class EditorActivity extends AppCompatActivity {
    protected ViewGroup container;
    protected ImageView picture;
    protected ImageView photo;
    protected Bitmap photoBitmap;
    // The bubbles and stickers laid over the container; the editors' static mViews.
    protected final List<View> views = new ArrayList<>();

    protected void setUp(int layout, Bitmap shown, Class<?> picker) {
        setContentView(layout);
        container = findViewById(R.id.relAllDraw);
        picture = findViewById(R.id.mainimg);
        photo = findViewById(R.id.img);
        picture.setImageBitmap(shown);
        // Whichever list opened the editor, it shows the current cut-out photo.
        Const.bmp_view = Const.old_bitmap;
        photoBitmap = Const.bmp_view;
        photo.setImageBitmap(photoBitmap);
        photo.setOnTouchListener(photoTouchListener());
        if (picker != null) {
            findViewById(R.id.bgs).setOnClickListener(v -> startActivity(new Intent(this, picker)));
        }
        View text = findViewById(R.id.text);
        if (text != null) {
            text.setOnClickListener(v -> addBubble());
        }
        findViewById(R.id.save).setOnClickListener(v -> save());
    }

    /**
     * Back in the editor, no list is open to replace its picture any more: a picker left by Back
     * from its online tab would otherwise keep Const.inclick at 1 for the home screen's lists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Const.inclick = 0;
    }

    protected View.OnTouchListener photoTouchListener() {
        return new BgMultiTouchListener();
    }

    /**
     * The editor's own bubble type, with its dialog opened by openBubble.
     */
    protected BubbleTextView1 newBubble() {
        return null;
    }

    protected void openBubble(BubbleTextView1 bubble) {
    }

    /**
     * Adds a bubble over the container and opens its dialog; Back on it while empty removes it
     * (Const.textval 0), and a tap on it opens the dialog again.
     */
    protected void addBubble() {
        BubbleTextView1 bubble = newBubble();
        views.add(bubble);
        container.addView(bubble, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Const.textval = 0;
        bubble.setOnClickListener(v -> openBubble(bubble));
        openBubble(bubble);
    }

    /**
     * What a bubble dialog's Done hands back.
     */
    protected static void setBubble(BubbleTextView1 bubble, String text, int color, Typeface typeface) {
        bubble.setText(text);
        bubble.setTextColor(color);
        bubble.setTypeface(typeface);
    }

    /**
     * Mirrors the photo's bitmap (the view's scale stays with the touch listener).
     */
    protected void flipPhoto() {
        if (photoBitmap != null) {
            Matrix matrix = new Matrix();
            matrix.preScale(-1, 1);
            photoBitmap = Bitmap.createBitmap(photoBitmap, 0, 0, photoBitmap.getWidth(), photoBitmap.getHeight(), matrix, true);
            photo.setImageBitmap(photoBitmap);
        }
    }

    /**
     * Shows Const.background_view box-blurred by radius pixels (0: sharp) and returns what it shows.
     */
    protected Bitmap blurPicture(int radius) {
        Bitmap shown = radius > 0 ? blur(Const.background_view, radius) : Const.background_view;
        picture.setImageBitmap(shown);
        return shown;
    }

    /**
     * A plain colour instead of the background picture; picked then runs.
     */
    protected void pickColour(Runnable picked) {
        new AmbilWarnaDialog(this, Color.WHITE, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                picture.setImageDrawable(null);
                picture.setBackgroundColor(color);
                picked.run();
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        }).show();
    }

    protected void save() {
        for (View view : views) {
            if (view instanceof BubbleTextView1) {
                ((BubbleTextView1) view).setInEdit(false);
            } else if (view instanceof StickerView) {
                ((StickerView) view).setInEdit(false);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(bitmap));
        Const.effectsimg = bitmap;
        startActivity(new Intent(this, Effects.class));
    }

    /**
     * A box blur: each pixel becomes the mean of those within radius of it, across then down.
     */
    static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth(), h = source.getHeight();
        int[] pixels = new int[w * h];
        int[] across = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            boxLine(pixels, across, y * w, 1, w, radius);
        }
        for (int x = 0; x < w; x++) {
            boxLine(across, pixels, x, w, h, radius);
        }
        Bitmap blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, w, 0, 0, w, h);
        return blurred;
    }

    /**
     * Averages the n pixels from start, step apart, over a window of radius on each side.
     */
    private static void boxLine(int[] in, int[] out, int start, int step, int n, int radius) {
        int a = 0, r = 0, g = 0, b = 0, count = 0;
        for (int k = 0; k <= radius && k < n; k++) {
            int c = in[start + k * step];
            a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
            count++;
        }
        for (int i = 0; i < n; i++) {
            out[start + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            int add = i + radius + 1, drop = i - radius;
            if (add < n) {
                int c = in[start + add * step];
                a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                count++;
            }
            if (drop >= 0) {
                int c = in[start + drop * step];
                a -= c >>> 24; r -= (c >> 16) & 0xff; g -= (c >> 8) & 0xff; b -= c & 0xff;
                count--;
            }
        }
    }

    /**
     * A bar listener that runs its action on each change.
     */
    protected static class Bar implements SeekBar.OnSeekBarChangeListener {
        private final Runnable changed;

        Bar(Runnable changed) {
            this.changed = changed;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            changed.run();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
