// Stand-in for the app's native audio kit (libAudioKit): its song decoder and its resampler, under Robolectric.
package jnistandin;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The decoder takes a song file in the chunks the app reads it by and hands back 16-bit stereo PCM at the song's rate,
 * which it tells once it has read the file's head (gMp3SampleRate). The songs here are the server stand-in's WAV files
 * (RIFF, 16-bit PCM); a file it can't read gives nothing, as the native decoder gives for one it can't. The resampler
 * turns 16-bit PCM of one rate into another (the nearest sample). The kit's other natives answer their defaults.
 */
@Implements(className = "com.fensalin.singlite.jni.JNIAudioKit", isInAndroidSdk = false)
public class ShadowJNIAudioKit {

    /** A file being decoded: its head until its samples begin, then its format and the samples' bytes still to come. */
    private static final class Decoder {
        final ByteArrayOutputStream head = new ByteArrayOutputStream();
        int rate;
        int channels;
        long left = -1;
        byte[] part = new byte[0]; // a frame cut between two chunks
    }

    /** A resampler: its rates and channels, and the frames it took and gave so far. */
    private static final class Resampler {
        final int from;
        final int to;
        final int channels;
        long in;
        long out;

        Resampler(int from, int to, int channels) {
            this.from = from;
            this.to = to;
            this.channels = channels;
        }
    }

    private static final AtomicLong NEXT = new AtomicLong(1);
    private static final Map<Long, Decoder> DECODERS = new ConcurrentHashMap<>();
    private static final Map<Long, Resampler> RESAMPLERS = new ConcurrentHashMap<>();

    @Implementation
    protected long cMp3Decoder(long tag) {
        long handle = NEXT.getAndIncrement();
        DECODERS.put(handle, new Decoder());
        return handle;
    }

    @Implementation
    protected int gMp3SampleRate(long tag, long handle) {
        Decoder d = DECODERS.get(handle);
        return d == null ? 0 : d.rate;
    }

    @Implementation
    protected void rMp3Decoder(long tag, long handle) {
        DECODERS.remove(handle);
    }

    /** Decodes the next chunk of the file (in) into out; the bytes of PCM written. */
    @Implementation
    protected int pMp3Decoder(long handle, int tag, int tag2, byte[] out, byte[] in) {
        Decoder d = DECODERS.get(handle);
        if (d == null || in == null || out == null) {
            return 0;
        }
        byte[] data = in;
        int from = 0;
        if (d.left < 0) {
            d.head.write(in, 0, in.length);
            byte[] h = d.head.toByteArray();
            if (h.length < 12) {
                return 0;
            }
            if (!"RIFF".equals(new String(h, 0, 4, StandardCharsets.ISO_8859_1)) || !"WAVE".equals(new String(h, 8, 4, StandardCharsets.ISO_8859_1))) {
                d.left = 0; // not a file this decoder reads
                return 0;
            }
            int bits = 0;
            for (int at = 12; at + 8 <= h.length; ) {
                String id = new String(h, at, 4, StandardCharsets.ISO_8859_1);
                long size = le(h, at + 4, 4);
                if (id.equals("fmt ") && at + 24 <= h.length) {
                    d.channels = (int) le(h, at + 10, 2);
                    bits = (int) le(h, at + 22, 2);
                    d.rate = bits == 16 && d.channels > 0 ? (int) le(h, at + 12, 4) : 0;
                } else if (id.equals("data")) {
                    d.left = d.rate > 0 ? size : 0;
                    data = h;
                    from = at + 8;
                    break;
                } else if (id.equals("fmt ")) {
                    return 0;
                }
                at += 8 + size + (size & 1);
            }
            if (d.left <= 0) {
                return 0;
            }
        }
        int n = (int) Math.min(d.left, data.length - from);
        d.left -= n;
        byte[] bytes = Arrays.copyOf(d.part, d.part.length + n);
        System.arraycopy(data, from, bytes, d.part.length, n);
        int frame = 2 * d.channels;
        int frames = Math.min(bytes.length / frame, out.length / 4);
        for (int i = 0; i < frames; i++) {
            int left = i * frame;
            int right = d.channels > 1 ? left + 2 : left;
            out[4 * i] = bytes[left];
            out[4 * i + 1] = bytes[left + 1];
            out[4 * i + 2] = bytes[right];
            out[4 * i + 3] = bytes[right + 1];
        }
        d.part = Arrays.copyOfRange(bytes, frames * frame, bytes.length);
        return frames * 4;
    }

    /** A resampler of 16-bit PCM from one rate to another, channels interleaved. */
    @Implementation
    protected long cResample(int tag, int from, int to, int channels) {
        if (from <= 0 || to <= 0 || channels <= 0) {
            return 0;
        }
        long handle = NEXT.getAndIncrement();
        RESAMPLERS.put(handle, new Resampler(from, to, channels));
        return handle;
    }

    /** Resamples count bytes of in into out; the bytes written. */
    @Implementation
    protected int pResample(byte[] in, byte[] out, long handle, int count, int tag) {
        Resampler r = RESAMPLERS.get(handle);
        if (r == null || in == null || out == null) {
            return 0;
        }
        int frame = 2 * r.channels;
        int frames = Math.min(count, in.length) / frame;
        if (frames == 0) {
            return 0;
        }
        int n = (int) Math.min((r.in + frames) * r.to / r.from - r.out, out.length / frame);
        for (int j = 0; j < n; j++) {
            long src = (r.out + j) * r.from / r.to - r.in;
            System.arraycopy(in, (int) Math.max(0, Math.min(frames - 1, src)) * frame, out, j * frame, frame);
        }
        r.in += frames;
        r.out += n;
        return n * frame;
    }

    @Implementation
    protected void rResample(long handle, long tag) {
        RESAMPLERS.remove(handle);
    }

    /** The little-endian number of the given bytes at at. */
    private static long le(byte[] b, int at, int bytes) {
        long v = 0;
        for (int i = bytes - 1; i >= 0; i--) {
            v = (v << 8) | (b[at + i] & 0xff);
        }
        return v;
    }
}
