/*
 * Encrypts a string with an RSA public key given as Base64 X.509 bytes and returns Base64
 * ciphertext without line breaks.
 */
package crypto

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RsaEncryptor {
    private const val ALGORITHM = "RSA"
    private const val KEY_BYTES = 1024 / 8
    /**
     * For a 1024-bit key this gives 128 - 11 = 117 bytes of plaintext per block.
     */
    private const val MAX_ENCRYPT_BLOCK = KEY_BYTES - 11 // PKCS1Padding reserves 11 bytes

    fun encrypt(plaintext: String?, publicKey: String?): String {
        require(!(plaintext == null || publicKey == null)) { "plaintext or publicKey is null" }
        val keyBytes = android.util.Base64.decode(publicKey, android.util.Base64.NO_WRAP)
        val x509EncodedKeySpec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance(ALGORITHM)
        val pubKey: PublicKey = keyFactory.generatePublic(x509EncodedKeySpec)
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, pubKey)
        // The UTF-8 bytes go through a single doFinal, so they must fit in one block; a 1024-bit
        // key yields 128 output bytes, which become 172 Base64 characters.
        val inputBytes = plaintext.toByteArray()
        val encryptedData = cipher.doFinal(inputBytes)
        return android.util.Base64.encodeToString(encryptedData, android.util.Base64.NO_WRAP)
    }
}
