// Stands for com.google.gson.stream.JsonReader (shrunk name); hands each call on to Gson's reader.
package ya;

import java.io.IOException;

public final class a_2 {
    private final com.google.gson.stream.JsonReader reader;

    public a_2(com.google.gson.stream.JsonReader reader) {
        this.reader = reader;
    }

    /** peek */
    public b_2 c0() {
        try {
            return b_2.valueOf(reader.peek().name());
        } catch (IOException e) {
            throw Sneaky.<RuntimeException>rethrow(e);
        }
    }

    /** nextNull */
    public void T() {
        try {
            reader.nextNull();
        } catch (IOException e) {
            throw Sneaky.<RuntimeException>rethrow(e);
        }
    }

    /** nextString */
    public String X() {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw Sneaky.<RuntimeException>rethrow(e);
        }
    }

    /** nextInt */
    public int A() {
        try {
            return reader.nextInt();
        } catch (IOException e) {
            throw Sneaky.<RuntimeException>rethrow(e);
        }
    }

    /** nextLong */
    public long E() {
        try {
            return reader.nextLong();
        } catch (IOException e) {
            throw Sneaky.<RuntimeException>rethrow(e);
        }
    }

    /** nextBoolean */
    public boolean v() {
        try {
            return reader.nextBoolean();
        } catch (IOException e) {
            throw Sneaky.<RuntimeException>rethrow(e);
        }
    }
}
