package io.fenbelor.sdk.utils

import android.content.Context
import java.io.ByteArrayOutputStream

/**
 * Manages reconstruction of signing keys from obfuscated fragments.
 */
object SecureKeyManager {

  // Obfuscated static key components - split and encoded
  private val keyPart1 = byteArrayOf(
    0x00, 0x00, 0x00
  )

  /**
   * Each value is written as one byte through write(Int), which keeps only the low 8 bits.
   */
  private val keyPart2Indices = intArrayOf(
    0x00, 0x00, 0x00, 0x00, 0x00
  )

  /** Reconstructs the signing key from the obfuscated fragments, the bundle ID and the secret key */
  fun reconstructSigningKey(context: Context, bundleId: String, secretKey: String): ByteArray? {
    return try {

      // Build the full key by combining components
      val combinedKey = ByteArrayOutputStream().apply {
        // Add static part (encoded)
        val decodedStatic = ByteArray(keyPart1.size)
        for (i in keyPart1.indices) {
          // The mask has 3 entries, so keyPart1 must not be longer than 3. A longer array throws,
          // and the method returns null.
          decodedStatic[i] = (keyPart1[i].toInt() xor byteArrayOf(
            0x12,
            0x34,
            0x45
          )[i]).toByte()
        }
        write(decodedStatic)

        // Convert indices back to actual bytes
        for (index in keyPart2Indices) {
          write(index)
        }


        // Add bundle ID
        write(bundleId.toByteArray(Charsets.UTF_8))

        // Add secret key
        write(secretKey.toByteArray(Charsets.UTF_8))
      }

      // The layout is static bytes, then index bytes, then bundle ID, then secret key, with no
      // separators. Reordering changes the key.
      combinedKey.toByteArray()
    } catch (e: Exception) {
      null
    }
  }
}
