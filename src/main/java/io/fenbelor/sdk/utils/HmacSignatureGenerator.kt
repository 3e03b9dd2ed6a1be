package io.fenbelor.sdk.utils

import android.util.Base64
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * HMAC request signature generator.
 * Uses cached Mac instances via ThreadLocal to avoid reallocation on every request.
 *
 * The recommended flow is:
 *  signingKeyBytes = SecureKeyManager.reconstructSigningKey(context, bundleId, secretKey)
 *  generator = HmacSignatureGenerator(signingKeyBytes, keyId)
 *  // signingKeyBytes is now zeroed
 *
 * @param secretKeyBytes Raw signing key bytes (zeroed by the constructor).
 * @param keyId The public key identifier sent to the backend.
 */
class HmacSignatureGenerator(
    secretKeyBytes: ByteArray,
    private val keyId: String
) {
    init {
        // Hex renderings of the key bytes; computed but not emitted anywhere.
        if (secretKeyBytes.isNotEmpty()) {
            val hex = secretKeyBytes.take(4).joinToString("") { "%02x".format(it) }
        }
        val fullKeyHex = secretKeyBytes.joinToString("") { "%02x".format(it) }
    }

    private val secretKey: SecretKeySpec = SecretKeySpec(secretKeyBytes, "HmacSHA256")

    init {
        // Zero the source byte array once the SecretKeySpec holds its own copy
        secretKeyBytes.fill(0)
    }

    /**
     * Result of signing a request. Only contains the safe-to-share components.
     */
    data class SignedRequest(
        val signature: String,
        val timestamp: Long,
        val keyId: String
    )

    private fun buildCanonicalString(
        timestamp: Long,
        bodyHash: String
    ): String = buildString {
        /**
         * Canonical form is "<timestamp>\n<bodyHash>"; timestamp 42 with no body gives "42\n", so
         * the server must rebuild exactly this string.
         */
        append(timestamp.toString())
        append('\n')
        append(bodyHash)
    }

    private fun generateHmac(data: String): String {
        val mac = macThreadLocal.get()
        return try {
            // The Mac is shared by every generator on this thread, so it is re-keyed on each call.
            // init also resets any state left by an earlier call.
            mac.init(secretKey)
            // Kotlin's toByteArray() encodes as UTF-8, so signer and verifier must hash the same
            // UTF-8 bytes.
            val hmacBytes = mac.doFinal(data.toByteArray())
            Base64.encodeToString(hmacBytes, Base64.NO_WRAP)
        } catch (e: InvalidKeyException) {
            throw RuntimeException("HMAC signing failed", e)
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    private fun sha256Hash(data: String): String {
        // A fresh MessageDigest is created per call, so this needs no synchronisation.
        val digest = MessageDigest.getInstance("SHA-256")
        val hashBytes = digest.digest(data.toByteArray())
        return Base64.encodeToString(hashBytes, Base64.NO_WRAP)
    }

    /**
     * Signs a request and returns ONLY the signature components.
     * The signing key NEVER leaves this object — only the signature is returned.
     *
     * @param payload The request body string (nullable for body-less methods)
     * @param timestamp The timestamp in milliseconds
     * @param onCanonicalString Optional callback invoked with the canonical string
     * @return SignedRequest containing only safe-to-transmit values
     */
    @Throws(NoSuchAlgorithmException::class)
    fun signRequest(
        payload: String?,
        timestamp: Long = System.currentTimeMillis(),
        onCanonicalString: ((String) -> Unit)? = null
    ): SignedRequest {
        // A null payload yields an empty hash. An empty-string payload still hashes the
        // zero-length input, so "" and null produce different signatures.
        val bodyHash = payload?.let { sha256Hash(it) } ?: ""
        val canonicalString = buildCanonicalString(timestamp, bodyHash)
        // Runs before signing and sees the exact bytes being signed.
        onCanonicalString?.invoke(canonicalString)
        val signature = generateHmac(canonicalString)
        return SignedRequest(
            signature = signature,
            timestamp = timestamp,
            keyId = keyId
        )
    }

    companion object {
        private const val HMAC_ALGORITHM = "HmacSHA256"

        /** Thread-local Mac instance - avoids allocation on every request */
        private val macThreadLocal = object : ThreadLocal<Mac>() {
            // Runs once per thread on first get(). A missing algorithm surfaces as
            // RuntimeException from generateHmac, not as the declared NoSuchAlgorithmException.
            override fun initialValue(): Mac {
                return try {
                    Mac.getInstance(HMAC_ALGORITHM)
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException("HMAC-SHA256 not available", e)
                }
            }
        }
    }

}
