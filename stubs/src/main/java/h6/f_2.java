// Stands for AndroidVideoCache's Md5FileNameGenerator (shrunk as h6.f_2): the url's MD5, keeping its extension.
package h6;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class f_2 implements c_2 {
    @Override
    public String a(String url) {
        String path = url;
        // The query is cut off before the extension is sought, unlike the library's generator,
        // which reads the whole url: "a/b.mp4?t=1" keeps ".mp4" here, none there.
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        String extension = dot != -1 && dot > slash && dot + 2 + 4 > path.length() ? path.substring(dot + 1) : "";
        String name = md5(url);
        return extension.isEmpty() ? name : name + "." + extension;
    }

    private static String md5(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
