// Stands for Gson's JsonReader under its shrunk name: the real reader does the work.
package jsonstream;

import com.google.gson.stream.JsonReader;

import java.io.Reader;

public class TokenReader extends JsonReader {
    public TokenReader(Reader in) {
        super(in);
    }
}
