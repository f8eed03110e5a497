/*
 * Single-method callback receiving a boolean checked state when toggled.
 */
package ui.callback;

public interface BooleanListener {

    void onToggled(boolean isChecked);

}
