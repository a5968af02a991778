/*
 * Robolectric tests of the two search screens against the local ApiServer. `searchAndTap` types a
 * word, waits for the exact number of results, checks that each result is in the expected category
 * and contains the word, then taps the first row and returns the intent it started. The tests
 * cover a portrait-background search opening ColorsView, clearing the text, suit search opening
 * CamActivity, a fast change of text keeping only the last text's results, and the gated-tap cases
 * shared with OnlineTest.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.model.Wallpaper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // The static selections in Const are cleared so the assertNotNull checks only pass when
        // this test's tap sets them.
        Const.inclick = 0;
        Const.suitval = 0;
        Const.Adcount = 0;
        Const.background_view = null;
        Const.Suit_view = null;
        server = Host.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Types the word and waits for the results; returns the tapped first result's next screen. */
    private static Intent searchAndTap(Search search, String word, int results, String category) throws Exception {
        ((EditText) search.findViewById(R.id.et_search)).setText(word);
        // The exact count is awaited. The name check lowercases each name but not the word, so
        // callers pass lowercase words.
        Host.waitFor(() -> search.items.size() == results);
        for (Wallpaper w : search.items) {
            assertEquals(category, w.category_id);
            assertTrue(w.image_name, w.image_name.toLowerCase().contains(word));
        }
        Host.idle(100);
        RecyclerView rv = search.findViewById(R.id.recyclerView);
        // Taps the first result; its screen may start after a delay, so the looper runs until a
        // start is recorded.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lyt_parent).performClick();
        Host.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        return shadowOf(search).getNextStartedActivity();
    }

    @Test
    public void portraitBgSearchOpensResultInColorsView() throws Exception {
        // The "Name" extra selects which kind of picture the screen searches; with "Portrait Bg"
        // the results are expected in category "2".
        Search search = Robolectric.buildActivity(Search.class,
                new Intent().putExtra("Name", "Portrait Bg")).setup().get();
        // "bg 1" names landscape and portrait backgrounds 1, 10, 11, 12; type 2 keeps the portrait ones.
        Intent next = searchAndTap(search, "bg 1", 4, "2");
        assertEquals(ColorsView.class.getName(), next.getComponent().getClassName());
        // The tap stores the chosen picture in Const.background_view before ColorsView opens.
        assertNotNull(Const.background_view);
        Robolectric.buildActivity(ColorsView.class, next).setup();
        // ColorsView must show that exact bitmap object, which assertSame checks.
        assertSame(Const.background_view, ((BitmapDrawable) ColorsView.mBackground.getDrawable()).getBitmap());
    }

    @Test
    public void emptyTextShowsNoItemView() throws Exception {
        // No extra is passed, so "rose" here is expected to give 10 results.
        Search search = Robolectric.buildActivity(Search.class).setup().get();
        EditText text = search.findViewById(R.id.et_search);
        text.setText("rose");
        Host.waitFor(() -> search.items.size() == 10);
        // Clearing the text must empty the results at once, with no looper run, showing the
        // no-item view and hiding the list.
        text.setText("");
        assertEquals(0, search.items.size());
        assertEquals(View.VISIBLE, search.findViewById(R.id.lyt_no_item).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void suitSearchOpensSuitInCamera() throws Exception {
        SuitSearch search = Robolectric.buildActivity(SuitSearch.class).setup().get();
        // Suit search yields 10 results in category "11", and tapping one stores Const.Suit_view
        // and opens CamActivity.
        Intent next = searchAndTap(search, "suit", 10, "11");
        assertEquals(CamActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(Const.Suit_view);
    }

    @Test
    public void typingOnShowsOnlyTheLastTextsResults() throws Exception {
        Search search = Robolectric.buildActivity(Search.class,
                new Intent().putExtra("Name", "Portrait Bg")).setup().get();
        EditText text = search.findViewById(R.id.et_search);
        text.setText("rose");
        // The text changes twice with no looper run between, so a reply for "rose" may still be on
        // its way.
        text.setText("bg 1");
        Host.waitFor(() -> search.items.size() >= 4);
        // Time for any further reply to arrive.
        Thread.sleep(500);
        Host.idle(100);
        assertEquals(4, search.items.size());
        for (Wallpaper w : search.items) {
            assertTrue(w.image_name, w.image_name.toLowerCase().contains("bg 1"));
        }
    }

    @Test
    public void gatedTapOpensWhenTheAdFailsToShowAndNotAfterLeaving() throws Exception {
        Search search = Robolectric.buildActivity(Search.class,
                new Intent().putExtra("Name", "Portrait Bg")).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("bg 1");
        Host.waitFor(() -> search.items.size() == 4);
        Host.idle(100);
        RecyclerView rv = search.findViewById(R.id.recyclerView);
        // Search passes itself as the screen, since its own mInterstitialAd gates the tap.
        assertEquals(ColorsView.class.getName(), OnlineTest.tapWithAdThatFailsToShow(search, search,
                OnlineTest.row(rv, 0, R.id.lyt_parent)).getComponent().getClassName());
        OnlineTest.tapAndLeave(search, OnlineTest.row(rv, 0, R.id.lyt_parent));
    }
}
