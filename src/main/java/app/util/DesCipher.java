package app.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCipher {
    public static byte[] decryptDes(byte[] dataBody, String secretKey)
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // Create a trusted source of randomness
        SecureRandom sr = new SecureRandom();

        // Create a DESKeySpec object using the secret key
        DESKeySpec ks = new DESKeySpec(secretKey.getBytes());

        // Create a SecretKeyFactory object based on DES
        SecretKeyFactory kf = SecretKeyFactory.getInstance("DES");

        // Generate a SecretKey object using the DESKeySpec object
        SecretKey s = kf.generateSecret(ks);

        // Create a Cipher object for DES decryption
        Cipher cipher = Cipher.getInstance("DES");

        // Initialize the Cipher object for decryption using the generated
        // SecretKey object and the trusted source of randomness
        cipher.init(Cipher.DECRYPT_MODE, s, sr);

        // Decrypt the data using the Cipher object
        byte[] destBody = cipher.doFinal(dataBody);

        return destBody;
    }


    public static byte[] encryptDes(byte[] dataBody, String secretKey) {
        try {
            // Create a trusted source of randomness
            SecureRandom sr = new SecureRandom();

            // Create a DESKeySpec object using the secret key
            DESKeySpec ks = new DESKeySpec(secretKey.getBytes());

            // Create a SecretKeyFactory object based on DES
            SecretKeyFactory kf = SecretKeyFactory.getInstance("DES");

            // Generate a SecretKey object using the DESKeySpec object
            SecretKey s = kf.generateSecret(ks);

            // Create a Cipher object for DES encryption
            Cipher cipher = Cipher.getInstance("DES");

            // Initialize the Cipher object for encryption using the generated
            // SecretKey object and the trusted source of randomness
            cipher.init(Cipher.ENCRYPT_MODE, s, sr);

            // Encrypt the data using the Cipher object
            byte[] destBody = cipher.doFinal(dataBody);

            return destBody;
        } catch (Exception e) {
            throw new IllegalStateException("DES encryption failed", e);
        }
    }

}
