/*
 * Reads a file into memory and returns its bytes as one Base64 string without line breaks, or null
 * when the file is missing or reading fails.
 */
package app.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileBase64Util {
    public static String encodeFileBase64(File file) {
        FileInputStream fis = null;
        String encode = null;
        try {
            fis = new FileInputStream(file);
            // The buffer is sized by available() and filled by a single read; only the len bytes
            // actually read are encoded.
            byte[] files = new byte[fis.available()];
            int len = fis.read(files, 0, files.length);
            encode = Base64.encodeToString(files, 0, len, Base64.NO_WRAP);
        } catch (FileNotFoundException e) {

        } catch (IOException e) {

        }finally {

            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {

                }
            }

        }
        return encode;
    }


}
