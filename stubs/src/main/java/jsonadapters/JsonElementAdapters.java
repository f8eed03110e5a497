// Stands for Gson's TypeAdapters (shrunk name): ADAPTER is TypeAdapters.JSON_ELEMENT, b reads and d writes.
package jsonadapters;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

import jsonstream.SyntaxError;

public final class JsonElementAdapters {
    public static final JsonElementAdapters ADAPTER = new JsonElementAdapters(TypeAdapters.JSON_ELEMENT);

    private final TypeAdapter<JsonElement> adapter;

    private JsonElementAdapters(TypeAdapter<JsonElement> adapter) {
        this.adapter = adapter;
    }

    public JsonElement b(JsonReader reader) throws IOException {
        try {
            return adapter.read(reader);
        } catch (MalformedJsonException e) {
            throw new SyntaxError(e.getMessage(), e);
        }
    }

    public void d(JsonWriter writer, JsonElement value) {
        try {
            adapter.write(writer, value);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
