/*
 * Callback with no arguments and no result, usable as a lambda.
 */
package ui.callback;

public interface Action {

    void perform();

}
