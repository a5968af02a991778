/*
 * Robolectric tests that follow a picture from MainActivity and the background pickers into the
 * editors landView, ColorsView, ColorsView1 and Echo. They also check the editors' touch, opacity,
 * blur, lock and save behaviour. setUp puts one blue 40x60 bitmap into both Const.old_bitmap and
 * Const.bmp_view and an 80x50 bitmap into Const.background_view. It also clears the other shared
 * Const values and starts an ApiServer through Host, which tearDown stops. The static helpers
 * bitmap, tap and next are also used by BundledTest, and the checks read the editors' static view
 * fields directly.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        Const.inclick = 0;
        Const.Adcount = 0;
        Const.photolocked = 0;
        Const.effectsimg = null;
        Const.old_bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        Const.old_bitmap.eraseColor(Color.BLUE);
        Const.bmp_view = Const.old_bitmap;
        Const.background_view = Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888);
        server = Host.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Returns the bitmap that an ImageView shows; it throws ClassCastException when the drawable
     * is not a BitmapDrawable.
     */
    static Bitmap bitmap(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Taps a grid row once it is bound (the adapters tag a row then). */
    static void tap(Activity host, RecyclerView grid, int position) throws InterruptedException {
        // The host is laid out first so the holder at position exists. The click waits until the
        // row carries its tag, and the 1000 ms idle afterwards lets delayed work started by the
        // click run.
        OnlineTest.layout(host);
        View row = grid.findViewHolderForAdapterPosition(position).itemView;
        Host.waitFor(() -> row.getTag() != null);
        row.performClick();
        Host.idle(1000);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next started intent from the shadow, checks its target class, and builds that
        // activity from the same intent so its extras arrive.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void touch(View view, int action, float x, float y) {
        // A single event at time 0, in the view's own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void bundledBackgroundOpensLandViewAndItsPickerReplacesIt() throws Exception {
        // bmp_view is cleared, so the photo that landView shows must be Const.old_bitmap.
        Const.bmp_view = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OnlineTest.layout(main);
        Tab2 tab = OnlineTest.find(main.getSupportFragmentManager(), Tab2.class);
        tap(main, tab.getView().findViewById(R.id.onrecycler_view3), 0);
        landView editor = next(main, landView.class);
        // first is the bundled background that the row tap stored in Const.background_view.
        Bitmap first = bitmap(landView.mBackground);
        assertSame(Const.background_view, first);
        assertSame(Const.old_bitmap, bitmap(landView.mPhoto));

        editor.findViewById(R.id.bgs).performClick();
        landoffbgActivity picker = next(editor, landoffbgActivity.class);
        // Row 1 of the picker holds a different picture. The editor's background must change to
        // the new Const.background_view, and the picker must finish.
        tap(picker, picker.findViewById(R.id.onrecycler_view1), 1);
        assertNotSame(first, bitmap(landView.mBackground));
        assertSame(Const.background_view, bitmap(landView.mBackground));
        assertFalse(first.sameAs(Const.background_view));
        assertTrue(picker.isFinishing());

        // After a plain colour, a picture from the picker's online page turns flip and blur back on.
        editor.findViewById(R.id.colorbg).performClick();
        // The positive button of the colour dialog confirms the plain colour.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        editor.findViewById(R.id.bgs).performClick();
        landoffbgActivity online = next(editor, landoffbgActivity.class);
        online.findViewById(R.id.on).performClick();
        OnlineTest.layout(online);
        FragmentOnlinelb page = OnlineTest.find(online.getSupportFragmentManager(), FragmentOnlinelb.class);
        Host.waitFor(() -> page.items.size() == 10);
        OnlineTest.layout(online);
        // Clicking the first row's lyt_parent must apply its picture, and the picker then finishes
        // by itself, which waitFor polls for.
        OnlineTest.row(OnlineTest.list(page), 0, R.id.lyt_parent).performClick();
        Host.waitFor(online::isFinishing);
        assertSame(Const.background_view, bitmap(landView.mBackground));
        // colorclick false with flip and blur enabled means the editor is back in picture mode.
        assertFalse(landView.colorclick);
        assertTrue(landView.flip.isEnabled() && landView.bgblur.isEnabled());
    }

    /** Picks row 1 of the editor's picker while the picker holds a loaded ad that fails to show. */
    private static void pickAsTheAdFailsToShow(Class<? extends Activity> editorType, Class<? extends Activity> pickerType) throws Exception {
        // Each call resets Adcount so both pickers start from the same count.
        Const.Adcount = 0;
        Activity editor = Robolectric.buildActivity(editorType).setup().get();
        editor.findViewById(R.id.bgs).performClick();
        Activity picker = next(editor, pickerType);
        // The failing ad is installed on the picker before the row is tapped.
        Host.giveAdThatFailsToShow(picker);
        tap(picker, picker.findViewById(R.id.onrecycler_view1), 1);
        // No dialog left showing and a finishing picker show that the pick went through despite
        // the failed ad.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void pickersApplyTheBackgroundWhenALoadedAdFailsToShow() throws Exception {
        // Each picker must replace Const.background_view with a new bitmap, and its editor must
        // show exactly that bitmap.
        Bitmap first = Const.background_view;
        pickAsTheAdFailsToShow(ColorsView.class, inneroffbgActivity.class);
        assertNotSame(first, Const.background_view);
        assertSame(Const.background_view, bitmap(ColorsView.mBackground));
        first = Const.background_view;
        pickAsTheAdFailsToShow(landView.class, landoffbgActivity.class);
        assertNotSame(first, Const.background_view);
        assertSame(Const.background_view, bitmap(landView.mBackground));
    }

    @Test
    public void aRowRecycledToAnotherPictureOpensThatPictureBeforeItLoads() throws Exception {
        Robolectric.setupActivity(SplashActivity.class);
        Echo echo = Robolectric.buildActivity(Echo.class).setup().get();
        echo.findViewById(R.id.bgs).performClick();
        echooffbgActivity picker = next(echo, echooffbgActivity.class);
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        // top is the picture view of the first visible row.
        ImageView top = grid.getChildAt(0).findViewById(R.id.item_sticker);
        // The first row's picture arrives, cropped to its view (the placeholder is smaller).
        Host.waitFor(() -> bitmap(top).getHeight() == top.getHeight());
        // The first rows' holders are bound anew for the last rows; one is tapped before its
        // picture arrives.
        grid.scrollBy(0, 5000);
        // After the scroll, position 9, the last row, sits on a holder that first showed a top
        // row. Clicked before its picture loads, it must still set Const.background_view to
        // walls110 and finish the picker.
        grid.findViewHolderForAdapterPosition(9).itemView.performClick();
        assertTrue(picker.isFinishing());
        assertTrue(Const.background_view.sameAs(BitmapFactory.decodeResource(picker.getResources(), R.drawable.walls110)));
    }

    @Test
    public void touchOnPhotoSwitchesToPhotoOpacity() {
        Robolectric.buildActivity(landView.class).setup();
        // The background's opacity bar shows first; a DOWN on the photo must switch to the photo
        // bar and its label.
        assertEquals(View.VISIBLE, landView.mBgOpacityBar.getVisibility());
        touch(landView.mPhoto, MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(View.VISIBLE, landView.mPhotoOpacityBar.getVisibility());
        assertEquals(View.GONE, landView.mBgOpacityBar.getVisibility());
        assertEquals("Foto Opacity", landView.opacityname.getText().toString());
    }

    @Test
    public void lockedPhotoStaysStillYetATouchSelectsIt() {
        Robolectric.buildActivity(landView.class).setup();
        View photo = landView.mPhoto;
        landView.bgblur.performClick();
        landView.mPhotoLock.performClick();
        // One lock click sets Const.photolocked to 1; the second click below clears it.
        assertEquals(1, Const.photolocked);
        touch(photo, MotionEvent.ACTION_DOWN, 5, 5);
        // The move is (+20, +40) from the down point. While locked the translation stays 0, yet
        // the touch still selects the photo's opacity.
        touch(photo, MotionEvent.ACTION_MOVE, 25, 45);
        assertEquals(0f, photo.getTranslationX(), 0f);
        assertEquals(0f, photo.getTranslationY(), 0f);
        assertEquals("Foto Opacity", landView.opacityname.getText().toString());

        landView.mPhotoLock.performClick();
        touch(photo, MotionEvent.ACTION_DOWN, 5, 5);
        touch(photo, MotionEvent.ACTION_MOVE, 25, 45);
        // 25 - 5 = 20 and 45 - 5 = 40, so the unlocked photo follows the finger exactly.
        assertEquals(20f, photo.getTranslationX(), 0.01f);
        assertEquals(40f, photo.getTranslationY(), 0.01f);
    }

    @Test
    public void barsSetOpacityAndBlurUntilAColourReplacesThePicture() {
        landView editor = Robolectric.buildActivity(landView.class).setup().get();
        landView.mPhotoOpacityBar.setProgress(40);
        // Progress 40 gives alpha 0.4, while the background stays at 1 until its own bar moves; 70
        // then gives 0.7.
        assertEquals(0.4f, landView.mPhoto.getAlpha(), 0.001f);
        assertEquals(1f, landView.mBackground.getAlpha(), 0f);
        landView.mBgOpacityBar.setProgress(70);
        assertEquals(0.7f, landView.mBackground.getAlpha(), 0.001f);

        // Left half black, right half white: the blur greys the edge between them.
        Const.background_view.eraseColor(Color.BLACK);
        // Columns 40 to 79 are white and 0 to 39 black, so the only edge is at x = 40.
        for (int x = 40; x < 80; x++) {
            for (int y = 0; y < 50; y++) {
                Const.background_view.setPixel(x, y, Color.WHITE);
            }
        }
        landView.bgblur.performClick();
        assertEquals(View.VISIBLE, landView.mBlurBar.getVisibility());
        landView.mBlurBar.setProgress(4);
        // Pixel (40, 10) sits on the edge and must come out grey, while column 0, far from the
        // edge, must stay black.
        int edge = bitmap(landView.mBackground).getPixel(40, 10);
        assertTrue(Color.red(edge) > 0 && Color.red(edge) < 255);
        assertEquals(Color.BLACK, bitmap(landView.mBackground).getPixel(0, 10));

        // A plain colour has nothing to blur: its bar goes with the picture.
        editor.findViewById(R.id.colorbg).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The short idle lets work posted by the colour confirm run before the bars are checked.
        Host.idle(10);
        assertTrue(landView.colorclick);
        assertEquals(View.GONE, landView.mBlurBar.getVisibility());
        assertEquals(View.VISIBLE, landView.mBgOpacityBar.getVisibility());
    }

    @Test
    public void saveComposesTheFrameEditorIntoEffects() {
        // Const.frame gets the 80x50 bitmap so ColorsView1 has a frame to show.
        Const.frame = Const.background_view;
        ColorsView1 editor = Robolectric.buildActivity(ColorsView1.class).setup().get();
        View all = editor.findViewById(R.id.relAllDraw);
        editor.findViewById(R.id.save).performClick();
        // Save must make Const.effectsimg the same size as relAllDraw and then start Effects.
        assertEquals(all.getWidth(), Const.effectsimg.getWidth());
        assertEquals(all.getHeight(), Const.effectsimg.getHeight());
        next(editor, Effects.class);
    }

    @Test
    public void leavingThePickerFromItsOnlineTabEndsTheReplaceMode() {
        ActivityController<landView> editor = Robolectric.buildActivity(landView.class).setup();
        editor.get().findViewById(R.id.bgs).performClick();
        landoffbgActivity picker = next(editor.get(), landoffbgActivity.class);
        picker.findViewById(R.id.on).performClick();
        // Opening the picker's online tab sets Const.inclick to 1.
        assertEquals(1, Const.inclick);
        // The editor is paused while the picker is on top. After back from the picker, resuming
        // the editor must bring inclick back to 0.
        editor.pause();
        picker.findViewById(R.id.imgBack).performClick();
        editor.resume();
        assertEquals(0, Const.inclick);
    }

    @Test
    public void mirrorOpensEchoWithTheUsersLatestPhoto() {
        // bmp_view gets a different bitmap, yet Echo must show Const.old_bitmap.
        Const.bmp_view = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mirror).performClick();
        Echo echo = next(main, Echo.class);
        assertSame(Const.old_bitmap, bitmap(echo.findViewById(R.id.img)));
    }
}
