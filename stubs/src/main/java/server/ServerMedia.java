// Media the app server stand-in serves, made on request: small PNG pictures, WAV tones for songs, LRC lyrics, game packages and gift effects (zip) and plain HTML pages.
package server;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class ServerMedia {

    private ServerMedia() {
    }

    /** A square PNG of one colour taken from the name, so each picture looks different and stays the same. */
    static byte[] png(String name, int size) {
        int h = name.hashCode();
        int r = 64 + (h & 0x7f);
        int g = 64 + ((h >> 8) & 0x7f);
        int b = 64 + ((h >> 16) & 0x7f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < size; x++) {
                boolean edge = x < 2 || y < 2 || x >= size - 2 || y >= size - 2;
                raw.write(edge ? r / 2 : r);
                raw.write(edge ? g / 2 : g);
                raw.write(edge ? b / 2 : b);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x89);
        out.writeBytes("PNG\r\n\u001a\n".getBytes(StandardCharsets.ISO_8859_1));
        ByteBuffer ihdr = ByteBuffer.allocate(13);
        ihdr.putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A mono 8 kHz 16-bit WAV: one tone per lyric line, as long as the song. */
    static byte[] wav(ServerData.Song song, boolean withVoice) {
        int rate = 8000;
        int samples = rate * song.seconds;
        ByteBuffer pcm = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        int perLine = Math.max(1, samples / Math.max(1, song.lines.length));
        for (int i = 0; i < samples; i++) {
            int line = Math.min(song.lines.length - 1, i / perLine);
            double f = 220 * Math.pow(2, ((song.id + line) % 12) / 12.0);
            double v = 0.2 * Math.sin(2 * Math.PI * f * i / rate);
            if (withVoice) {
                v += 0.1 * Math.sin(2 * Math.PI * f * 1.5 * i / rate);
            }
            pcm.putShort((short) (v * Short.MAX_VALUE));
        }
        ByteBuffer wav = ByteBuffer.allocate(44 + pcm.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.ISO_8859_1)).putInt(36 + pcm.capacity())
                .put("WAVE".getBytes(StandardCharsets.ISO_8859_1))
                .put("fmt ".getBytes(StandardCharsets.ISO_8859_1)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.ISO_8859_1)).putInt(pcm.capacity()).put(pcm.array());
        return wav.array();
    }

    /**
     * LRC lyrics in the word-timed form the app's lyric parser reads: after the [ti:]/[ar:] heads, one
     * line per lyric line, "[begin,duration]" in ms, then "<start,duration,0>word" for each word, its
     * start counted from the song's start. The lines share the song evenly, the words their line.
     */
    static String lrc(ServerData.Song song) {
        StringBuilder sb = new StringBuilder();
        sb.append("[ti:").append(song.name).append("]\n[ar:").append(song.artist).append("]\n");
        long per = song.seconds * 1000L / Math.max(1, song.lines.length);
        for (int i = 0; i < song.lines.length; i++) {
            long begin = i * per;
            String[] words = song.lines[i].trim().split("\\s+");
            long each = per / words.length;
            sb.append('[').append(begin).append(',').append(per).append(']');
            for (int w = 0; w < words.length; w++) {
                sb.append('<').append(begin + w * each).append(',').append(each).append(",0>").append(words[w]);
                if (w < words.length - 1) {
                    sb.append(' ');
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    /** A game's resource package: a zip with the Cocos project file and a main script naming the game. */
    static byte[] gameZip(ServerData.Game game) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("project.json"));
            zip.write(("{\"id\":" + game.id + ",\"name\":\"" + esc(game.name) + "\",\"players\":" + game.players + "}")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new java.util.zip.ZipEntry("main.js"));
            zip.write(("window.game={id:" + game.id + ",name:'" + game.name.replace("'", "\\'") + "'};\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /**
     * A gift's effect package as SvgaDownloader unpacks it: a zip holding svga/ID.svga, an SVGA 2.x movie (the zlib-deflated
     * protobuf MovieEntity: params, one image, one sprite) in which the gift's square, in its colour, crosses a 300x300
     * box over 20 frames at 20 fps.
     */
    static byte[] effectZip(ServerData.Gift gift) {
        ByteArrayOutputStream movie = new ByteArrayOutputStream();
        field(movie, 1, "2.0".getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream params = new ByteArrayOutputStream();
        floatField(params, 1, 300);
        floatField(params, 2, 300);
        varintField(params, 3, 20);
        varintField(params, 4, 20);
        field(movie, 2, params.toByteArray());
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        field(image, 1, "gift".getBytes(StandardCharsets.UTF_8));
        field(image, 2, png("gift/" + gift.id + ".png", 64));
        field(movie, 3, image.toByteArray());
        ByteArrayOutputStream sprite = new ByteArrayOutputStream();
        field(sprite, 1, "gift".getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i < 20; i++) {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            floatField(frame, 1, 1);
            ByteArrayOutputStream layout = new ByteArrayOutputStream();
            floatField(layout, 3, 64);
            floatField(layout, 4, 64);
            field(frame, 2, layout.toByteArray());
            ByteArrayOutputStream transform = new ByteArrayOutputStream();
            floatField(transform, 1, 1);
            floatField(transform, 4, 1);
            floatField(transform, 5, i * 236 / 19f);
            floatField(transform, 6, 118);
            field(frame, 3, transform.toByteArray());
            field(sprite, 2, frame.toByteArray());
        }
        field(movie, 4, sprite.toByteArray());
        Deflater deflater = new Deflater();
        deflater.setInput(movie.toByteArray());
        deflater.finish();
        ByteArrayOutputStream svga = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            svga.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("svga/" + gift.id + ".svga"));
            zip.write(svga.toByteArray());
            zip.closeEntry();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** A protobuf field of wire type 2 (bytes or a message). */
    private static void field(ByteArrayOutputStream out, int number, byte[] data) {
        varint(out, number << 3 | 2);
        varint(out, data.length);
        out.writeBytes(data);
    }

    private static void floatField(ByteArrayOutputStream out, int number, float value) {
        varint(out, number << 3 | 5);
        out.writeBytes(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array());
    }

    private static void varintField(ByteArrayOutputStream out, int number, int value) {
        varint(out, number << 3);
        varint(out, value);
    }

    private static void varint(ByteArrayOutputStream out, int value) {
        while ((value & ~0x7f) != 0) {
            out.write((value & 0x7f) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    /** A plain page standing for one of the server's web pages. */
    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
