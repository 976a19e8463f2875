/*
 * Encrypts UTF-8 text with AES in CBC mode with PKCS5 padding, and can render the ciphertext as
 * lowercase hex. The key and IV are the UTF-8 bytes of the static texts, so those must be set
 * before encrypt is called.
 */
package app.ui.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (CBC, PKCS5 padding) with the key and IV texts that BaseApplication sets before creating the
 * instance.
 */
public class AesHelper {
    public static String ivText;
    public static String keyText;
    public static AesHelper instance;

    public static AesHelper getInstance() {
        return instance;
    }

    public byte[] encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key text must encode to 16, 24 or 32 bytes and the IV text to 16, or init throws.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyText.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(ivText.getBytes(StandardCharsets.UTF_8)));
        return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    public String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // A negative byte prints as its unsigned value, so -1 gives "ff".
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
