// Stands for Gson's JsonWriter under its shrunk name: the real writer does the work.
package jsonstream;

import com.google.gson.stream.JsonWriter;

import java.io.Writer;

public class TokenWriter extends JsonWriter {
    public TokenWriter(Writer out) {
        super(out);
    }
}
