/*
 * Holds three lenient Gson type adapters for int, long and boolean fields whose JSON may arrive as
 * numbers, strings or null. Each read peeks at the token type and picks a branch before consuming
 * the value. Writing passes the value straight to JsonWriter.
 */
package app.gson;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class NumberAdapters {
    // Accepts numbers and numeric strings; null and unparsable strings become 0.
    public static final TypeAdapter<Number> intAdapter = new TypeAdapter<Number>() {
        @Override
        public void write(JsonWriter writer, Number value) throws IOException {
            writer.value(value);
        }

        @Override
        public Number read(JsonReader reader) throws IOException {
            JsonToken t = reader.peek();
            if (t == JsonToken.NULL) {
                reader.nextNull();
                return 0;
            }

            // e.g. "42" gives 42 and "abc" gives 0.
            if (t == JsonToken.STRING) {
                String s = reader.nextString();
                try {
                    return Integer.parseInt(s);
                } catch (NumberFormatException nfe) {
                    return 0;
                }
            }
            // Unlike strings, a non-string token that fails to parse raises JsonSyntaxException rather than
            // returning 0.
            try {
                // e.g. a number token 3.5 fails nextInt with NumberFormatException and is rethrown
                // as JsonSyntaxException.
                return reader.nextInt();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
    };
    // Accepts numbers and numeric strings; null and unparsable strings become 0.
    public static final TypeAdapter<Number> longAdapter = new TypeAdapter<Number>() {
        @Override
        public Number read(JsonReader reader) throws IOException {
            JsonToken token = reader.peek();
            // Null and unparsable strings return Integer 0, not Long 0, so the runtime type of the
            // returned Number varies by branch.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return Integer.valueOf(0);
            }

            if (token == JsonToken.STRING) {
                String value = reader.nextString();
                try {
                    // e.g. "123" gives the Long 123.
                    return Long.parseLong(value);
                } catch (NumberFormatException e) {
                    return Integer.valueOf(0);
                }
            }
            try {
                return reader.nextLong();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public void write(JsonWriter writer, Number value) throws IOException {
            writer.value(value);
        }
    };
    // Accepts booleans, "true"/"1" strings and the number 1 as true; null becomes false.
    public static final TypeAdapter<Boolean> booleanAdapter = new TypeAdapter<Boolean>() {
        @Override
        public Boolean read(JsonReader reader) throws IOException {
            JsonToken token = reader.peek();
            boolean result;

            if (token == JsonToken.NULL) {
                reader.nextNull();
                return false;
            }

            if (token == JsonToken.STRING) {
                String value = reader.nextString();
                // Matches "true" in any case or exactly "1"; e.g. "TRUE" gives true, while "yes"
                // or "0" gives false.
                if (value != null && (value.equalsIgnoreCase("true") || value.equals("1"))) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            } else {
                if (token == JsonToken.NUMBER) {
                    // Only 1 is true, so 0 or 2 gives false; a non-integer such as 1.5 makes
                    // nextInt throw NumberFormatException, which is not caught here.
                    int number = reader.nextInt();
                    if (number == 1) {
                        result = true;
                    } else {
                        result = false;
                    }
                    return result;
                }

                // Any other token, such as a JSON boolean, goes to reader.nextBoolean().
                return reader.nextBoolean();
            }
        }

        @Override
        public void write(JsonWriter writer, Boolean value) throws IOException {
            writer.value(value);
        }
    };
}
