/*
 * Robolectric tests for the text bubbles and stickers of the landView editor. setUp resets
 * Const.photolocked and Const.textval and gives Const fixed bitmaps before building the editor, so
 * each test starts from the same state. The text tests open BubbleInputDialog2 with the text
 * button and use its static input field and landView's static current bubble. The sticker tests
 * pick the first sticker from the sticker dialog's grid. They read where it is drawn by capturing
 * the matrix handed to a recording Canvas.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.view.BubbleInputDialog2;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.view.BubbleTextView2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BubbleStickerTest {
    private landView editor;

    @Before
    public void setUp() {
        Const.photolocked = 0;
        Const.textval = 0;
        Const.bmp_view = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        Const.background_view = Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888);
        editor = Robolectric.buildActivity(landView.class).setup().get();
    }

    /**
     * Clicks the editor's text button and returns the dialog it shows; the test fails unless that
     * is a BubbleInputDialog2 that is showing.
     */
    private Dialog addBubble() {
        editor.findViewById(R.id.text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BubbleInputDialog2 && dialog.isShowing());
        return dialog;
    }

    @Test
    public void doneSetsTheTypedTextUpToFiftyCharacters() {
        Dialog dialog = addBubble();
        BubbleTextView2 bubble = landView.mCurrentEditTextView;
        // Fifty-one characters is one past the limit, so done keeps the dialog open and the bubble
        // keeps its empty text.
        BubbleInputDialog2.et_bubble_input.setText("x".repeat(51));
        dialog.findViewById(R.id.done).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("", bubble.getText());

        // "Hello " is 6 characters, and 6 + 44 = 50, the longest text that done accepts.
        String text = "Hello " + "x".repeat(44);
        BubbleInputDialog2.et_bubble_input.setText(text);
        dialog.findViewById(R.id.done).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(text, bubble.getText());
    }

    @Test
    public void backOnEmptyNewBubbleRemovesIt() {
        Dialog dialog = addBubble();
        BubbleTextView2 bubble = landView.mCurrentEditTextView;
        assertTrue(landView.mViews.contains(bubble));
        // The bubble is new and still empty, so back removes it from both landView.mViews and its
        // parent.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertFalse(landView.mViews.contains(bubble));
        assertNull(bubble.getParent());
    }

    /** The matrix the sticker draws its bitmap with, and the bitmap's bounds under it. */
    private static Matrix drawn(StickerView sticker, RectF bounds) {
        Matrix seen = new Matrix();
        // The 1x1 canvas only gives draw a target. drawBitmap is overridden, so nothing is painted
        // and the matrix is copied out instead.
        sticker.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
                seen.set(matrix);
                // bounds starts as the bitmap's own rectangle and is mapped through the matrix,
                // which gives where the picture lands inside the sticker.
                bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                seen.mapRect(bounds);
            }
        });
        return seen;
    }

    private static void tap(View view, float x, float y) {
        // A down and an up at the same point, 10 ms apart with no move between them, make a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Whether the sticker draws its edit frame. */
    private static boolean framed(StickerView sticker) {
        boolean[] seen = {false};
        sticker.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                seen[0] = true;
            }
        });
        return seen[0];
    }

    private StickerView addSticker() {
        editor.findViewById(R.id.stickers).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = find(dialog.getWindow().getDecorView());
        // Clicking grid position 0 picks the first sticker; the dialog must close, and the new
        // sticker is read from landView.mCurrentView.
        grid.performItemClick(null, 0, 0);
        assertFalse(dialog.isShowing());
        return landView.mCurrentView;
    }

    @Test
    public void stickerFlipAndDeleteIconsOnTheTouchedSticker() {
        StickerView sticker = addSticker();
        assertTrue(landView.mViews.contains(sticker));
        // The editor is laid out first so the sticker has a size before it is drawn.
        OnlineTest.layout(editor);

        RectF r = new RectF();
        drawn(sticker, r);
        assertTrue(r.width() > 0);
        float[] corner = {0, 0};
        tap(sticker, r.right, r.top);
        // After the tap on the top-right corner, the bitmap's origin is drawn at that corner
        // (within half a pixel). The picture is now mirrored left to right in the same place, and
        // it stays in relAllDraw.
        drawn(sticker, new RectF()).mapPoints(corner);
        assertEquals(r.right, corner[0], 0.5f);
        assertEquals(r.top, corner[1], 0.5f);
        assertSame(sticker.getParent(), editor.findViewById(R.id.relAllDraw));

        // A touched sticker is the current one; the one before it leaves edit.
        StickerView second = addSticker();
        // The first sticker lies under the second, and a tap on its centre must make it current,
        // framed, while the second loses its frame.
        tap(sticker, r.centerX(), r.centerY());
        assertSame(sticker, landView.mCurrentView);
        assertTrue(framed(sticker));
        assertFalse(framed(second));

        // A tap on the top-left corner deletes the sticker: it leaves both its parent and
        // landView.mViews.
        tap(sticker, r.left, r.top);
        assertNull(sticker.getParent());
        assertFalse(landView.mViews.contains(sticker));
    }

    /**
     * Depth-first search that returns the first GridView at or under view, or null if there is
     * none.
     */
    private static GridView find(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView grid = find(((ViewGroup) view).getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }
}
