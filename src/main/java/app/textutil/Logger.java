/*
 * Static logging entry point that takes a single message string.
 */
package app.textutil;

public class Logger {
    public static void log(String msg) {
    }
}
