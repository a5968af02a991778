/*
 * Stacks two full-size, FIT_CENTER children: an ImageView holding the unfiltered bitmap and, added
 * after it and so drawn above it, a CGE ImageGLSurfaceView given the same bitmap. Filter and
 * intensity calls reach only the GL view, and the filtered result is read back from it through a
 * callback.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * The picture being edited: the source image, with the GL surface showing it filtered on top.
 */
public class PhotoEditorView extends FrameLayout {

    private ImageView imgSource;
    private ImageGLSurfaceView glSurfaceView;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imgSource = new ImageView(context);
        imgSource.setScaleType(ImageView.ScaleType.FIT_CENTER);
        glSurfaceView = new ImageGLSurfaceView(context);
        glSurfaceView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imgSource, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(glSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageSource(Bitmap bitmap) {
        // Both children get the same bitmap, so getCurrentBitmap returns the picture the GL view
        // is filtering.
        imgSource.setImageBitmap(bitmap);
        glSurfaceView.setImageBitmap(bitmap);
    }

    // The source image, without the filter.
    public Bitmap getCurrentBitmap() {
        // The cast holds while the drawable came from setImageBitmap; before any image is set,
        // getDrawable returns null.
        return ((BitmapDrawable) imgSource.getDrawable()).getBitmap();
    }

    public void setFilterEffect(String config) {
        // Replaces the GL view's current filter with this config; the ImageView below is
        // unchanged.
        glSurfaceView.setFilterWithConfig(config);
    }

    public void setFilterIntensity(float intensity) {
        glSurfaceView.setFilterIntensity(intensity);
    }

    public ImageGLSurfaceView getGLSurfaceView() {
        return glSurfaceView;
    }

    public void saveGLSurfaceViewAsBitmap(ImageGLSurfaceView.QueryResultBitmapCallback callback) {
        // The bitmap arrives later through callback instead of being returned.
        glSurfaceView.getResultBitmap(callback);
    }
}
