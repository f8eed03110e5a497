/*
 * Contract for a player exposing its cover ImageView, TextureView, playing state, release, and a
 * replaceable VEEditor.
 */
package app.comment.ui;

import android.view.TextureView;
import android.widget.ImageView;

import media.editor.VEEditor;

public interface PlayWorkPlayer {
    ImageView getCover();

    boolean isPlaying();

    void release();

    VEEditor getVe();

    TextureView getTextureView();

    void setVe(VEEditor vEEditor);
}
