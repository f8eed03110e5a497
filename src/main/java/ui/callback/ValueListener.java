/*
 * Deprecated single-method callback passing a changed value as an untyped Object.
 */
package ui.callback;

@Deprecated
public interface ValueListener {

    void onValueChanged(Object value);

}
