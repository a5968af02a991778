/*
 * Robolectric tests for MainActivity's four tabs of bundled items. Tapping a row must open the
 * matching editor with the right frame or photo, even when a loaded ad fails to show. Destroying
 * the activity before the wait after a tap ends must start nothing. Scrolling a list to its end
 * must reveal only that tab's search button. setUp clears the shared Const state and starts an
 * ApiServer through Host before building MainActivity, and tearDown stops that server.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class BundledTest {
    private ApiServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Const.inclick = 0;
        Const.Adcount = 0;
        Const.old_bitmap = null;
        Const.bmp_view = null;
        Const.frame = null;
        Const.background_view = null;
        server = Host.startServer();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        OnlineTest.layout(main);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Finds the fragment of the given tab class in MainActivity's fragment manager and returns a
     * view by id from its layout; the cast to T is unchecked.
     */
    private <T extends View> T view(Class<? extends Fragment> tab, int id) {
        return OnlineTest.find(main.getSupportFragmentManager(), tab).getView().findViewById(id);
    }

    @Test
    public void frameTabsSetTheFrameAndOpenTheirFrameEditorWithThePhoto() throws Exception {
        // Tab4's first row is tapped with a 10x10 photo ready. landframes must show the frame
        // stored in Const.frame together with that same photo, and no background is set.
        Const.old_bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        EditorTest.tap(main, view(Tab4.class, R.id.onrecycler_view3), 0);
        landframes land = EditorTest.next(main, landframes.class);
        assertSame(Const.frame, EditorTest.bitmap(landframes.mFrame));
        assertSame(Const.old_bitmap, EditorTest.bitmap(land.findViewById(R.id.img)));
        assertNull(Const.background_view);

        // A new cut-out is the photo of the next frame.
        Const.old_bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Bitmap first = Const.frame;
        EditorTest.tap(main, view(Tab3.class, R.id.onrecycler_view3), 0);
        ColorsView1 portrait = EditorTest.next(main, ColorsView1.class);
        // Tab3 must store a different frame bitmap than Tab4 did, and the portrait frame editor
        // ColorsView1 must show it with the new photo.
        assertNotSame(first, Const.frame);
        assertSame(Const.frame, EditorTest.bitmap(ColorsView1.mFrame));
        assertSame(Const.old_bitmap, EditorTest.bitmap(portrait.findViewById(R.id.img)));
    }

    @Test
    public void aLoadedAdThatFailsToShowStillOpensTheTappedBackground() throws Exception {
        List<Class<? extends Fragment>> tabs = Arrays.asList(Tab1.class, Tab2.class);
        List<Class<? extends EditorActivity>> editors = Arrays.asList(ColorsView.class, landView.class);
        for (int i = 0; i < 2; i++) {
            // Adcount goes back to 0 before each round, so both tabs are tested from the same
            // count.
            Const.Adcount = 0;
            // Host gives the tab an ad that loads but fails to show. The row tap must still open
            // that tab's editor, and no dialog may stay up.
            Host.giveAdThatFailsToShow(OnlineTest.find(main.getSupportFragmentManager(), tabs.get(i)));
            EditorTest.tap(main, view(tabs.get(i), R.id.onrecycler_view3), 0);
            EditorTest.next(main, editors.get(i));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void closingTheTabsBeforeTheAdGateTimerEndsOpensNothing() {
        for (Class<? extends Fragment> tab : Arrays.asList(Tab1.class, Tab2.class)) {
            Const.Adcount = 0;
            RecyclerView rv = view(tab, R.id.onrecycler_view3);
            // These clicks go straight to the item views, without waiting for the bound tag that
            // EditorTest.tap waits for.
            rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        }
        // The activity is destroyed before the one second of idling, so work still pending from
        // the taps runs against a destroyed activity and must start nothing.
        controller.destroy();
        Host.idle(1000);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Scrolls a short list to one end, idling between steps as a fling would. */
    private static void scroll(RecyclerView rv, int dy) {
        // Takes at most 50 steps and stops as soon as the list cannot move further in dy's
        // direction; the 10 ms idle lets posted work run between steps.
        for (int i = 0; i < 50 && rv.canScrollVertically(dy); i++) {
            rv.scrollBy(0, dy);
            Host.idle(10);
        }
    }

    @Test
    public void eachTabsListEndShowsItsOwnSearchButtonForItsCategory() {
        List<Class<? extends Fragment>> tabs = Arrays.asList(Tab2.class, Tab1.class, Tab4.class, Tab3.class);
        // The names follow the order of tabs: Tab2 Landscape Bg, Tab1 Portrait Bg, Tab4 Landscape
        // Frames, Tab3 Portrait Frames. Each name must reach Search as its "Name" extra.
        String[] names = {"Landscape Bg", "Portrait Bg", "Landscape Frames", "Portrait Frames"};
        View[] buttons = new View[4];
        for (int i = 0; i < 4; i++) {
            buttons[i] = view(tabs.get(i), R.id.searchbtn);
        }
        for (int i = 0; i < 4; i++) {
            RecyclerView rv = view(tabs.get(i), R.id.onrecycler_view3);
            // A fixed 1080x600 size gives the list a bounded viewport with an end to scroll to.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 600);
            scroll(rv, 200);
            for (int j = 0; j < 4; j++) {
                // At the end of list i, only button i is visible; the message names both tabs so a
                // failing pair can be told apart.
                assertEquals(tabs.get(i) + " / " + tabs.get(j), i == j ? View.VISIBLE : View.GONE, buttons[j].getVisibility());
            }
            buttons[i].performClick();
            assertEquals(names[i], EditorTest.next(main, Search.class).getIntent().getStringExtra("Name"));
            scroll(rv, -200);
            // Scrolling back to the top must hide the tab's search button again.
            assertEquals(View.GONE, buttons[i].getVisibility());
        }
    }
}
