/*
 * Reads a file in caller-sized chunks through a FileInputStream that open creates and close
 * releases.
 */
package app.media.mp4;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileChunkReader {

    private File file;
    private FileInputStream stream;

    public FileChunkReader(File file) {
        this.file = file;
    }
    /**
     * If the file is missing or cannot be opened, stream stays null; read then throws internally,
     * which is caught, and returns -1.
     */
    public void open() {
        try {
            if (file.exists()) {
                stream = new FileInputStream(file);
            }
        } catch (IOException e) {}
    }

    public int read(byte[] pkgData) {
        try {
            // Fills at most pkgData.length bytes; the count can be smaller, so callers must use it
            // rather than the array length.
            int count = stream.read(pkgData);
            if (count == -1) {
                close();
            }
            return count;
        } catch (Exception e) {
            close();
            return -1;
        }
    }

    /**
     * Closes the file; read returns -1 after this. Reading to the end or an error closes it too.
     */
    public void close() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {}
            stream = null;
        }
    }
}
