/*
 * Robolectric tests of the online lists on the home screen's second page, run against the local
 * ApiServer, plus static helpers that FavoriteTest and SearchTest reuse. The helpers build the
 * home screen on a chosen online tab, find fragments through nested fragment managers, reach a
 * row's view, and drive a gated tap in two ways: through an interstitial that fails to show, or by
 * destroying the activity before the item opens. The tests check paging from 10 to 12 rows, that a
 * tap opens landframes and raises the server's view count by one, the server's filter and order,
 * and the failure view whose retry reads cached rows from tbl_random.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.callbacks.CallbackWallpaper;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.databases.prefs.SharedPref;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.databases.sqlite.DBHelper;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.model.Wallpaper;
import com.PeldaTro.AnarkaliDress.Suits.ForWomen.rests.RestAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    /**
     * The filter clause the test queries send to leave gif pictures out.
     */
    static final String NO_GIFS = "g.image_extension != 'image/gif'";
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Static state shared with other tests; old_bitmap and frame are cleared so the landscape
        // test's checks only see values set during this run.
        Const.inclick = 0;
        Const.Adcount = 0;
        Const.old_bitmap = null;
        Const.frame = null;
        // Every test talks to a fresh server, which tearDown stops.
        server = Host.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Lays out an activity's window so pagers create their pages and lists their rows. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact 1080×1920 specs give the window a fixed size; the short idle then lets pagers and
        // lists act on the new layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Host.idle(10);
    }

    /** The first fragment of exactly this class, searched through the nested fragment managers. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Depth first: each fragment is tested before its children. The match uses getClass() ==
        // type, so subclasses are not returned, and null comes back when nothing matches.
        for (Fragment f : fm.getFragments()) {
            if (f.getClass() == type) {
                return (T) f;
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The home screen on its online tab, showing the given online tab page. */
    static MainActivity onlineTab(int page) {
        // Page 1 of the outer pager holds MainTab3, whose own pager then switches to the requested
        // online tab; the idles let each pager create its fragments.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        Host.idle(100);
        ((ViewPager) find(main.getSupportFragmentManager(), MainTab3.class).getView().findViewById(R.id.pager))
                .setCurrentItem(page, false);
        Host.idle(100);
        return main;
    }

    static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    static View row(RecyclerView rv, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // idle after loading before using this.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private int views(String imageId) throws Exception {
        // Asks the server for page 1 of up to 20 category "3" pictures, most viewed first. If the
        // id is not on that page, it throws an AssertionError naming the id.
        CallbackWallpaper all = RestAdapter.createAPI(new SharedPref(RuntimeEnvironment.getApplication()).getBaseUrl())
                .getCategoryDetails(1, 20, "3", NO_GIFS, "ORDER BY g.view_count DESC", "app").execute().body();
        for (Wallpaper w : all.posts) {
            if (w.image_id.equals(imageId)) {
                return w.views;
            }
        }
        throw new AssertionError(imageId);
    }

    @Test
    public void landscapeFramesPageLoadMoreAndTapOpensFrame() throws Exception {
        MainActivity main = onlineTab(2);
        FragmentOnlinelf fragment = find(main.getSupportFragmentManager(), FragmentOnlinelf.class);
        RecyclerView rv = list(fragment);
        // The first page must hold exactly 10 rows, all from category "3".
        Host.waitFor(() -> fragment.items.size() == 10);
        Host.idle(500);
        assertEquals(10, rv.getAdapter().getItemCount());
        for (Wallpaper w : fragment.items) {
            assertEquals("3", w.category_id);
        }
        // Scrolling far past the end makes the list load its next page. The wait needs 12 rows in
        // total and no null entry left in items.
        rv.scrollBy(0, 5000);
        Host.waitFor(() -> fragment.items.size() == 12 && !fragment.items.contains(null));

        rv.scrollBy(0, -5000);
        Host.idle(100);
        Wallpaper tapped = fragment.items.get(0);
        // The server's count is read before the tap so the increase can be checked afterwards.
        int before = views(tapped.image_id);
        // The editor's img view is expected to show exactly this bitmap.
        Const.old_bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        row(rv, 0, R.id.lyt_parent).performClick();
        Host.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(landframes.class.getName(), next.getComponent().getClassName());
        // Polls the server until the count has risen by one; checked exceptions are wrapped
        // because a BooleanSupplier cannot throw them.
        Host.waitFor(() -> {
            try {
                return views(tapped.image_id) == before + 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertNotNull(Const.frame);
        landframes editor = Robolectric.buildActivity(landframes.class, next).setup().get();
        // The editor must hold the very bitmaps in Const, not copies, which assertSame checks.
        assertSame(Const.frame, EditorTest.bitmap(landframes.mFrame));
        assertSame(Const.old_bitmap, EditorTest.bitmap(editor.findViewById(R.id.img)));
    }

    /** A gated tap (the first) on the row while the screen's loaded ad fails to show: the item opens. */
    static Intent tapWithAdThatFailsToShow(Activity activity, Object screen, View row) throws Exception {
        // Adcount is reset so this tap counts as the first, which is gated.
        Const.Adcount = 0;
        Host.giveAdThatFailsToShow(screen);
        row.performClick();
        Host.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The loading dialog must be closed once the item opens.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A gated tap on the row, then the activity goes before the loading dialog's 700 ms: nothing opens. */
    static void tapAndLeave(Activity activity, View row) {
        Const.Adcount = 0;
        // The idle of 100 ms stays short of the loading dialog's 700 ms, so the activity is still
        // waiting when it is destroyed.
        row.performClick();
        Host.idle(100);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause, stop, destroy in the order Android uses when an activity goes away.
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnDestroy(activity);
        // 1000 ms passes the 700 ms delay, so a start that ignored the destroyed activity would
        // show up here.
        Host.idle(1000);
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void gatedTapOpensWhenTheAdFailsToShowAndNotAfterLeaving() throws Exception {
        MainActivity main = onlineTab(2);
        FragmentOnlinelf fragment = find(main.getSupportFragmentManager(), FragmentOnlinelf.class);
        Host.waitFor(() -> fragment.items.size() == 10);
        Host.idle(100);
        assertEquals(landframes.class.getName(), tapWithAdThatFailsToShow(main, fragment,
                row(list(fragment), 0, R.id.lyt_parent)).getComponent().getClassName());
        tapAndLeave(main, row(list(fragment), 0, R.id.lyt_parent));
    }

    @Test
    public void serverAppliesFilterAndOrder() throws Exception {
        String base = new SharedPref(RuntimeEnvironment.getApplication()).getBaseUrl();
        // Category "1" holds 12 pictures and one gif, which the lists' filter leaves out.
        assertEquals(13, RestAdapter.createAPI(base).getCategoryDetails(1, 10, "1", "1 = 1", "ORDER BY RAND()", "a")
                .execute().body().count_total);
        CallbackWallpaper random = RestAdapter.createAPI(base).getCategoryDetails(2, 10, "1", NO_GIFS, "ORDER BY RAND()", "a")
                .execute().body();
        // With the gif filtered out, 12 remain; page 2 at 10 per page holds the last 2.
        assertEquals(12, random.count_total);
        assertEquals(2, random.posts.size());
        // The featured order extends the filter: 4 of the 12 are featured, newest first.
        CallbackWallpaper featured = RestAdapter.createAPI(base).getCategoryDetails(1, 10, "1", NO_GIFS,
                "AND g.featured = 'yes' ORDER BY g.last_update DESC", "a").execute().body();
        assertEquals(4, featured.count_total);
        assertEquals("Rose Landscape Bg 12", featured.posts.get(0).image_name);
        assertEquals("Rose Landscape Bg 3", featured.posts.get(3).image_name);
    }

    @Test
    public void serverDownShowsFailedViewThenCachedRowsOnRetry() throws Exception {
        // No server listens on port 1, so the list's request fails.
        Host.pointAt("http://localhost:1");
        MainActivity main = onlineTab(2);
        FragmentOnlinelf fragment = find(main.getSupportFragmentManager(), FragmentOnlinelf.class);
        View failed = fragment.getView().findViewById(R.id.lyt_failed);
        Host.waitFor(() -> failed.getVisibility() == View.VISIBLE);
        // While the failed view shows, the list is hidden.
        assertEquals(View.GONE, list(fragment).getVisibility());

        // The order of the online lists ("ORDER BY RAND()") reads tbl_random.
        ContentValues row = new ContentValues();
        row.put("image_id", "900");
        row.put("image_name", "Cached Frame");
        row.put("image_upload", "lf.png");
        row.put("type", "upload");
        row.put("category_id", "3");
        // A row written straight into tbl_random, which is what the retry should find.
        new DBHelper(main).getWritableDatabase().insert("tbl_random", null, row);
        fragment.getView().findViewById(R.id.failed_retry).performClick();
        // After retry, the list holds only the cached row, the failed view is hidden and the list
        // shows again.
        Host.waitFor(() -> fragment.items.size() == 1);
        assertEquals("Cached Frame", fragment.items.get(0).image_name);
        assertEquals(View.GONE, failed.getVisibility());
        assertEquals(View.VISIBLE, list(fragment).getVisibility());
    }
}
