/*
 * Encrypts diary text with AES-CBC under a PBKDF2-derived key and a fixed IV, and returns Base64.
 * Decryption decodes the Base64 and first tries the same PBKDF2 key. If unpadding or strict UTF-8
 * decoding fails, it falls back to a key built from the MD5 hex digest of the same passphrase,
 * which older entries used. Both directions share the passphrase, salt and IV fields. Any failure
 * yields null rather than an exception.
 */
package level.game.feature_diary.data

import android.util.Base64
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.Key
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class AESEncryptorDecryptor {
    private val keyAlgorithm = "AES"
    private val cipherAlgorithm = "AES/CBC/PKCS5PADDING"
    private val legacyDigestAlgorithm = "MD5"
    private val pbkdf2Algorithm = "PBKDF2WithHmacSHA256"
    private val pbkdf2Salt = "8f3d1c7a-diary-salt-4b2e-9a10"
    private val initVector = "encryptionIntVec";
    private val key = "YOUR_DIARY_ENCRYPTION_KEY";

    // Older entries were encrypted with a key derived from the hex MD5 digest
    private fun generateLegacyMd5Key(inputKey: String): Key {
        val digest = MessageDigest.getInstance(legacyDigestAlgorithm)
        val bytes = digest.digest(inputKey.toByteArray())
        // Each digest byte becomes two lowercase hex characters, so the 16-byte MD5 gives a
        // 32-character string whose ASCII bytes form a 32-byte AES key.
        val keyString = bytes.indices.joinToString("") { "%02x".format(bytes[it]) }
        return SecretKeySpec(keyString.toByteArray(Charset.forName("UTF-8")), keyAlgorithm)
    }

    private fun generatePbkdf2Key(inputKey: String): Key {
        val factory = SecretKeyFactory.getInstance(pbkdf2Algorithm)
        val keySpec = PBEKeySpec(
            inputKey.toCharArray(),
            pbkdf2Salt.toByteArray(Charset.forName("UTF-8")),
            PBKDF2_ITERATIONS,
            PBKDF2_KEY_LENGTH
        )
        // PBKDF2_KEY_LENGTH is in bits, so 256 yields 32 key bytes, the same size as the legacy
        // key.
        val keyBytes = factory.generateSecret(keySpec).encoded
        return SecretKeySpec(keyBytes, keyAlgorithm)
    }

    private fun initCipher(mode: Int, secretKey: Key, iv: ByteArray): Cipher {
        val cipher = Cipher.getInstance(cipherAlgorithm)
        cipher.init(mode, secretKey, IvParameterSpec(iv))
        return cipher
    }

    fun decrypt(input: String): String? {
        // The 16 characters of initVector give the 16-byte IV that AES-CBC requires. encrypt uses
        // the same bytes, so entries only decrypt with this IV.
        val iv = initVector.toByteArray(Charset.forName("UTF-8"))
        return try {
            // Malformed Base64 throws here and reaches the outer catch, returning null without
            // trying either key.
            val data = Base64.decode(input, Base64.DEFAULT)
            try {
                val pbkdf2Key = generatePbkdf2Key(key)
                val pbkdf2Cipher = initCipher(Cipher.DECRYPT_MODE, pbkdf2Key, iv)
                val pbkdf2Plain = pbkdf2Cipher.doFinal(data)
                // A legacy entry can also unpad under this key (about 1 in 256); its bytes are
                // then almost never valid UTF-8, so the strict decode throws and the legacy key is
                // tried.
                Charsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(pbkdf2Plain)).toString()
            } catch (_: Exception) {
                // Reached when the PBKDF2 key fails unpadding or yields non-UTF-8 bytes. If the
                // legacy key also fails, the exception goes to the outer catch and the method
                // returns null.
                val legacyKey = generateLegacyMd5Key(key)
                val legacyCipher = initCipher(Cipher.DECRYPT_MODE, legacyKey, iv)
                val legacyPlain = legacyCipher.doFinal(data)
                // Decodes with the default charset and no validity check, unlike the strict decode
                // of the PBKDF2 result.
                String(legacyPlain)
            }
        } catch (_: Exception) {
            null
        }
    }

    fun encrypt(input: String): String? {
        return try {
            val secretKey = generatePbkdf2Key(key)
            val iv = initVector.toByteArray(Charset.forName("UTF-8"))
            val cipher = initCipher(Cipher.ENCRYPT_MODE, secretKey, iv)
            // Uses the default charset, which is UTF-8 on Android, so the strict UTF-8 check in
            // decrypt accepts these bytes.
            val plainData = input.toByteArray()
            val encrypted = cipher.doFinal(plainData)
            Base64.encodeToString(encrypted, Base64.DEFAULT)
        } catch (_: Exception) {
            null
        }
    }

    companion object {
        private const val PBKDF2_ITERATIONS = 120_000
        private const val PBKDF2_KEY_LENGTH = 256
    }
}
