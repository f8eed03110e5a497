/*
 * Little-endian byte decoding helpers for ints and 16-bit value arrays.
 */
package analytics;

public class ByteUtils {

    public static int readIntLE(byte[] buffer, int offset) {
        // Byte 0 is the least significant, so {0x01,0x02,0x03,0x04} gives 0x04030201; offset+3
        // must lie inside the array.
        return (buffer[offset + 3] & 0xff) << 24
                | (buffer[offset + 2] & 0xff) << 16
                | (buffer[offset + 1] & 0xff) << 8
                | (buffer[offset] & 0xff);
    }

    public static short[] bytesToShorts(byte[] bytes) {
        // Rounds up so an odd trailing byte gets its own slot: 5 bytes give 3 shorts, pairs
        // {0x34,0x12} give 0x1234.
        int sharpCount = (bytes.length + 1) / 2;
        short[] result = new short[sharpCount];
        for (int i = 0; i < bytes.length / 2; i++) {
            result[i] = (short) (bytes[2 * i] & 0xff | (bytes[2 * i + 1] & 0xff) << 8);
        }
        if (bytes.length % 2 != 0) {
            result[--sharpCount] = (short) (0x0000 | bytes[bytes.length - 1]);
        }
        return result;
    }
}
