/*
 * Callback for integer visibility changes and index changes, one method each.
 */
package app.callback2;

public interface ChangeListener {
	void onVisibilityChanged(int visibility);
	void onIndexChanged(int index);
}
