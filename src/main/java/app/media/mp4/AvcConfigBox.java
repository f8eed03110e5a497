/*
 * Scans a RandomAccessFile for the avcC tag, starting from a given offset, and reads the first SPS
 * and the first PPS that follow it. The constructor does both steps; if either fails, the arrays
 * stay empty, and the getters return copies.
 */
package app.media.mp4;

import android.util.Log;

import java.io.IOException;
import java.io.RandomAccessFile;

public class AvcConfigBox {
    private final String TAG = "StsdBox" ;
    private RandomAccessFile file;
    private long offset;
    private byte[] header = new byte[4];
    private int spsLength;
    private int ppsLength;
    private byte[] sps = new byte[0];
    private byte[] pps = new byte[0];

    public AvcConfigBox(RandomAccessFile file, long offset) {
        this.file = file;
        this.offset = offset;
        if (findAvcC()) {
            parseSpsPps();
        }
    }
    private boolean findAvcC() {

        try {
            file.seek(offset + 8);

            // Reads one byte at a time. On an 'a' it reads the next three bytes and returns true
            // only if they spell "vcC"; end of file returns false.
            while (true) { // avcC
                int temp = file.read();
                if (temp == 'a' || (char) temp == 'a') {
                    file.read(header, 0, 3);
                    if (header[0] == 'v' && header[1] == 'c' && header[2] == 'C') {
                        return true;
                    }
                } else if (temp == -1) {
                    Log.e(TAG, "xxxxxxxxxxxx");
                    return false;
                }
            }

        } catch (IOException e){
            return false;
        }
    }


    private boolean parseSpsPps() {
        try {
            // The file is positioned just after "avcC". Skipping 7 bytes (version, profile,
            // compatibility, level, length size, SPS count and the high byte of the 16-bit SPS
            // length) leaves the low length byte, so SPS lengths up to 255 are handled.
            file.skipBytes(7);
            spsLength = file.readByte() & 0xFF;
            sps = new byte[spsLength];
            file.read(sps, 0, spsLength);

            // These 2 bytes are the PPS count and the high byte of the PPS length.
            file.skipBytes(2);
            ppsLength = file.readByte() & 0xFF;
            pps = new byte[ppsLength];
            file.read(pps, 0, ppsLength);
            return true;
        } catch (IOException e){
            return false;
        }
    }

    public byte[] getPps() {
        return pps.clone();
    }

    public byte[] getSps() {
        return sps.clone();
    }

}
