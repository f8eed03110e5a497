package app.gson;

import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads numbers leniently: null and unparsable values become 0.
 */
public class NumberAdapter extends TypeAdapter<Number> {
    @Override
    public void write(JsonWriter writer, Number value) throws IOException {
        writer.value(value);
    }

    @Override
    public Number read(JsonReader reader) throws IOException {
        JsonToken t = reader.peek();
        // A JSON null goes through reader.nextNull() and becomes 0, never a null Number.
        if (t == JsonToken.NULL) {
            reader.nextNull();
            return 0;
        }

        try {
            return reader.nextInt();
        } catch (NumberFormatException e) {
            // A value that fails to parse still goes through reader.nextString() before 0 is returned.
            reader.nextString();
        }
        return 0;
    }
}
