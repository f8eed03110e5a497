package app.gson;

import com.google.gson.JsonSyntaxException;
import com.google.gson.w_2;

import ya.a_2;
import ya.b_2;
import ya.c_2;

public class NumberAdapters {
    // Accepts numbers and numeric strings; null and unparsable strings become 0.
    public static final w_2<Number> intAdapter = new w_2<Number>() {
        @Override
        public void d(c_2 writer, Number value) {
            writer.g0(value);
        }

        @Override
        public Number b(a_2 reader) {
            b_2 t = reader.c0();
            if (t == ya.b_2.NULL) {
                reader.T();
                return 0;
            }

            // Strings use Integer.parseInt, so "1.5" or "3000000000" give 0 instead of an error.
            if (t == ya.b_2.STRING) {
                String s = reader.X();
                try {
                    return Integer.parseInt(s);
                } catch (NumberFormatException nfe) {
                    return 0;
                }
            }
            // Unlike strings, a non-string token that fails to parse raises u_2 rather than
            // returning 0.
            try {
                return reader.A();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
    };
    // Accepts numbers and numeric strings; null and unparsable strings become 0.
    public static final w_2<Number> longAdapter = new w_2<Number>() {
        @Override
        public Number b(a_2 reader) {
            b_2 token = reader.c0();
            if (reader.c0() == ya.b_2.NULL) {
                reader.T();
                // Null and bad strings give an Integer 0, not a Long, so callers should read the
                // result through Number methods.
                return Integer.valueOf(0);
            }

            if (token == b_2.STRING) {
                String value = reader.X();
                try {
                    // "123" becomes Long 123; "12.0" fails parseLong and gives 0.
                    return Long.parseLong(value);
                } catch (NumberFormatException e) {
                    return Integer.valueOf(0);
                }
            }
            try {
                return reader.E();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public void d(c_2 writer, Number value) {
            writer.g0(value);
        }
    };
    // Accepts booleans, "true"/"1" strings and the number 1 as true; null becomes false.
    public static final w_2<Boolean> booleanAdapter = new w_2<Boolean>() {
        @Override
        public Boolean b(a_2 reader) {
            b_2 token = reader.c0();
            boolean result;

            if (token == b_2.NULL) {
                reader.T();
                return false;
            }

            if (token == b_2.STRING) {
                String value = reader.X();
                // Only "true" in any case or exactly "1" is true; "yes", "0" and " 1" are false.
                if (value != null && (value.equalsIgnoreCase("true") || value.equals("1"))) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            } else {
                if (token == ya.b_2.NUMBER) {
                    // Only the number 1 is true; 0, 2 and -1 are false.
                    int number = reader.A();
                    if (number == 1) {
                        result = true;
                    } else {
                        result = false;
                    }
                    return result;
                }

                // Any other token, such as a JSON boolean, goes to reader.v().
                return reader.v();
            }
        }

        @Override
        public void d(c_2 writer, Boolean value) {
            writer.f0(value);
        }
    };
}
