/*
 * Callbacks for views added to, removed from or changed in a photo editor, each with a count of
 * added views.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen;

public interface OnPhotoEditorListener {

    void onAddViewListener(ViewType viewType, int numberOfAddedViews);

    void onRemoveViewListener(ViewType viewType, int numberOfAddedViews);

    void onRemoveViewListener(int numberOfAddedViews);

    void onStartViewChangeListener(ViewType viewType);

    void onStopViewChangeListener(ViewType viewType);
}
