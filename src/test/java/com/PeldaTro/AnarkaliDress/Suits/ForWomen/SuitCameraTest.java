/*
 * Robolectric tests that drive the suit try-on flow from the launcher through picking a bundled
 * suit, swiping between suits on the camera screen, capturing, and tracing a free-form cut-out
 * until the cut picture shows on the home screen. Before each test, setUp clears the static Const
 * fields the app classes share and starts an API server through Host, and tearDown stops it.
 * Helpers build synthetic touches (single points, a three-event horizontal fling, one- or
 * two-finger pinches), follow the activity a screen started, compare CamActivity.image3 with a
 * bundled drawable, and turn a view's drawing into Robolectric's canvas text. Other tests check
 * how the suit number wraps between 40 and 1, when a traced FreeCropView outline closes, how far a
 * pinch zooms it, and that ads which fail to show still let the next screen open.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SuitCameraTest {
    /**
     * Created fresh in setUp and kept only so tearDown can stop it after the same test.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // The Const fields are static and outlive a test, so they are reset here; otherwise a suit
        // number or bitmap left by an earlier test would change what the next one sees.
        Const.Suit_view = null;
        Const.suitval = 0;
        Const.old_bitmap = null;
        Const.Adcount = 0;
        server = Host.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric hands back the intent the activity last started and drops it from its queue;
        // if nothing was started this is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the same intent keeps its extras, and setup runs create, start and resume
        // before the activity is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Whether image3 shows the bundled suit number n. */
    private static boolean shows(int n) {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Builds a zero-padded resource name, so n = 2 looks up "suit02" and n = 40 looks up
        // "suit40", and then compares pixels with sameAs rather than comparing object identity.
        int id = res.getIdentifier(String.format("suit%02d", n), "drawable",
                RuntimeEnvironment.getApplication().getPackageName());
        return ((BitmapDrawable) CamActivity.image3.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(res, id));
    }

    /** A horizontal fling of dx pixels on the view. */
    private static void fling(View v, int dx) {
        long t = SystemClock.uptimeMillis();
        // DOWN at x = 300, MOVE halfway, UP at 300 + dx, 20 ms apart on one row: dx = 200 passes
        // 300, 400, 500, and dx = -200 passes 300, 200, 100.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300 + dx / 2, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300 + dx, 100, 0));
    }

    private static void touch(View v, int action, int x, int y) {
        // A single pointer at (x, y) with down time and event time both 0.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void pickSwipeCaptureAndCutOutBecomesThePhoto() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Grants the camera permission and registers camera "0" with the shadow CameraManager
        // before any screen starts, so the camera screen finds a permitted device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE))
                .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());

        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        MainActivity main = next(splash, MainActivity.class);
        main.findViewById(R.id.suits).performClick();
        offSuitActivity suits = next(main, offSuitActivity.class);
        OnlineTest.layout(suits);
        SuitTab tab = OnlineTest.find(suits.getSupportFragmentManager(), SuitTab.class);
        RecyclerView grid = tab.getView().findViewById(R.id.recycler_view);
        // Adapter position 1 is the second row, and the camera screen then shows suit 2, as the
        // first assertion below checks.
        View row = grid.findViewHolderForAdapterPosition(1).itemView;
        Host.waitFor(() -> row.getTag() != null);
        row.performClick();

        CamActivity cam = next(suits, CamActivity.class);
        // Idling the background handler's looper runs the work queued there before the image is
        // checked.
        shadowOf(cam.getMBackgroundHandler().getLooper()).idle();
        assertTrue(shows(2));
        // A rightward fling of 200 px moves from suit 2 on to suit 3.
        fling(CamActivity.image3, 200);
        assertTrue(shows(3));

        cam.findViewById(R.id.take_picture).performClick();
        shadowOf(cam.getMBackgroundHandler().getLooper()).idle();
        // Right after the capture, image2 is visible; the wait below has to pass before the
        // cut-out screen is started.
        assertEquals(View.VISIBLE, CamActivity.image2.getVisibility());
        Host.idle(2000);

        SuitEraseActivity erase = next(cam, SuitEraseActivity.class);
        // Back from the cut-out: the camera's preview shows again, not the shot.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(cam);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(cam);
        assertEquals(View.GONE, CamActivity.image2.getVisibility());
        // The first child of the container is the view that receives the traced outline.
        View crop = ((ViewGroup) erase.findViewById(R.id.relativeLayoutContainer)).getChildAt(0);
        // The outline runs around the square from 20 to 80 on both axes and ends at (21, 21), one
        // pixel from where it began.
        int[][] square = {{20, 20}, {50, 20}, {80, 20}, {80, 50}, {80, 80}, {50, 80}, {20, 80},
                {20, 60}, {20, 40}, {20, 30}, {21, 21}};
        touch(crop, MotionEvent.ACTION_DOWN, 20, 20);
        for (int[] p : square) {
            touch(crop, MotionEvent.ACTION_MOVE, p[0], p[1]);
        }
        touch(crop, MotionEvent.ACTION_UP, 21, 21);
        erase.findViewById(R.id.done).performClick();

        // 60 is 80 − 20, the traced square's side, so the finished cut-out is the outlined area.
        assertEquals(60, Const.old_bitmap.getWidth());
        assertEquals(60, Const.old_bitmap.getHeight());
        next(erase, MainActivity.class);
        assertEquals(View.VISIBLE, MainActivity.photoView.getVisibility());
    }

    @Test
    public void swipeWrapsFromFortyToOneAndBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CamActivity.class)
                .putExtra(CamActivity.EXTRA_SUIT, 40);
        CamActivity cam = Robolectric.buildActivity(CamActivity.class, intent).setup().get();
        // Starting at suit 40, a rightward fling wraps to 1 and a leftward one wraps back to 40.
        fling(CamActivity.image3, 200);
        assertEquals(1, (int) cam.getSuitNumber());
        assertTrue(shows(1));
        fling(CamActivity.image3, -200);
        assertEquals(40, (int) cam.getSuitNumber());
        assertTrue(shows(40));
    }

    @Test
    public void tracedPathClosesNearItsStartOrOnLiftAfterEnoughPoints() {
        Bitmap shot = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        FreeCropView view = new FreeCropView(RuntimeEnvironment.getApplication(), shot);
        // Nine moves: (100, 100), then x = 110 to 180 at y = 150.
        for (int x = 100; x <= 180; x += 10) {
            touch(view, MotionEvent.ACTION_MOVE, x, x == 100 ? 100 : 150);
        }
        // Within 2 px of the start, but only 9 points so far: the trace goes on.
        touch(view, MotionEvent.ACTION_MOVE, 101, 101);
        // 3 px off the start is not close.
        touch(view, MotionEvent.ACTION_MOVE, 103, 100);
        assertTrue(view.drawing);
        // Two px off in both x and y closes the trace, while 3 px off in x alone did not.
        touch(view, MotionEvent.ACTION_MOVE, 102, 98);
        assertFalse(view.drawing);
        // Eleven points were traced; closing adds a copy of the start (100, 100) as the twelfth
        // instead of (102, 98), and later moves add nothing.
        assertEquals(12, FreeCropView.points.size());
        assertEquals(new Point(100, 100), FreeCropView.points.get(11));
        touch(view, MotionEvent.ACTION_MOVE, 200, 200);
        assertEquals(12, FreeCropView.points.size());

        // Lifting far from the start closes the trace only with more than 12 points.
        view = new FreeCropView(RuntimeEnvironment.getApplication(), shot);
        for (int x = 10; x <= 120; x += 10) {
            touch(view, MotionEvent.ACTION_MOVE, x, 50);
        }
        // After twelve moves, lifting leaves the trace open.
        touch(view, MotionEvent.ACTION_UP, 120, 50);
        assertTrue(view.drawing);
        touch(view, MotionEvent.ACTION_MOVE, 130, 50);
        // The move to x = 130 makes thirteen points, so this lift closes the trace and the start
        // (10, 50) is added at index 13.
        touch(view, MotionEvent.ACTION_UP, 130, 50);
        assertFalse(view.drawing);
        assertEquals(new Point(10, 50), FreeCropView.points.get(13));
    }

    @Test
    public void onlineSuitGatedTapOpensWhenTheAdFailsToShowAndNotAfterLeaving() throws Exception {
        // The launcher screen, which the suit list's bundled tab reads, and its start of the home screen.
        shadowOf(Robolectric.setupActivity(SplashActivity.class)).getNextStartedActivity();
        // Clicking the on tab brings up the online suit list, whose items the test waits for
        // before tapping the first row.
        offSuitActivity suits = Robolectric.buildActivity(offSuitActivity.class).setup().get();
        suits.findViewById(R.id.on).performClick();
        OnlineTest.layout(suits);
        FragmentOnlinesuit1 online = OnlineTest.find(suits.getSupportFragmentManager(), FragmentOnlinesuit1.class);
        Host.waitFor(() -> online.items.size() > 0);
        Host.idle(100);
        // The helper's returned intent has to target the camera screen even though the ad failed
        // to show.
        assertEquals(CamActivity.class.getName(), OnlineTest.tapWithAdThatFailsToShow(suits, online,
                OnlineTest.row(OnlineTest.list(online), 0, R.id.lyt_parent)).getComponent().getClassName());
        OnlineTest.tapAndLeave(suits, OnlineTest.row(OnlineTest.list(online), 0, R.id.lyt_parent));
    }

    @Test
    public void adThatFailsToShowAfterCaptureStillOpensTheCutOut() throws Exception {
        CamActivity cam = Robolectric.buildActivity(CamActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CamActivity.class)).setup().get();
        Host.giveAdThatFailsToShow(cam);
        cam.findViewById(R.id.take_picture).performClick();
        // The dialog that appears on capture is kept so the end can check it was closed once the
        // cut-out screen started.
        Dialog capturing = ShadowDialog.getLatestDialog();
        Host.idle(2000);
        assertEquals(new ComponentName(cam, SuitEraseActivity.class),
                shadowOf(cam).getNextStartedActivity().getComponent());
        assertFalse(capturing.isShowing());
    }

    /** One or two fingers on a horizontal line through (200, 200), the first span / 2 left of it. */
    private static void fingers(View v, int action, int count, int span) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
        // Pointer 0 lands span / 2 left of x = 200 and pointer 1 the same distance right, so span
        // 200 puts them at 100 and 300.
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = 200 + (i == 0 ? -span : span) / 2f;
            at[i].y = 200;
        }
        // Precisions are 1, and device, edge flags, source and flags are all 0; times are 0, as in
        // touch.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** What the view draws, as Robolectric's canvas describes it. */
    private static String drawn(View v) {
        // The bitmap takes the view's size, and createBitmap throws on a zero width or height, so
        // the view must be laid out first.
        Canvas canvas = new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888));
        v.draw(canvas);
        // Robolectric's canvas records each draw call as text, which lets a test look for words
        // such as "scaled".
        return shadowOf(canvas).getDescription();
    }

    @Test
    public void closedOutlineIsFinishedAndPinchZoomsIt() {
        Bitmap shot = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        FreeCropView view = new FreeCropView(RuntimeEnvironment.getApplication(), shot);
        // Lays the view out at 400 by 400 so drawn has a size to work with.
        view.layout(0, 0, 400, 400);
        // Thirteen moves from x = 10 to 130, more than the twelve needed for a lift to close the
        // outline.
        for (int x = 10; x <= 130; x += 10) {
            touch(view, MotionEvent.ACTION_MOVE, x, 50);
        }
        assertFalse(view.isFinished());
        touch(view, MotionEvent.ACTION_UP, 130, 50);
        assertTrue(view.isFinished());

        // Each pinch spreads the fingers from 200 to 300 px; the gesture starts past the slop, at
        // 240 px, so it zooms by 300 / 240 = 1.25, and the second zooms on from the first.
        assertFalse(drawn(view).contains("scaled"));
        // Puts pointer index 1 into the action bits, so POINTER_DOWN and POINTER_UP refer to the
        // second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        for (int pinch = 0; pinch < 2; pinch++) {
            fingers(view, MotionEvent.ACTION_DOWN, 1, 200);
            fingers(view, MotionEvent.ACTION_POINTER_DOWN | second, 2, 200);
            for (int span = 220; span <= 300; span += 20) {
                fingers(view, MotionEvent.ACTION_MOVE, 2, span);
            }
            fingers(view, MotionEvent.ACTION_POINTER_UP | second, 2, 300);
            fingers(view, MotionEvent.ACTION_UP, 1, 300);
        }
        // Two pinches at 1.25 each make 1.25 × 1.25 = 1.5625, applied to the 300 by 300 shot.
        assertTrue(drawn(view).contains("Bitmap (300 x 300) scaled by (1.5625"));
    }
}
