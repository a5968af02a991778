/*
 * Robolectric tests drive the Effects screen on a solid red 60×40 picture placed in
 * Const.effectsimg, then save it through a content resolver whose output stream for one images URI
 * is captured in `saved`. `item` lays out a filter or overlay list so its rows exist to be
 * clicked, and `assertSavedPicture` checks the recorded insert and decodes the captured bytes to
 * compare them with the source picture. The tests cover filter, intensity and compare, then
 * download on to the share screen and its chooser. They also cover saving from the back dialog,
 * saving when the interstitial fails to show, and loading overlay pictures.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
    /**
     * The screen under test, rebuilt by setUp before every test.
     */
    private Effects effects;
    /**
     * Receives the bytes the screen writes when it saves; setUp registers it only for the images
     * URI ending in "/1".
     */
    private final ByteArrayOutputStream saved = new ByteArrayOutputStream();

    @Before
    public void setUp() {
        // Cleared so the download tests wait for the screen to set it during this test; a bitmap
        // left by an earlier test would end that wait at once.
        Const.finalimg = null;
        // A uniform colour keeps the check simple: after the lossless PNG round trip, sameAs must
        // find every pixel unchanged.
        Const.effectsimg = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        Const.effectsimg.eraseColor(Color.RED);
        // Started as an editor's save starts it.
        effects = Robolectric.buildActivity(Effects.class,
                new Intent(RuntimeEnvironment.getApplication(), Effects.class)).setup().get();
        // Writes the screen makes by opening an output stream on this URI land in `saved`, which
        // assertSavedPicture decodes.
        shadowOf(effects.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
    }

    /**
     * Measures the list at exactly 1080×200 and lays it out; without a layout pass the
     * RecyclerView binds no rows and findViewHolderForAdapterPosition would return null.
     */
    private static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void assertSavedPicture() {
        // Only the first recorded insert is read, which in these tests is the save the test
        // triggered.
        ContentValues values = shadowOf(effects.getContentResolver()).getInsertStatements().get(0).getContentValues();
        // The media row must declare PNG and sit under the app's photo folder inside DCIM.
        assertEquals("image/png", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("DCIM/" + AppUtility.photodir, values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // Decodes all bytes written so far; an empty stream would give a null bitmap and fail on
        // the next line.
        Bitmap png = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        // sameAs compares size, config and every pixel, so the saved image must match the red
        // 60×40 source exactly.
        assertTrue(png.sameAs(Const.effectsimg));
    }

    @Test
    public void filterThenDownloadSavesAndShares() throws Exception {
        PhotoEditorView photo = effects.findViewById(R.id.iv_back_img);
        // Clicking the row at position 2 must set the GL view's filter config to the second column
        // of FILTERS row 2.
        item(effects.findViewById(R.id.recycler_view_filter), 2).performClick();
        assertEquals(FilterFileAsset.FILTERS[2][1], photo.getGLSurfaceView().getFilterConfig());
        ((SeekBar) effects.findViewById(R.id.seekbar_filter)).setProgress(30);
        // The expected intensity is the progress divided by 100 (30 gives 0.3), checked to within
        // 0.001.
        assertEquals(0.3f, photo.getGLSurfaceView().getFilterIntensity(), 0.001f);
        // Compare hides the effect layer while pressed and shows it again on release.
        View compare = effects.findViewById(R.id.image_view_compare_filter);
        // obtain takes down time, event time, action, x, y and meta state; the point (5, 5) lies
        // inside the compare view.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(0f, photo.getGLSurfaceView().getAlpha(), 0f);
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(1f, photo.getGLSurfaceView().getAlpha(), 0f);

        // The download runs asynchronously, so waitFor runs the main looper until the screen sets
        // Const.finalimg.
        effects.findViewById(R.id.dwlad).performClick();
        Host.waitFor(() -> Const.finalimg != null);
        assertSavedPicture();
        // After saving, the screen is expected to have reset the filter config to an empty string.
        assertEquals("", photo.getGLSurfaceView().getFilterConfig());

        Intent next = shadowOf(effects).getNextStartedActivity();
        assertEquals(share.class.getName(), next.getComponent().getClassName());
        // The share screen is built from the exact intent Effects started, so it sees the same
        // extras.
        share screen = Robolectric.buildActivity(share.class, next).setup().get();
        ImageView image = screen.findViewById(R.id.image);
        // assertSame checks identity: the share screen must show the very Bitmap held in
        // Const.finalimg.
        assertSame(Const.finalimg, ((BitmapDrawable) image.getDrawable()).getBitmap());
        assertTrue(Const.finalimg.sameAs(Const.effectsimg));

        screen.findViewById(R.id.shareBtn).performClick();
        // The share button is expected to start a chooser that wraps the real ACTION_SEND intent.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(screen.getContentResolver()).getInsertStatements();
        // The send intent's type must equal the MIME type of the newest insert, which is the row
        // the share screen wrote for the stream it shares.
        assertEquals(inserts.get(inserts.size() - 1).getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE), send.getType());
    }

    @Test
    public void backDialogSaveSavesAndCloses() {
        // Back opens a confirmation dialog; its R.id.button saves with no looper run in between,
        // since assertSavedPicture follows at once.
        effects.findViewById(R.id.back).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.button).performClick();
        assertSavedPicture();
        assertFalse(dialog.isShowing());
        // Saving from the dialog both dismisses it and finishes the screen.
        assertTrue(effects.isFinishing());
    }

    @Test
    public void adThatFailsToShowStillSaves() throws Exception {
        // Puts a loaded interstitial into mInterstitialAd whose show posts a show failure to the
        // screen's full-screen callback.
        Host.giveAdThatFailsToShow(effects);
        effects.findViewById(R.id.dwlad).performClick();
        // Taken right after the click, so this is the loading dialog shown before the ad.
        Dialog loading = ShadowDialog.getLatestDialog();
        Host.waitFor(() -> Const.finalimg != null);
        assertSavedPicture();
        // The loading dialog must be dismissed on the failure path as well.
        assertFalse(loading.isShowing());
    }

    @Test
    public void overlayPicturesLoadThroughEffectsCallback() {
        // The overlay button must reveal the overlay list.
        effects.findViewById(R.id.boverlay).performClick();
        RecyclerView list = effects.findViewById(R.id.recycler_view_overlay);
        assertEquals(View.VISIBLE, list.getVisibility());
        item(list, 1).performClick();
        PhotoEditorView photo = effects.findViewById(R.id.iv_back_img);
        // Picking overlay row 1 must load its config, the second column of OVERLAY_EFFECTS row 1.
        assertEquals(OverlayFileAsset.OVERLAY_EFFECTS[1][1], photo.getGLSurfaceView().getFilterConfig());
        for (String[] overlay : OverlayFileAsset.OVERLAY_EFFECTS) {
            // Every overlay config's third space-separated token must resolve to a bitmap through
            // the screen's loadImage callback; a config with fewer than three tokens would throw
            // here, and the assertion message names the failing config.
            assertNotNull(overlay[1], effects.mLoadImageCallback.loadImage(overlay[1].split(" ")[2], null));
        }
    }
}
