// Stands for Gson's MalformedJsonException under its shrunk name (the real one is final): thrown for input that is not valid JSON.
package jsonstream;

import java.io.IOException;

public class SyntaxError extends IOException {
    public SyntaxError(String msg, Throwable cause) {
        super(msg, cause);
    }
}
