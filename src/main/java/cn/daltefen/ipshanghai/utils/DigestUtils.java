/*
 * Computes message digests of byte arrays, strings and streams and formats the digest bytes as hex
 * text. The byte and text paths return null on failure, while digestStream lets its exceptions
 * propagate. The hex helpers write two characters per byte, high nibble first.
 */
package cn.daltefen.ipshanghai.utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {

    private final static int BUFFER_SIZE = 1024;

    private static String toLowerHex(final byte[] digest) {
        final char[] hex = new char[digest.length * 2];
        for (int i = 0; i < digest.length; i++) {
            int p = i * 2;
            hex[p] = LOWER_HEX_DIGITS[(digest[i] >>> 4) & 0x0f];
            hex[p + 1] = LOWER_HEX_DIGITS[digest[i] & 0x0f];
        }
        return new String(hex);
    }

    private static String toUpperHex(final byte[] digest) {
        final char[] hex = new char[digest.length * 2];
        for (int i = 0; i < digest.length; i++) {
            int p = i * 2;
            // The byte is sign-extended to int before >>>, so the mask is what keeps only the high
            // nibble: for byte -1 the shift gives 0x0FFFFFFF, the mask gives 15, and the pair
            // prints as FF; byte 0x3C prints as 3C.
            hex[p] = UPPER_HEX_DIGITS[(digest[i] >>> 4) & 0x0f];
            hex[p + 1] = UPPER_HEX_DIGITS[digest[i] & 0x0f];
        }
        return new String(hex);
    }

    private static final char[] UPPER_HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',
            'B', 'C', 'D', 'E', 'F'
    };

    private static final char[] LOWER_HEX_DIGITS = {

    };

    /**
     * Lookup and read exceptions reach the caller, unlike the byte and text variants, which catch
     * them.
     */
    public static byte[] digestStream(InputStream data) throws NoSuchAlgorithmException, IOException {
        MessageDigest digest;
        digest = getMessageDigest("");
        updateDigest(digest, data);
        return digest.digest();
    }

    public static byte[] digestText(final String text) {
        // getBytes() uses the platform default charset, so for non-ASCII text the digest depends
        // on that default.
        return digestBytes(text.getBytes());
    }


    public static byte[] digestBytes(final byte[] bytes) {
        try {
            final MessageDigest messageDigest = getMessageDigest("");
            messageDigest.update(bytes);
            return messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String hexDigestBytes(final byte[] bytes) {
        try {
            return toLowerHex(digestBytes(bytes));
        } catch (Exception ignored) {
        }
        return null;
    }

    public static String hexDigestText(String text) {
        try {
            // Null or empty text gives an empty string while a failure gives null, so callers can
            // tell the two apart; the hex here is upper case, unlike hexDigestBytes.
            if (text == null || text.isEmpty()) {
                return "";
            }
            byte[] data = text.getBytes();
            // acquire the digest object
            MessageDigest md = MessageDigest.getInstance("");
            // update the digest
            md.update(data);
            byte[] digest = md.digest();
            // acquire the hex string from the result
            return toUpperHex(digest);
        } catch (Exception ignored) {

        }
        return null;
    }

    private static MessageDigest getMessageDigest(String algorithm) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(algorithm);
    }

    /**
     * Stops when read returns -1 and leaves the stream open; closing it is up to the caller.
     */
    private static MessageDigest updateDigest(MessageDigest digest, InputStream data) throws IOException {
        final byte[] buffer = new byte[BUFFER_SIZE];
        int read = data.read(buffer, 0, BUFFER_SIZE);
        while (read > -1) {
            digest.update(buffer, 0, read);
            read = data.read(buffer, 0, BUFFER_SIZE);
        }
        return digest;
    }
}
