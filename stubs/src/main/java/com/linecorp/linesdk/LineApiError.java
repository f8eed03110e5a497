// Stand-in for the LINE SDK's LineApiError.
package com.linecorp.linesdk;

/**
 * Holds only a message, while the LINE SDK's error also carries an HTTP response code.
 */
public final class LineApiError {
    private final String message;

    public LineApiError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LineApiError{message=" + message + "}";
    }
}
