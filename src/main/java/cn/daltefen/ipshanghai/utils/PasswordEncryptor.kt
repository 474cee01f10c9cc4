package cn.daltefen.ipshanghai.utils

import crypto.RsaEncryptor

/**
 * Encrypts a password before it is sent (password login, password reset) with the backend's RSA
 * public key; only the backend, which holds the private key, can read it.
 */
object PasswordEncryptor {
    /** Base64 of the backend's 1024-bit RSA public key (X.509). */
    private const val PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDVjkchIgpnlNNR5HAG4yrWYSRsrHrO1HokPTsuTBNOYDsI62i4NIEbF469CDg+Mbw1KThCXFYVCPdgTRJQES+B80eM84pU359EpeK2PCl9ub+U+C8pXDSYBaCMD+ETPCn5QuGQc7pHyvV2ZXEkThUJMwEeQFL3B1ydMhJ/6BVd2wIDAQAB"

    @JvmStatic
    fun encrypt(password: String): String = RsaEncryptor.encrypt(password, PUBLIC_KEY)
}
