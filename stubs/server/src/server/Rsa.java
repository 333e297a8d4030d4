package server;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * Part of stubs/server, the replacement for the app's own backend.
 * <p>
 * Decrypts what the app encrypts with R.string.rsa_public_key (Base64 of "RSA/ECB/PKCS1Padding"),
 * using the matching private key in stubs/server/rsa_private_key.txt (Base64 PKCS#8).
 */
public final class Rsa {

    private static PrivateKey key;

    private Rsa() {
    }

    /** The plain text of a Base64 RSA ciphertext; null when it is absent or does not decrypt. */
    public static String decrypt(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key());
            // A "+" that reached the server unescaped in a query or form reads as a space.
            byte[] data = Base64.getMimeDecoder().decode(base64.replace(' ', '+'));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            System.out.println("[backend] RSA decrypt failed: " + e);
            return null;
        }
    }

    private static synchronized PrivateKey key() throws Exception {
        if (key == null) {
            String text = new String(Files.readAllBytes(BackendServer.DIR.resolve("rsa_private_key.txt")),
                    StandardCharsets.US_ASCII);
            key = KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(text.trim())));
        }
        return key;
    }
}
