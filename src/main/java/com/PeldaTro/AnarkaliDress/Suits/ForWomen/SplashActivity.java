package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher screen: opens MainActivity and stays beneath it, so spsh is not destroyed while
 * the app's screens show (bgs_ofline_applovinload checks it).
 */
public class SplashActivity extends AppCompatActivity {
    public static SplashActivity spsh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spsh = this;
        // The lists download a tapped picture on the main thread, which the app permits.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        setContentView(R.layout.activity_splash);
        startActivity(new Intent(this, MainActivity.class));
    }
}
