// Stands for com.google.gson.TypeAdapter (shrunk name): its write and read hand on to d and b over the ya stand-ins.
package com.google.gson;

import java.io.IOException;

public abstract class w_2<T> extends TypeAdapter<T> {
    /** write */
    public abstract void d(ya.c_2 writer, T value) throws IOException;

    /** read */
    public abstract T b(ya.a_2 reader) throws IOException;

    @Override
    public final void write(com.google.gson.stream.JsonWriter out, T value) throws IOException {
        d(new ya.c_2(out), value);
    }

    @Override
    public final T read(com.google.gson.stream.JsonReader in) throws IOException {
        return b(new ya.a_2(in));
    }
}
