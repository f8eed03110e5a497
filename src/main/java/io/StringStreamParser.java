/*
 * Reads a stream to its end as text in the given charset, UTF-8 by default, and returns it as one
 * string; the reader, and with it the stream, is closed even when reading fails.
 */
package io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class StringStreamParser implements StreamParser<String> {
    private final String charset;

    public StringStreamParser() {
        this("UTF-8");
    }

    public StringStreamParser(String charset) {
        this.charset = charset;
    }

    @Override
    public final String parse(InputStream stream) throws IOException {
        BufferedReader reader = null;
        StringBuilder content = new StringBuilder();

        String line;
        try {
            reader = new BufferedReader(new InputStreamReader(stream, this.charset));

            // readLine drops line breaks, so "a\nb" yields "ab".
            while((line = reader.readLine()) != null) {
                content.append(line);
            }
        } finally {
            if (reader != null) {
                reader.close();
            }

        }
        return content.toString();
    }
}
