/*
 * Contract for turning a whole input stream into one value of type T.
 */
package io;

import java.io.IOException;
import java.io.InputStream;

public interface StreamParser<T> {
    T parse(InputStream stream) throws IOException;
}
