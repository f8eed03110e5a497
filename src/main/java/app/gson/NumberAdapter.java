package app.gson;

import com.google.gson.w_2;

import ya.a_2;
import ya.b_2;
import ya.c_2;

/**
 * Reads numbers leniently: null and unparsable values become 0.
 */
public class NumberAdapter extends w_2<Number> {
    @Override
    public void d(c_2 writer, Number value) {
        writer.g0(value);
    }

    @Override
    public Number b(a_2 reader) {
        b_2 t = reader.c0();
        // A JSON null goes through reader.T() and becomes 0, never a null Number.
        if (t == ya.b_2.NULL) {
            reader.T();
            return 0;
        }

        try {
            return reader.A();
        } catch (NumberFormatException e) {
            // A value that fails to parse still goes through reader.X() before 0 is returned.
            reader.X();
        }
        return 0;
    }
}
