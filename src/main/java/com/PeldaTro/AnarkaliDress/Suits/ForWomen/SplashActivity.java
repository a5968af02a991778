package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher screen: opens MainActivity and stays beneath it, so instance is not destroyed while
 * the app's screens show (bgs_ofline_applovinload checks it).
 */
public class SplashActivity extends AppCompatActivity {
    public static SplashActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_splash);
        startActivity(new Intent(this, MainActivity.class));
    }
}
