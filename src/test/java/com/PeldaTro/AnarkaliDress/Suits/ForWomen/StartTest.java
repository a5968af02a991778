/*
 * Robolectric tests of start-up and the exit prompt, each run against a fresh ApiServer. The first
 * test checks that the splash screen starts MainActivity at once without finishing, and that the
 * home screen's pager holds exactly MainTab2 and MainTab3. The second test presses back on the
 * home screen and checks the promotions dialog: three rows, the first opening a VIEW link, and a
 * button that closes the dialog while the activity stays open.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void splashReachesMainWithBothTabSets() throws Exception {
        // setupActivity runs create, start and resume; the next start is read with no looper run,
        // so MainActivity must be started during those steps.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The outer pager's adapter is MainTab2's MenuViewPagerAdapter, with MainTab2 at page 0
        // and MainTab3 at page 1.
        MainTab2.MenuViewPagerAdapter tabs = (MainTab2.MenuViewPagerAdapter) pager.getAdapter();
        assertTrue(tabs.getItem(0) instanceof MainTab2);
        assertTrue(tabs.getItem(1) instanceof MainTab3);
        // The static star field is set once the home screen is created.
        assertNotNull(MainActivity.fav);
    }

    @Test
    public void backShowsThePromotionsAndARowOpensItsLink() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Back is expected to show a promotions dialog instead of finishing.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // measure(0, 0) passes unspecified specs; the layout call that follows makes the list bind
        // its rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.moviename);
        assertEquals("Photo Frames", name.getText().toString());

        name.performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The link carries the row's name URL-encoded, with the space written as %20.
        assertTrue(link.getDataString().contains("photo%20frames"));

        // button2 must dismiss the dialog and leave the home screen running.
        dialog.findViewById(R.id.button2).performClick();
        assertTrue(!dialog.isShowing() && !main.isFinishing());
    }
}
