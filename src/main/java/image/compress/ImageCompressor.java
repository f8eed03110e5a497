/*
 * Holds compression settings and forwards them to BitmapDecoder.compressToFile, for a Uri or for a
 * File converted with Uri.fromFile. Instances come only from Builder, whose setters write straight
 * into the one compressor it created. So build returns that same object, and later setter calls
 * still change it. Format, config and quality have no setter and stay JPEG, ARGB_8888 and 80.
 */
package image.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

public class ImageCompressor {

    private float maxWidth = 720.0f;
    private float maxHeight = 960.0f;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    /**
     * 0 skips the quality-lowering loop in compressToFile; a positive value is a cap in KB.
     */
    private int maxFileSize = 0;
    private int quality = 80;
    private String fileName;
    private String directory;

    private ImageCompressor() {
    }

    /**
     * Passes true for isFillMaxLength, so shrinking happens only when both sides exceed the
     * maximum; compressFile passes false, so either side triggers it.
     */
    public File compressUri(Context context, Uri uri) {
        return BitmapDecoder.compressToFile(context, uri, maxWidth, maxHeight,
                compressFormat, bitmapConfig, quality, maxFileSize, directory, fileName, true);
    }

    public File compressFile(Context context, File file) {
        return BitmapDecoder.compressToFile(context, Uri.fromFile(file), maxWidth, maxHeight,
                compressFormat, bitmapConfig, quality, maxFileSize, directory, fileName, false);
    }

    public static class Builder {

        private ImageCompressor compressor;

        public Builder() {
            compressor = new ImageCompressor();
        }

        public ImageCompressor build() {
            return compressor;
        }

        public Builder setDirectory(String outputDirectoryPath) {
            compressor.directory = outputDirectoryPath;
            return Builder.this;
        }

        public Builder setFileName(String outputFileName) {
            compressor.fileName = outputFileName;
            return Builder.this;
        }

        public Builder setMaxHeight(float maxHeight) {
            compressor.maxHeight = maxHeight;
            return Builder.this;
        }

        public Builder setMaxFileSize(int maxFileSize) {
            compressor.maxFileSize = maxFileSize;
            return Builder.this;
        }

        public Builder setMaxWidth(float maxWidth) {
            compressor.maxWidth = maxWidth;
            return Builder.this;
        }

    }

}
