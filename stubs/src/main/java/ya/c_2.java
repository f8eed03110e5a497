// Stands for com.google.gson.stream.JsonWriter (shrunk name); hands each call on to Gson's writer.
package ya;

import java.io.IOException;

public final class c_2 {
    private final com.google.gson.stream.JsonWriter writer;

    public c_2(com.google.gson.stream.JsonWriter writer) {
        this.writer = writer;
    }

    /** value(Number) */
    public c_2 g0(Number value) {
        try {
            writer.value(value);
            return this;
        } catch (IOException e) {
            throw Sneaky.<RuntimeException>rethrow(e);
        }
    }

    /** value(Boolean) */
    public c_2 f0(Boolean value) {
        try {
            writer.value(value);
            return this;
        } catch (IOException e) {
            throw Sneaky.<RuntimeException>rethrow(e);
        }
    }
}
