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
     * If the file is missing or fails to open, stream stays null and read returns -1.
     */
    public void open() {
        try {
            if (file.exists()) {
                stream = new FileInputStream(file);
            }
        } catch (IOException e) {}
    }

    /**
     * Returns the count of bytes read, or -1 at end of file or on any error.
     */
    public int read(byte[] pkgData) {
        try {
            return stream.read(pkgData);
        } catch (Exception e) {
            return -1;
        }
    }
}
