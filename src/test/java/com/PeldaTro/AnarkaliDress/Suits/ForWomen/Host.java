package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.databases.prefs.SharedPref;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.ApiServer;

/**
 * The Robolectric host as the app meets it: the app's server setting points at the server stand-in
 * on this machine (surefire tells Retrofit and OkHttp that the VM is Android's, so replies arrive
 * on the main looper).
 */
public final class Host {

    private Host() {
    }

    /** Starts the server stand-in on a free port and points the app's setting at it. */
    public static ApiServer startServer() throws Exception {
        ApiServer server = ApiServer.start(0);
        pointAt("http://localhost:" + server.getPort());
        return server;
    }

    public static void pointAt(String baseUrl) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(SharedPref.PREFS, Context.MODE_PRIVATE).edit()
                .putString(SharedPref.BASE_URL, baseUrl).commit();
    }

    /** Runs the main looper, letting delayed posts and network replies arrive, until done. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Hands the screen (its mInterstitialAd) a loaded interstitial that fails to show: after
     * show, the ad service reports the failure to the screen's full-screen callback.
     */
    public static void giveAdThatFailsToShow(Object screen) throws Exception {
        for (Class<?> type = screen.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField("mInterstitialAd");
                field.setAccessible(true);
                field.set(screen, new InterstitialAd() {
                    @Override
                    public void show(Activity activity) {
                        new Handler(Looper.getMainLooper()).post(() ->
                                getFullScreenContentCallback().onAdFailedToShowFullScreenContent(new AdError()));
                    }
                });
                return;
            } catch (NoSuchFieldException e) {
                // declared by a superclass
            }
        }
    }
}
