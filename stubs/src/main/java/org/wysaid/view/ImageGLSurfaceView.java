// Stand-in for the CGE native GL filter renderer (org.wysaid): the GL image view, here an ImageView that shows the picture as given and keeps the filter config and intensity.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import org.wysaid.nativePort.CGENativeLibrary;

public class ImageGLSurfaceView extends ImageView {

    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    private Bitmap image;
    private String filterConfig = "";
    private float filterIntensity = 1.0f;

    public ImageGLSurfaceView(Context context) {
        super(context);
    }

    @Override
    public void setImageBitmap(Bitmap bmp) {
        image = bmp;
        super.setImageBitmap(bmp);
    }

    // The GL view is a View: its setAlpha takes the view's alpha (0 hidden, 1 shown), not the image's.
    @Override
    public void setAlpha(int alpha) {
        setAlpha((float) alpha);
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
    }

    public String getFilterConfig() {
        return filterConfig;
    }

    public void setFilterIntensity(float intensity) {
        filterIntensity = intensity;
    }

    public float getFilterIntensity() {
        return filterIntensity;
    }

    // The rendered picture: the image through the kept config and intensity.
    public void getResultBitmap(QueryResultBitmapCallback callback) {
        callback.get(CGENativeLibrary.filterImage_MultipleEffects(image, filterConfig, filterIntensity));
    }
}
