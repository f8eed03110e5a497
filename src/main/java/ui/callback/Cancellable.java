/*
 * Single no-argument cancel method, usable as a lambda target.
 */
package ui.callback;

public interface Cancellable {

    void cancel();

}
