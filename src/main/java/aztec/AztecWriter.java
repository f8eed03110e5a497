/*
 * Encodes a string as an Aztec symbol with ZXing and scales it into a BitMatrix at least as large
 * as requested. Both encode overloads end in toAztecMatrix. The hints map may override the
 * charset, the error-correction percentage and the layer count. The contents become bytes in that
 * charset, and renderMatrix enlarges each module by one whole-number factor and centres the
 * result.
 */
package aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * This object renders a Aztec code as a {@link BitMatrix}.
 */
public final class AztecWriter implements Writer {
    /**
     * Rejects any format other than AZTEC before any encoding work; a null contents string fails
     * at getBytes.
     */
    private static BitMatrix toAztecMatrix(String contents,
                                                  BarcodeFormat format,
                                                  int width,
                                                  int height,
                                                  Charset charset,
                                                  int eccPercent,
                                                  int layers) {
        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        }
        // eccPercent and layers go to the encoder as given; with the default layers of 0, ZXing
        // chooses the layer count itself.
        AztecCode aztec = Encoder.encode(contents.getBytes(charset), eccPercent, layers);
        return renderMatrix(aztec, width, height);
    }
    
    private static BitMatrix renderMatrix(AztecCode aztec, int width, int height) {
        BitMatrix code = aztec.getMatrix();
        if (code == null) {
            throw new IllegalStateException();
        }
        int inputWidth = code.getWidth();
        int inputHeight = code.getHeight();
        // The output never shrinks below the symbol: a requested size of 0, or one smaller than
        // the symbol, falls back to the symbol's own size with a scale of 1.
        int qrWidth = Math.max(width, inputWidth);
        int qrHeight = Math.max(height, inputHeight);
        // One scale for both axes keeps modules square, and the leftover space becomes padding.
        // For example, a 15x15 symbol in 100x80 gives multiple min(6, 5) = 5, left padding (100 -
        // 75) / 2 = 12 and top padding (80 - 75) / 2 = 2.
        int multiple = Math.min(qrWidth / inputWidth, qrHeight / inputHeight);
        int leftPadding = (qrWidth - (inputWidth * multiple)) / 2;
        int topPadding = (qrHeight - (inputHeight * multiple)) / 2;
        BitMatrix output = new BitMatrix(qrWidth, qrHeight);
        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                if (code.get(inputX, inputY)) {
                    // Each set module becomes a multiple-by-multiple block; unset modules stay
                    // clear.
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents,
                                   BarcodeFormat format,
                                   int width,
                                   int height,
                                   Map<EncodeHintType, ?> hints) {
        // Default is "ISO-8859-1"
        Charset charset = StandardCharsets.ISO_8859_1;
        // Default error correction percentage and layer count
        int eccPercent = 33;
        int layers = 0;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                // Hint values are read through toString, so strings and numbers both work;
                // Charset.forName throws on an unknown name and Integer.parseInt on a non-numeric
                // value.
                charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
            }
        }
        return toAztecMatrix(contents, format, width, height, charset, eccPercent, layers);
    }
}
