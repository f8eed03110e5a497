package aztec;

import cb.b_2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import util.signal.g_2;

/**
 * This object renders a Aztec code as a {@link b_2}.
 */
public final class AztecWriter implements g_2 {
    /**
     * Encodes contents as bytes in the given charset and scales the symbol into a bitmap of at
     * least width by height. Only AZTEC is accepted.
     */
    private static b_2 toAztecMatrix(String contents,
                                                  za.a_2 format,
                                                  int width,
                                                  int height,
                                                  Charset charset,
                                                  int eccPercent,
                                                  int layers) {
        if (format != za.a_2.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        }
        // String.getBytes replaces characters the charset cannot map rather than rejecting them.
        bb.a_2 aztec = bb.c_2.d(contents.getBytes(charset), eccPercent, layers);
        return renderMatrix(aztec, width, height);
    }
    
    private static b_2 renderMatrix(bb.a_2 aztec, int width, int height) {
        b_2 code = aztec.a();
        if (code == null) {
            throw new IllegalStateException();
        }
        int inputWidth = code.h();
        int inputHeight = code.g();
        // The output is never smaller than the symbol. A requested size of 0 or less gives one
        // pixel per module.
        int qrWidth = Math.max(width, inputWidth);
        int qrHeight = Math.max(height, inputHeight);
        // Uniform integer scale with the leftover split evenly. Example: a 23x23 symbol into
        // 100x80 gives multiple min(4,3)=3, left padding (100-69)/2=15 and top padding
        // (80-69)/2=5.
        int multiple = Math.min(qrWidth / inputWidth, qrHeight / inputHeight);
        int leftPadding = (qrWidth - (inputWidth * multiple)) / 2;
        int topPadding = (qrHeight - (inputHeight * multiple)) / 2;
        b_2 output = new b_2(qrWidth, qrHeight);
        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                if (code.f(inputX, inputY)) {
                    output.j(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }

    @Override
    public b_2 a(String contents,
                                   za.a_2 format,
                                   int width,
                                   int height,
                                   Map<za.c_2, ?> hints) {
        // Default is "ISO-8859-1"
        Charset charset = StandardCharsets.ISO_8859_1;
        // Default error correction percentage and layer count
        int eccPercent = 33;
        int layers = 0;
        // A null map keeps the defaults. Values are read through toString(), so Charset.forName
        // throws on an unknown name and Integer.parseInt throws on a non-numeric value.
        if (hints != null) {
            if (hints.containsKey(za.c_2.CHARACTER_SET)) {
                charset = Charset.forName(hints.get(za.c_2.CHARACTER_SET).toString());
            }
            if (hints.containsKey(za.c_2.ERROR_CORRECTION)) {
                eccPercent = Integer.parseInt(hints.get(za.c_2.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(za.c_2.AZTEC_LAYERS)) {
                layers = Integer.parseInt(hints.get(za.c_2.AZTEC_LAYERS).toString());
            }
        }
        return toAztecMatrix(contents, format, width, height, charset, eccPercent, layers);
    }
}
