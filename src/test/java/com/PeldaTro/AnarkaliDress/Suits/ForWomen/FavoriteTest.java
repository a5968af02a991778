/*
 * Robolectric tests of the favorites flow against the local ApiServer, which Host.startServer
 * starts on a free port before each test. The first test likes the first landscape-frame row on
 * the online list, opens Favorite from the home screen's star (MainActivity.fav), and finds the
 * frame only in the matching tab. It then opens the frame and unlikes it there. The second test
 * writes a favorite straight into the database and checks gated taps through the helpers in
 * OnlineTest. Each test resets the static counters in Const first, because they outlive a single
 * test.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.databases.sqlite.DBHelper;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.model.Wallpaper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // inclick and Adcount are static, so a value left by another test would change whether the
        // next tap is gated.
        Const.inclick = 0;
        Const.Adcount = 0;
        server = Host.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // Stopping the server frees its port for the next test's server.
        server.stop();
    }

    @Test
    public void likedFrameShowsInItsTabOpensAndUnlikes() throws Exception {
        MainActivity main = OnlineTest.onlineTab(2);
        FragmentOnlinelf online = OnlineTest.find(main.getSupportFragmentManager(), FragmentOnlinelf.class);
        // Waits for the first page of 10 rows, then idles so the RecyclerView binds them before
        // row 0 is clicked.
        Host.waitFor(() -> online.items.size() == 10);
        Host.idle(100);
        Wallpaper liked = online.items.get(0);
        // The heart on row 0 stores the frame as a favorite; the star on the home screen must then
        // show as liked.
        OnlineTest.row(OnlineTest.list(online), 0, R.id.button_wall_fav).performClick();
        assertTrue(MainActivity.fav.isLiked());

        // The home screen's star opens Favorite; the frame is in the landscape-frame tab only.
        MainActivity.fav.performClick();
        // Favorite is built from the intent the star click started.
        Favorite favorite = Robolectric.buildActivity(Favorite.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        Host.idle(100);
        // The first tab holds no entries, since the liked item is a landscape frame.
        assertEquals(0, OnlineTest.find(favorite.getSupportFragmentManager(), FragmentFavlb.class).items.size());
        ((ViewPager) favorite.findViewById(R.id.pager)).setCurrentItem(2, false);
        Host.idle(100);
        FragmentFavlf tab = OnlineTest.find(favorite.getSupportFragmentManager(), FragmentFavlf.class);
        assertEquals(liked.image_id, tab.items.get(0).image_id);
        // Exactly one favorite exists, and it is the row liked above.
        assertEquals(1, tab.items.size());

        RecyclerView rv = OnlineTest.list(tab);
        OnlineTest.row(rv, 0, R.id.lyt_parent).performClick();
        // The open may be delayed, so the looper runs until an activity start is recorded.
        Host.waitFor(() -> shadowOf(favorite).peekNextStartedActivity() != null);
        assertEquals(landframes.class.getName(),
                shadowOf(favorite).getNextStartedActivity().getComponent().getClassName());

        Host.idle(100);
        // Tapping the heart again removes the favorite, which empties the list, shows the no-item
        // view and clears the star.
        OnlineTest.row(rv, 0, R.id.button_wall_fav).performClick();
        Host.idle(100);
        assertEquals(0, tab.items.size());
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.lyt_no_item).getVisibility());
        assertFalse(MainActivity.fav.isLiked());
    }

    @Test
    public void gatedTapOpensWhenTheAdFailsToShowAndNotAfterLeaving() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        Wallpaper liked = new Wallpaper();
        liked.image_id = "1";
        liked.image_name = "Rose Landscape Bg 1";
        liked.image_upload = "lb.png";
        liked.type = "upload";
        liked.category_id = "1";
        // Seeds one landscape background straight into the favorites database, so no server
        // request or like tap is involved.
        new DBHelper(RuntimeEnvironment.getApplication()).addOneFavorite(liked);
        // Opened without extras, Favorite shows the FragmentFavlb tab that holds the seeded entry.
        Favorite favorite = Robolectric.buildActivity(Favorite.class).setup().get();
        Host.idle(100);
        FragmentFavlb tab = OnlineTest.find(favorite.getSupportFragmentManager(), FragmentFavlb.class);
        // With the ad failing to show, the gated tap still opens landView.
        assertEquals(landView.class.getName(), OnlineTest.tapWithAdThatFailsToShow(favorite, tab,
                OnlineTest.row(OnlineTest.list(tab), 0, R.id.lyt_parent)).getComponent().getClassName());
        Host.idle(100);
        // A second gated tap followed by leaving the screen must open nothing.
        OnlineTest.tapAndLeave(favorite, OnlineTest.row(OnlineTest.list(tab), 0, R.id.lyt_parent));
    }
}
