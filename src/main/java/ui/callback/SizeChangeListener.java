/*
 * Single-method callback receiving a new width and height as ints.
 */
package ui.callback;

public interface SizeChangeListener {

    void onSizeChanged(int width, int height);

}
