/*
 * Builds the Retrofit client for ApiInterface and fetches pictures as Bitmaps. createAPI appends
 * /api/v1/ to the given base and uses an OkHttp client with fixed timeouts and no cache. getBitmap
 * runs each download on a new thread, blocks the caller until it ends and rethrows the download's
 * own exception.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen.rests;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.URL;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {

    public static ApiInterface createAPI(String baseURL) {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // The timeouts are 5 seconds to connect, 10 to write and 30 to read, and cache(null)
        // leaves responses uncached.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(5L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .cache(null)
                .build();

        // The appended path ends in a slash, which Retrofit's baseUrl requires; a base that
        // already ends in a slash yields a doubled slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL + "/api/v1/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
        // Retrofit returns a proxy of ApiInterface whose calls go through httpClient and are
        // parsed by Gson.
        return retrofit.create(ApiInterface.class);
    }

    /**
     * Downloads and decodes the picture at url on a worker thread, as the main thread may not use
     * the network, and waits for it. Null if the data is no picture.
     */
    public static Bitmap getBitmap(URL url) throws IOException {
        // Try-with-resources closes the stream even when decoding throws.
        FutureTask<Bitmap> download = new FutureTask<>(() -> {
            try (InputStream input = url.openConnection().getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        });
        new Thread(download).start();
        try {
            // get waits with no time limit of its own.
            return download.get();
        } catch (ExecutionException e) {
            // ExecutionException wraps whatever the task threw, so it is unwrapped here and
            // callers see the original IOException.
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            // Errors raised during decoding, such as OutOfMemoryError, are rethrown unchanged.
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            // The task's only checked exception is IOException, so any other cause is unchecked
            // and this cast holds.
            throw (RuntimeException) e.getCause();
        } catch (InterruptedException e) {
            // cancel(true) interrupts the worker, and setting the flag again keeps the
            // interruption visible to the caller, while InterruptedIOException fits the
            // IOException signature.
            download.cancel(true);
            Thread.currentThread().interrupt();
            throw new InterruptedIOException();
        }
    }

}
