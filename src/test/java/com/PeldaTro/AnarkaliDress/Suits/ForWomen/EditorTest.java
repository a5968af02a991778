package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    @Before
    public void setUp() {
        Const.inclick = 0;
        Const.Adcount = 0;
        Const.plockked = 0;
        Const.Effects = null;
        Const.old_bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        Const.old_bitmap.eraseColor(Color.BLUE);
    }

    private static Bitmap shown() {
        return ((BitmapDrawable) landView.mBenzImage.getDrawable()).getBitmap();
    }

    /** Taps a grid row once its picture has loaded (the adapters tag a row only then). */
    private static void tap(Activity host, RecyclerView grid, int position) throws InterruptedException {
        OnlineTest.layout(host);
        View row = grid.findViewHolderForAdapterPosition(position).itemView;
        Host.waitFor(() -> row.getTag() != null);
        row.performClick();
        Host.idle(1000);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void bundledBackgroundOpensLandViewAndItsPickerReplacesIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OnlineTest.layout(main);
        Tab2 tab = OnlineTest.find(main.getSupportFragmentManager(), Tab2.class);
        tap(main, tab.getView().findViewById(R.id.onrecycler_view3), 0);
        landView editor = next(main, landView.class);
        Bitmap first = shown();
        assertSame(Const.background_view, first);
        assertSame(Const.old_bitmap, ((BitmapDrawable) landView.mBenzImg1.getDrawable()).getBitmap());

        editor.findViewById(R.id.bgs).performClick();
        landoffbgActivity picker = next(editor, landoffbgActivity.class);
        tap(picker, picker.findViewById(R.id.onrecycler_view1), 1);
        assertNotSame(first, shown());
        assertSame(Const.background_view, shown());
        assertTrue(!first.sameAs(shown()));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void touchOnPhotoSwitchesToPhotoOpacity() {
        Const.bmp_view = Const.old_bitmap;
        Const.background_view = Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888);
        Robolectric.buildActivity(landView.class).setup();
        assertEquals(View.VISIBLE, landView.mBenzfadebar.getVisibility());
        landView.mBenzImg1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, landView.mBenzimgfadebar.getVisibility());
        assertEquals(View.GONE, landView.mBenzfadebar.getVisibility());
        assertEquals("Foto Opacity", landView.opacityname.getText().toString());
    }
}
