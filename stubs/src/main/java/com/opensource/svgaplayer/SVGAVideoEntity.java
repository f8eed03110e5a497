// Stand-in for the SVGA player's SVGAVideoEntity: a decoded SVGA 2.x movie (view box, frame rate, frame count, images
// and the per-frame place of each sprite), read from its zlib-compressed protobuf form.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class SVGAVideoEntity {
    static final class Frame {
        float alpha;
        float x, y, width, height;
        float a = 1, b, c, d = 1, tx, ty;
    }

    static final class Sprite {
        String imageKey;
        final List<Frame> frames = new ArrayList<>();
    }

    float viewBoxWidth;
    float viewBoxHeight;
    int fps = 20;
    int frames;
    final Map<String, Bitmap> images = new HashMap<>();
    final List<Sprite> sprites = new ArrayList<>();

    public int getFrames() {
        return frames;
    }

    public int getFPS() {
        return fps;
    }

    static SVGAVideoEntity decode(byte[] file) throws IOException {
        if (file.length > 1 && file[0] == 'P' && file[1] == 'K') {
            throw new IOException("SVGA 1.x (zip) files are not read by this player");
        }
        Inflater inflater = new Inflater();
        inflater.setInput(file);
        ByteArrayOutputStream out = new ByteArrayOutputStream(file.length * 2);
        byte[] buffer = new byte[64 * 1024];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IOException("not an SVGA file", e);
        } finally {
            inflater.end();
        }
        SVGAVideoEntity entity = new SVGAVideoEntity();
        entity.readMovie(new Proto(out.toByteArray()));
        return entity;
    }

    private void readMovie(Proto p) throws IOException {
        while (p.more()) {
            int tag = p.tag();
            switch (tag >>> 3) {
                case 2:
                    readParams(p.message());
                    break;
                case 3: {
                    Proto entry = p.message();
                    String key = null;
                    byte[] value = null;
                    while (entry.more()) {
                        int t = entry.tag();
                        if (t >>> 3 == 1) {
                            key = entry.string();
                        } else if (t >>> 3 == 2) {
                            value = entry.bytes();
                        } else {
                            entry.skip(t);
                        }
                    }
                    if (key != null && value != null) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(value, 0, value.length);
                        if (bitmap != null) {
                            images.put(key, bitmap);
                        }
                    }
                    break;
                }
                case 4:
                    sprites.add(readSprite(p.message()));
                    break;
                default:
                    // Audio entries and any other movie field are skipped, so unlike the SVGA
                    // player no sound is ever loaded.
                    p.skip(tag);
            }
        }
    }

    private void readParams(Proto p) throws IOException {
        while (p.more()) {
            int tag = p.tag();
            switch (tag >>> 3) {
                case 1: viewBoxWidth = p.float32(); break;
                case 2: viewBoxHeight = p.float32(); break;
                case 3: fps = (int) p.varint(); break;
                case 4: frames = (int) p.varint(); break;
                default: p.skip(tag);
            }
        }
    }

    private static Sprite readSprite(Proto p) throws IOException {
        Sprite sprite = new Sprite();
        while (p.more()) {
            int tag = p.tag();
            switch (tag >>> 3) {
                case 1: sprite.imageKey = p.string(); break;
                case 2: sprite.frames.add(readFrame(p.message())); break;
                // Only the image key and frames are read; a sprite's matte key is skipped, so
                // masks are never built as they are in the SVGA player.
                default: p.skip(tag);
            }
        }
        return sprite;
    }

    private static Frame readFrame(Proto p) throws IOException {
        Frame frame = new Frame();
        while (p.more()) {
            int tag = p.tag();
            switch (tag >>> 3) {
                case 1:
                    frame.alpha = p.float32();
                    break;
                case 2: {
                    Proto layout = p.message();
                    while (layout.more()) {
                        int t = layout.tag();
                        switch (t >>> 3) {
                            case 1: frame.x = layout.float32(); break;
                            case 2: frame.y = layout.float32(); break;
                            case 3: frame.width = layout.float32(); break;
                            case 4: frame.height = layout.float32(); break;
                            default: layout.skip(t);
                        }
                    }
                    break;
                }
                case 3: {
                    Proto transform = p.message();
                    while (transform.more()) {
                        int t = transform.tag();
                        switch (t >>> 3) {
                            case 1: frame.a = transform.float32(); break;
                            case 2: frame.b = transform.float32(); break;
                            case 3: frame.c = transform.float32(); break;
                            case 4: frame.d = transform.float32(); break;
                            case 5: frame.tx = transform.float32(); break;
                            case 6: frame.ty = transform.float32(); break;
                            default: transform.skip(t);
                        }
                    }
                    break;
                }
                default:
                    // A frame's clip path and vector shapes are skipped here, so only bitmap and
                    // text sprites can be drawn, while the SVGA player also clips and draws
                    // shapes.
                    p.skip(tag);
            }
        }
        return frame;
    }

    /** A protobuf wire-format reader, just enough for the SVGA movie messages. */
    static final class Proto {
        private final ByteBuffer buf;

        Proto(byte[] data) {
            this(ByteBuffer.wrap(data));
        }

        private Proto(ByteBuffer buf) {
            this.buf = buf.order(ByteOrder.LITTLE_ENDIAN);
        }

        boolean more() {
            return buf.hasRemaining();
        }

        int tag() throws IOException {
            return (int) varint();
        }

        long varint() throws IOException {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (!buf.hasRemaining()) {
                    throw new IOException("truncated varint");
                }
                byte b = buf.get();
                value |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
            }
            throw new IOException("bad varint");
        }

        float float32() throws IOException {
            if (buf.remaining() < 4) {
                throw new IOException("truncated float");
            }
            return buf.getFloat();
        }

        byte[] bytes() throws IOException {
            int length = (int) varint();
            if (length < 0 || length > buf.remaining()) {
                throw new IOException("bad length");
            }
            byte[] out = new byte[length];
            buf.get(out);
            return out;
        }

        String string() throws IOException {
            return new String(bytes(), StandardCharsets.UTF_8);
        }

        Proto message() throws IOException {
            int length = (int) varint();
            if (length < 0 || length > buf.remaining()) {
                throw new IOException("bad length");
            }
            ByteBuffer slice = buf.slice();
            slice.limit(length);
            buf.position(buf.position() + length);
            return new Proto(slice);
        }

        void skip(int tag) throws IOException {
            switch (tag & 7) {
                case 0: varint(); break;
                case 1: buf.position(buf.position() + 8); break;
                case 2: bytes(); break;
                case 5: buf.position(buf.position() + 4); break;
                default: throw new IOException("bad wire type " + (tag & 7));
            }
        }
    }
}
