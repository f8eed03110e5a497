package app.gson2;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;

public final class JsonElementIo {

    /**
     * Reads the next JSON value from {@code reader} and returns it as a
     * {@link JsonElement}. Returns {@link JsonNull#INSTANCE} if {@code reader} is
     * at the end of the input.
     *
     * @throws JsonSyntaxException if the input is malformed.
     * @throws JsonIOException if there is an I/O error.
     */
    public static JsonElement readElement(JsonReader reader) {
        // empty stays true until peek() returns, so an EOFException before that means the input
        // held no value, while one thrown later means it ended partway through a value.
        boolean empty = true;
        try {
            reader.peek();
            empty = false;
            return TypeAdapters.JSON_ELEMENT.read(reader);
        } catch (EOFException e) {
            // An input that ends before any value reads as JSON null
            if (empty) {
                // Only a completely empty input maps to JSON null; a truncated value falls through
                // to the syntax error below.
                return JsonNull.INSTANCE;
            }
            throw new JsonSyntaxException(e);
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            // NumberFormatException is unchecked, so it is caught here separately and reported as
            // malformed input rather than escaping as a raw runtime exception.
            throw new JsonSyntaxException(e);
        }
    }

    /**
     * Writes the JSON representation of {@code src} to {@code writer}.
     */
    public static void writeElement(JsonElement src, JsonWriter writer) {
        try {
            TypeAdapters.JSON_ELEMENT.write(writer, src);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    /** Returns a {@link Writer} which appends all data to {@code appendable}. */
    public static Writer asWriter(final Appendable appendable) {
        // An existing Writer is returned as is, so its close and flush still take effect; any
        // other Appendable gets a wrapper whose close and flush do nothing.
        return appendable instanceof Writer ? (Writer) appendable : new AppendableWriter(appendable);
    }

    private static final class AppendableWriter extends Writer {

        /**
         * A {@link CharSequence} view of a replaceable {@code char} array.
         */
        static class CharSequenceBuffer implements CharSequence {
            /**
             * Replaced on every write and never cleared, so it keeps a reference to the caller's
             * array between calls; length covers the whole array, and the append range picks the
             * part.
             */
            char[] chars;

            @Override
            public char charAt(int i) {
                return chars[i];
            }

            @Override
            public int length() {
                return chars.length;
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return new String(chars, start, end - start);
            }
        }

        private final CharSequenceBuffer buffer = new CharSequenceBuffer();
        private final Appendable target;

        AppendableWriter(final Appendable target) {
            this.target = target;
        }

        @Override
        public void close() {
            // Do nothing
        }

        @Override
        public void flush() {
            // Do nothing
        }

        /**
         * Writes a portion of the given character buffer to the associated {@link Appendable}.
         *
         * <p>This implementation delegates to the underlying {@link Appendable#append(java.lang.CharSequence, int, int)}.
         */
        @Override
        public void write(final char[] cbuf, final int off, final int len) throws IOException {
            buffer.chars = cbuf;
            // append takes an exclusive end index, so off 2 and len 3 appends cbuf[2] through
            // cbuf[4].
            target.append(buffer, off, off + len);
        }

        /**
         * Appends a single character to the associated {@link Appendable}.
         *
         * <p>This implementation delegates to a corresponding {@code append} operation, such as {@link
         * Appendable#append}.
         */
        @Override
        public void write(final int c) throws IOException {
            // The int is narrowed to char, so only its low 16 bits are written, as
            // Writer.write(int) requires.
            target.append((char) c);
        }
    }
}
