/*
 * Hands out a HomeRepository through getDialogs to code that needs one.
 */
package app.provider;

public interface DialogProvider {
    HomeRepository getDialogs();
}
