package app.media.mp4;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Walks an MP4 file's boxes (moov, trak, mdia, minf, stbl) to the sample description (stsd) of the
 * H.264 track, whose avcC record holds the decoder's SPS and PPS.
 */
public class Mp4Demuxer {
    private static final int HEADER = 8;

    private final RandomAccessFile file;
    private AvcConfigBox avcConfigBox;

    /** Throws when the file cannot be opened for reading. */
    public Mp4Demuxer(String path) throws IOException {
        this.file = new RandomAccessFile(path, "r");
    }

    /**
     * Finds the first stsd whose first sample entry is "avc1". Returns false when there is none, or
     * when a box runs past the end of the file.
     */
    public boolean parse() throws IOException {
        long stsd = find(0, file.length());
        if (stsd < 0) {
            return false;
        }
        avcConfigBox = new AvcConfigBox(file, stsd);
        return true;
    }

    /** The H.264 track's config, or null before parse or when the file has no such track. */
    public AvcConfigBox getAvcConfigBox() {
        return avcConfigBox;
    }

    public void close() throws IOException {
        file.close();
    }

    /** The offset of the avc1 stsd box among the boxes from start to end, or -1. */
    private long find(long start, long end) throws IOException {
        long at = start;
        while (at + HEADER <= end) {
            file.seek(at);
            long size = file.readInt() & 0xFFFFFFFFL;
            String type = readType();
            int header = HEADER;
            if (size == 1) {
                // a 64-bit size follows the type
                size = file.readLong();
                header = 16;
            } else if (size == 0) {
                // the box runs to the end of its parent
                size = end - at;
            }
            if (size < header || at + size > end) {
                return -1;
            }
            if ("stsd".equals(type)) {
                if (isAvc1(at + header, at + size)) {
                    return at;
                }
            } else if ("moov".equals(type) || "trak".equals(type) || "mdia".equals(type)
                    || "minf".equals(type) || "stbl".equals(type)) {
                long found = find(at + header, at + size);
                if (found >= 0) {
                    return found;
                }
            }
            at += size;
        }
        return -1;
    }

    /** After version, flags and the entry count, the first sample entry's type is "avc1". */
    private boolean isAvc1(long body, long end) throws IOException {
        if (body + 8 + HEADER > end) {
            return false;
        }
        file.seek(body + 8 + 4);
        return "avc1".equals(readType());
    }

    private String readType() throws IOException {
        byte[] type = new byte[4];
        file.readFully(type);
        return new String(type, java.nio.charset.StandardCharsets.ISO_8859_1);
    }
}
