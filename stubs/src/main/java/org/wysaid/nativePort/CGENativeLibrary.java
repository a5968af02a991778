// Stand-in for the CGE native GL filter renderer (org.wysaid): no GL filtering; a filtered image is the picture as given, and a "@blend" config's picture is fetched through the load-image callback.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {

    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    private static LoadImageCallback loadImageCallback;
    private static Object callbackArg;

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        callbackArg = arg;
    }

    // Each "@blend <mode> <picture> <intensity>" step asks the callback for its picture, then
    // hands it back; the result is a copy of bmp.
    public static Bitmap filterImage_MultipleEffects(Bitmap bmp, String config, float intensity) {
        if (config != null && loadImageCallback != null) {
            for (String step : config.split("@")) {
                String[] words = step.trim().split("\\s+");
                if (words.length > 2 && words[0].equals("blend")) {
                    Bitmap picture = loadImageCallback.loadImage(words[2], callbackArg);
                    if (picture != null) {
                        loadImageCallback.loadImageOK(picture, callbackArg);
                    }
                }
            }
        }
        return bmp.copy(Bitmap.Config.ARGB_8888, true);
    }
}
