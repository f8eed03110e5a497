/*
 * Builds small MP4 files from nested boxes and checks Mp4Demuxer in two cases. First, parse finds
 * the SPS and PPS under an avc1 sample entry even when mdat precedes moov and an audio track comes
 * first. Second, parse returns false for a file without video and for one whose moov size
 * overstates the data. box writes a size-and-type header, avcC lays out a decoder config record,
 * track nests one sample entry under trak/mdia/minf/stbl/stsd, and file writes the boxes in order
 * to a temp file.
 */
package app.media.mp4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Finding the H.264 decoder config (SPS, PPS) of a recorded work's video, as the frame reader does. */
public class Mp4DemuxerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final byte[] SPS = {0x67, 0x42, (byte) 0xC0, 0x1E, 0x11};
    private static final byte[] PPS = {0x68, (byte) 0xCE, 0x3C, (byte) 0x80};

    /**
     * Each box is a 4-byte big-endian size that counts the 8-byte header plus the body, then the
     * 4-character type, then the body. For example, box("ftyp", 4 bytes) is 12 bytes long.
     */
    private static byte[] box(String type, byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            body.write(p, 0, p.length);
        }
        return ByteBuffer.allocate(8 + body.size()).putInt(8 + body.size())
                .put(type.getBytes(StandardCharsets.ISO_8859_1)).put(body.toByteArray()).array();
    }

    /**
     * There are 11 fixed bytes: version 1, three profile and level bytes matching SPS bytes 1 to
     * 3, 0xFF, 0xE1 (a count of one SPS in its low 5 bits), a 2-byte SPS length, a PPS count of 1
     * and a 2-byte PPS length. With a 5-byte SPS and a 4-byte PPS the record is 20 bytes.
     */
    private static byte[] avcC() {
        return ByteBuffer.allocate(11 + SPS.length + PPS.length)
                .put((byte) 1).put((byte) 0x42).put((byte) 0xC0).put((byte) 0x1E).put((byte) 0xFF)
                .put((byte) 0xE1).putShort((short) SPS.length).put(SPS)
                .put((byte) 1).putShort((short) PPS.length).put(PPS).array();
    }

    /** A track whose stsd holds one sample entry of the given type. */
    private static byte[] track(String entryType, byte[] entryBody) {
        // The stsd body starts with 4 bytes of version and flags and a 4-byte entry count of 1.
        // Inside the entry, 78 zero bytes, the fixed part of a visual sample entry, precede
        // entryBody.
        byte[] stsd = box("stsd", new byte[] {0, 0, 0, 0, 0, 0, 0, 1}, box(entryType, new byte[78], entryBody));
        return box("trak", box("mdia", box("minf", box("stbl", stsd))));
    }

    private String file(byte[]... boxes) throws IOException {
        File f = tmp.newFile();
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (byte[] b : boxes) {
            all.write(b, 0, b.length);
        }
        Files.write(f.toPath(), all.toByteArray());
        return f.getPath();
    }

    @Test
    public void theVideoTracksSpsAndPpsAreFoundPastOtherTracks() throws IOException {
        // A 100-byte mvhd and an audio track come before the video track, so the parser must pass
        // over both.
        byte[] moov = box("moov", box("mvhd", new byte[100]), track("mp4a", new byte[20]),
                track("avc1", box("avcC", avcC())));
        // mdat sits before moov, so the parser has to skip media data by its size to reach moov.
        Mp4Demuxer demuxer = new Mp4Demuxer(file(box("ftyp", "isom".getBytes(StandardCharsets.ISO_8859_1)),
                box("mdat", new byte[64]), moov));
        assertTrue(demuxer.parse());
        assertArrayEquals(SPS, demuxer.getAvcConfigBox().getSps());
        assertArrayEquals(PPS, demuxer.getAvcConfigBox().getPps());
        demuxer.close();
    }

    @Test
    public void aFileWithoutVideoOrWithABrokenBoxHasNoConfig() throws IOException {
        Mp4Demuxer audioOnly = new Mp4Demuxer(file(box("moov", track("mp4a", new byte[20]))));
        // An audio-only moov yields false and no config box.
        assertFalse(audioOnly.parse());
        assertNull(audioOnly.getAvcConfigBox());
        audioOnly.close();

        byte[] moov = box("moov", track("avc1", box("avcC", avcC())));
        // Overwrites the moov size at offset 0 so it claims 100 bytes more than the file holds.
        ByteBuffer.wrap(moov).putInt(0, moov.length + 100); // says it runs past the file's end
        Mp4Demuxer broken = new Mp4Demuxer(file(moov));
        assertFalse(broken.parse());
        broken.close();
    }
}
