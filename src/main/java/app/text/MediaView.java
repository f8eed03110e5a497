/*
 * Contract for a media component exposing its View and lifecycle hooks.
 */
package app.text;

import android.view.View;

public interface MediaView {

    View getView();

    void onAttach();

    /**
     * Releases this view.
     */
    void release();

}
