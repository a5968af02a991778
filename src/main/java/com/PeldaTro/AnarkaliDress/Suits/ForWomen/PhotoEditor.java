package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

import android.content.Context;

/**
 * The editor over a PhotoEditorView. Effects adds no views to it, so its listener is never called.
 */
public class PhotoEditor {

    public void setOnPhotoEditorListener(OnPhotoEditorListener onPhotoEditorListener) {
    }

    public static class Builder {

        public Builder(Context context, PhotoEditorView photoEditorView) {
        }

        public Builder setPinchTextScalable(boolean textPinchZoomable) {
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor();
        }
    }
}
