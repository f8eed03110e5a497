package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import app.image2.ImageRequest;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.utils.FileUtil;
import com.fensalin.singlite.jniuse.JNIIjkKitUse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapLoader {
    /**
     * Used only as a lock. The native decoder reports width and height through separate static
     * calls, so those calls must run under the same lock as the decode.
     */
    public static ImageRequest decodeLock = new ImageRequest.Builder().build();

    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean opaque) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, (OutputStream) outputStream);
        byte[] byteArray = outputStream.toByteArray();
        try {
            outputStream.close();
        } catch (Exception e) {
        }
        return byteArray;
    }

    /**
     * Weights are 0.44 R, 0.45 G and 0.11 B, and alpha is kept. Example: 0xFF804020 gives 128*0.44
     * + 64*0.45 + 32*0.11 = 88.64, truncated to 88. A pixel of exactly 0 is left unchanged.
     */
    public static Bitmap toGrayscale(Bitmap bmpOriginal) {
        int height = bmpOriginal.getHeight();
        int width = bmpOriginal.getWidth();
        int[] pixels = new int[width * height];
        bmpOriginal.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pos = (y * width) + x;
                int value = pixels[pos];
                if (value != 0) {
                    int gray = (int) ((((float) ((16711680 & value) >> 16)) * 0.44) + (((float) ((65280 & value) >> 8)) * 0.45) + (((float) (value & 255)) * 0.11));
                    // The shift right sign-extends, but the shift back by 24 drops the extra bits,
                    // so the alpha byte survives.
                    pixels[pos] = (((value & 0xff000000) >> 24) << 24) | (gray << 16) | (gray << 8) | gray;
                }
            }
        }
        Bitmap bmpGrayScale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bmpGrayScale.setPixels(pixels, 0, width, 0, 0, width, height);
        return bmpGrayScale;
    }

    @Deprecated
    public static Bitmap decodeResource(Resources res, int id, InputStream is) {
        // The passed stream is ignored. Both streams are opened from the resource id.
        return decodeSampledResource(res, id, (InputStream) null, (InputStream) null, (BitmapFactory.Options) null);
    }

    /**
     * is is read whole for the JPEG check and is2 feeds BitmapFactory, so two streams are needed.
     * Both are closed before returning, including ones the caller passed in. The caller's
     * inSampleSize is reset to 1.
     */
    public static Bitmap decodeSampledResource(Resources res, int id, InputStream is, InputStream is2, BitmapFactory.Options options) {
        if (options == null) {
            options = new BitmapFactory.Options();
        }
        options.inSampleSize = 1;
        if (is == null) {
            is = res.openRawResource(id);
        }
        if (is2 == null) {
            is2 = res.openRawResource(id);
        }
        Bitmap bitmap = null;
        int[] pixels = null;
        int imgW = 1;
        int imgH = 1;
        try {
            // available() is taken as the full length. Any failure here, such as an empty
            // resource, just skips the native path.
            int size = is.available();
            byte[] readBytes = new byte[size];
            is.read(readBytes);
            // JPEG（FF D8 开头、FF D9 结尾）交给 native 解码
            if ((readBytes[0] & 255) == 255 && (readBytes[1] & 255) == 216 && (readBytes[size - 2] & 255) == 255 && (readBytes[size - 1] & 255) == 217) {
                synchronized (decodeLock) {
                    pixels = JNIIjkKitUse.jpegToSrgb(size, readBytes);
                    imgW = JNIIjkKitUse.getJpegWidth();
                    imgH = JNIIjkKitUse.getJpegHeight();
                }
            }
        } catch (Exception e) {
        }
        Bitmap.Config bmpFormat = Bitmap.Config.ARGB_8888;
        int sampleC = 1;
        // On OutOfMemoryError the format drops to RGB_565 and sampleC doubles. inSampleSize is
        // multiplied by sampleC on each pass, so it runs 1, 2, 8, 64, 1024, 32768. After that the
        // method gives up and returns null.
        while (true) {
            try {
                while (true) {
                    try {
                        options.inSampleSize *= sampleC;
                        if (pixels != null) {
                            Bitmap decoded = Bitmap.createBitmap(pixels, imgW, imgH, bmpFormat);
                            int inSampleSize = options.inSampleSize;
                            if (inSampleSize > 1) {
                                // Native pixels are decoded at full size and then shrunk, e.g.
                                // 4000x3000 with inSampleSize 2 becomes 2000x1500.
                                decoded = Bitmap.createScaledBitmap(decoded, imgW / inSampleSize, imgH / inSampleSize, true);
                            }
                            bitmap = decoded;
                            break;
                        }
                        bitmap = BitmapFactory.decodeStream(is2, null, options);
                        break;
                    } catch (Exception e) {
                    }
                }
            } catch (OutOfMemoryError e) {
                // 内存不足时降低色彩格式并加大采样率重试
                Log.i("TEST", "imageutil OutOfMemoryError " + sampleC);
                bmpFormat = Bitmap.Config.RGB_565;
                sampleC *= 2;
                if (sampleC <= 32) {
                    if (pixels == null) {
                        try {
                            is2.close();
                        } catch (IOException e2) {
                        }
                        is2 = res.openRawResource(id);
                    }
                    continue;
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (is2 != null) {
                try {
                    is2.close();
                } catch (IOException e) {
                }
            }
            return bitmap;
        }
    }

    /**
     * Returns file untouched when it is small enough. Otherwise it re-encodes into
     * photoPath/upload.jpg at quality 90, 80, ... 10, overwriting each time. It returns the first
     * result that fits, else the quality-10 one even if still too large. An IOException returns
     * the original file.
     */
    public static File compressFileToSize(File file, int maxSizeBytes) {
        if (file.length() <= ((long) maxSizeBytes)) {
            return file;
        }
        try {
            File file2 = new File(FileUtil.photoPath(), "upload.jpg");
            Bitmap bm = BitmapFactory.decodeFile(file.getPath());
            if (bm == null) {
                return file;
            }
            int quality = 90;
            while (quality > 0) {
                OutputStream outStream = new FileOutputStream(file2);
                bm.compress(Bitmap.CompressFormat.JPEG, quality, outStream);
                quality -= 10;
                outStream.flush();
                outStream.close();
                if (file2.length() <= ((long) maxSizeBytes)) {
                    return file2;
                }
            }
            return file2;
        } catch (IOException e) {
        }
        return file;
    }

    public static Bitmap decodeRawResource(int rid) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888 and drops alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        InputStream is = App.getInstance().getResources().openRawResource(rid);
        try {
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Any existing file is replaced. Returns the written path, or an empty string on any failure.
     */
    public static String saveBitmapAsPng(String filePath, Bitmap bmp) {
        File file = new File(filePath);
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return file.getPath();
        } catch (Exception e) {
            return "";
        }
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Each axis scales independently, so aspect ratio is not kept. Example: 200x100 to 100x100
        // gives factors 0.5 and 1.0.
        float scaleWidht = ((float) newWidth) / ((float) width);
        float scaleHeight = ((float) newHeight) / ((float) height);
        matrix.postScale(scaleWidht, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
