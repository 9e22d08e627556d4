package com.solvevia.photos.cartoonprismaeffects.Addednew;

import Qualaria.MyEffect;

/**
 * Callback interface for widgets to inform that the filter has changed.
 */
public interface ChangeFilterCallback {
    /**
     * Declare a new filter has been used.
     * @param effect. The new filter
     */
    void filterChanged(MyEffect effect);

    /**
     * For modifying a settings part of the effect and will request the view to re-renders itself
     */
    void requestRender();

}
