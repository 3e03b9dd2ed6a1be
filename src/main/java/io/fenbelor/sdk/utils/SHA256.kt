/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the digest as lowercase hex.
 */
package io.fenbelor.sdk.utils

import java.security.MessageDigest

internal object SHA256 {
  fun hash(data: String): String {
    val bytes = data.toByteArray(Charsets.UTF_8)
    val digest = MessageDigest.getInstance("SHA-256")
    val hashBytes = digest.digest(bytes)
    // Each byte becomes two hex digits, so the result is always 64 characters; for example, byte
    // 0x0A becomes "0a".
    return hashBytes.fold(
      ""
    ) { str, it ->
      str + "%02x".format(it)
    }
  }
}
