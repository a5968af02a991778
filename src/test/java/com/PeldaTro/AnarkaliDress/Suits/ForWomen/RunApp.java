/*
 * Starts the app against ApiServer on port 8080, goes from SplashActivity to MainActivity, and
 * prints the home screen's visible view tree to standard output. The loop of 40 rounds runs the
 * main looper for 200 ms each (8 s of looper time) and sleeps 50 ms of real time (2 s in all), so
 * server replies can arrive before the window is laid out at 1080×1920 and printed.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.ApiServer;

/**
 * Starts the app in its host: the server stand-in on port 8080 (the app's default setting), then
 * SplashActivity, which opens MainActivity; prints what the home screen shows. Run it with the
 * README's start command; `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(8080);
        // Points the app's saved base URL at the server's actual port.
        Host.pointAt("http://localhost:" + server.getPort());
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // MainActivity is built from the intent the splash screen started, with its extras.
        Intent main = shadowOf(splash).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        for (int i = 0; i < 40; i++) {
            Host.idle(200);
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(root, "");
        // Stopping the server here frees port 8080 for a later run.
        server.stop();
    }

    /**
     * Prints one line per visible view, indented two spaces per level, and skips invisible and
     * gone subtrees. It does not descend into a RecyclerView, so lists show as a single line with
     * their item count.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids above 0x00ffffff are looked up, because only resource ids carry a package byte;
        // ids from View.generateViewId stay at or below that value and have no entry name.
        String id = view.getId() > 0x00ffffff ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String items = view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                ? " items=" + ((RecyclerView) view).getAdapter().getItemCount() : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + items);
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
