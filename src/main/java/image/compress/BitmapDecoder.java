/*
 * Turns an image Uri into a bitmap no larger than a maximum width and height, and optionally into
 * a file. decodeSampledBitmap first reads only the bounds, falling back to EXIF or a full decode
 * to find the size. It then fits that size to the maximum keeping the aspect ratio, decodes with a
 * sample size from calculateInSampleSize, draws onto a bitmap of the exact target size, and
 * rotates it by EXIF orientation. compressToFile builds the path with buildOutputPath, decodes,
 * and writes the bitmap, lowering JPEG quality first when a KB cap is given. decodeSampledResource
 * applies the same sampling to a resource.
 */
package image.compress;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapDecoder {

    /**
     * Calculates the sample size for decoding an image close to the requested size.
     *
     * @return a sample size
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // The sample starts at the smaller rounded ratio only when some side exceeds the request;
        // 4000×3000 requested at 1000×750 gives ratios 4 and 4, so 4.
        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = Math.min(heightRatio, widthRatio);
        }

        final float totalPixels = width * height;

        // 2 x the destination
        final float totalDestination = reqWidth * reqHeight * 2;

        // The sample then grows until the sampled pixel count is at most twice the requested area.
        // For 4000×1000 at 1000×1000 it starts at min(1, 4) = 1; 4,000,000 > 2,000,000 pushes it
        // to 2, where 1,000,000 fits.
        while (totalPixels / (inSampleSize * inSampleSize) > totalDestination) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    /**
     * Compress the image and make it as a file.
     *
     * @param uri           to be compressed
     * @param maxWidth      max width
     * @param maxHeight     max height
     * @param compressFormat output file format i.e. JPEG
     * @param bitmapConfig  bitmap related config i.e. ARGB_8888 is default
     * @param quality       common: (0-100)
     * @return the output file
     */
    static File compressToFile(Context context, Uri uri, float maxWidth, float maxHeight,
                               Bitmap.CompressFormat compressFormat, Bitmap.Config bitmapConfig,
                               int quality, int maxFileSize, String destinationDirectoryPath, String fileName, boolean isFillMaxLength) {
        // The path is built and its directory created before decoding, and the stream opened next
        // creates the file even when decoding then returns null.
        String path = buildOutputPath(context, destinationDirectoryPath, uri, compressFormat.name().toLowerCase(), null, fileName);
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(path);
            Bitmap bitmap = decodeSampledBitmap(context, uri, maxWidth, maxHeight, bitmapConfig, isFillMaxLength);
            if (bitmap != null) {

                if (maxFileSize > 0) {

                    // With a cap, the given quality is ignored. In-memory JPEG trials start at 100
                    // and drop by 10 until the whole-KB size fits or quality hits 0, at most ten
                    // retries. The final write then uses compressFormat at the quality found.
                    // Integer division counts 1,900 bytes as 1 KB.
                    quality = 100;
                    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

                    while (baos.toByteArray().length / 1024 > maxFileSize && quality > 0) { //Divide by 1024 to get size in KB
                        baos.reset();
                        quality -= 10;
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    }
                }

                bitmap.compress(compressFormat, quality, out);
            }
        } catch (FileNotFoundException e) {
            // the output file could not be opened; the path is returned anyway
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }

        return new File(path);
    }

    /**
     * Decodes a resource bitmap, sampled down towards the requested width and height.
     *
     * @param res       The resources object containing the image data
     * @param resId     The resource id of the image data
     * @param reqWidth  The requested width of the resulting bitmap
     * @param reqHeight The requested height of the resulting bitmap
     * @return the decoded bitmap
     */
    public static Bitmap decodeSampledResource(Resources res, int resId, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        // Calculate inSampleSize
        options.inSampleSize = BitmapDecoder.calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Joins the directory, created if absent, with a name: fileName as given, or else the Uri's
     * file name minus its last extension. The format is appended only when the name has no dot, so
     * photo with JPEG gives photo.jpeg and IMG_1.png gives IMG_1.jpeg, but my.photo.png gives
     * my.photo. compressToFile passes null for pre, so the prefix is empty.
     */
    private static String buildOutputPath(Context context, String destinationDirectoryPath, Uri uri, String outputFormat, String pre, String fileName) {
        File rootDirectory = new File(destinationDirectoryPath);
        if (!rootDirectory.exists()) {
            rootDirectory.mkdirs();
        }

        if (TextUtils.isEmpty(pre)) {
            pre = "";
        }

        String imageName;
        if (TextUtils.isEmpty(fileName)) {
            String imageFileNameWithExtension = UriUtils.getFileName(context, uri);
            String[] itemDetails = UriUtils.splitExtension(imageFileNameWithExtension);
            String imageFileName = itemDetails[0];
            imageName = pre + imageFileName;
        } else {
            imageName = fileName;
        }

        if (imageName.contains(".")) {
            return rootDirectory.getAbsolutePath() + File.separator + imageName;
        }

        return rootDirectory.getAbsolutePath() + File.separator + imageName + "." + outputFormat;
    }

    /**
     * Returns null when no size can be found or decoding fails. isFillMaxLength true shrinks only
     * when both sides exceed the maximum; false shrinks when either does.
     */
    public static Bitmap decodeSampledBitmap(Context context, Uri uri, float maxWidth, float maxHeight, Bitmap.Config bitmapConfig, Boolean isFillMaxLength) {

        String filePath = UriUtils.getFilePath(context, uri);

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bmp = null;

        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            bmp = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

        // A failed bounds pass leaves -1, so EXIF length and width are tried with a default of 1.
        // A size still at or below 0, as when EXIF can't be read, forces a full decode of the file
        // path just to measure it.
        if (actualHeight == -1 || actualWidth == -1) {
            try {
                ExifInterface exif = new ExifInterface(filePath);
                actualHeight = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 1);
                actualWidth = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 1);
            } catch (IOException e) {

            }
        }

        if (actualWidth <= 0 || actualHeight <= 0) {

            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap == null) {
                return null;
            }

            actualWidth = bitmap.getWidth();
            actualHeight = bitmap.getHeight();
        }

        float imgRatio = (float) actualWidth / (float) actualHeight;
        float maxRatio = maxWidth / maxHeight;


        // Fits inside the maximum while keeping the aspect ratio. 4000×3000 into 720×960 has ratio
        // 1.33 > 0.75, so the width becomes 720 and the height 3000 × 0.18 = 540; an equal ratio
        // takes the maximum exactly.
        if ((isFillMaxLength ? (actualHeight > maxHeight && actualWidth > maxWidth) : (actualHeight > maxHeight || actualWidth > maxWidth))) {
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;

            }
        }

        // options still holds the bounds-pass size. So 4000×3000 against 720×540 rounds 5.56 to 6
        // on both sides, and 333,333 pixels is under 777,600, giving 6.
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight); // Set the correct scale
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            bmp = BitmapFactory.decodeStream(inputStream, null, options);
            try {
                if (bmp == null) {
                    // A null first decode is retried once on the same stream before it is closed.
                    bmp = BitmapFactory.decodeStream(inputStream, null, options);
                }
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (OutOfMemoryError | FileNotFoundException exception) {
            exception.printStackTrace();
        }

        if (bmp != null && actualHeight > 0 && actualWidth > 0) {
            Bitmap scaledBitmap = null;
            try {
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, bitmapConfig);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

            // After the real decode, outWidth and outHeight hold the decoded size, so these ratios
            // stretch it to exactly the target width and height.
            float ratioX = actualWidth / (float) options.outWidth;
            float ratioY = actualHeight / (float) options.outHeight;

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, 0, 0);

            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(bmp, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

            //check the rotation of the image and display it properly
            ExifInterface exif;
            try {
                exif = new ExifInterface(filePath);

                // EXIF orientations 6, 3 and 8 become rotations of 90, 180 and 270 degrees; other
                // values leave the matrix unrotated. A failed EXIF read returns the scaled bitmap
                // as drawn.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Matrix matrix = new Matrix();
                if (orientation == 6) {
                    matrix.postRotate(90);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                }
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            } catch (IOException e) {
            }
            return scaledBitmap;
        } else {
            return null;
        }
    }
}
