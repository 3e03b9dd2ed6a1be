package io.fenbelor.sdk.utils

import android.content.Context
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.max
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

/**
 * OkHttp interceptor that adds HMAC signature headers to requests.
 * The signature generator is created once and reused for all requests.
 *
 * Headers added:
 * - Authorization: HMAC
 * - x-Key-Id: The public key ID
 * - x-Timestamp: Unix timestamp in milliseconds
 * - x-Signature: Base64 encoded signature
 */
class HmacSigningInterceptor(
    private val context: Context,
    private val bundleId: String,
    private val secretKey: String,
    private val keyId: String,
    private val signingExecutor: ExecutorService = createSigningExecutor()
) : Interceptor {

    private val TAG = "HmacSigning"

    /** Lazily cache the signature generator — create once, reuse for all requests. */
    private val signatureGenerator by lazy {
        // lazy caches a null result too. A blank key, a failed reconstruction or a thrown
        // exception leaves every later request unsigned for this interceptor's lifetime.
        if (keyId.isBlank() || secretKey.isBlank()) return@lazy null
        try {
            SecureKeyManager.reconstructSigningKey(context, bundleId, secretKey)?.let { keyBytes ->
                HmacSignatureGenerator(keyBytes, keyId)
            }
        } catch (e: Exception) {
            null
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val generator = signatureGenerator
        if (generator == null) {
            // With no generator, requests go out without signature headers rather than failing.
            return chain.proceed(originalRequest)
        }

        val requestToSend = try {
            val requestBody = originalRequest.body
            val bodyString = if (requestBody != null) {
                readRequestBody(requestBody)
            } else null

            val signedRequest = generator.signRequest(
                payload = bodyString,
                onCanonicalString = { }
            )

            addSignatureHeaders(originalRequest, signedRequest.signature, signedRequest.timestamp)
        } catch (e: Exception) {
            // Any signing error falls back to the original request, sent unsigned.
            originalRequest
        }
        return chain.proceed(requestToSend)
    }

    private fun addSignatureHeaders(
        request: Request,
        signature: String,
        timestamp: Long
    ): Request {
        // header() replaces any existing value, so a caller-set Authorization header is
        // overwritten.
        return request.newBuilder()
            .header(AUTHORIZATION_HEADER, "HMAC")
            .header(KEY_ID_HEADER, keyId)
            .header(TIMESTAMP_HEADER, timestamp.toString())
            .header(SIGNATURE_HEADER, signature)
            .build()
    }

    private fun readRequestBody(requestBody: RequestBody): String {
        return try {
            val buffer = Buffer()
            // Buffers the whole body in memory to hash it. A read failure propagates rather
            // than hashing a body that differs from the one sent.
            requestBody.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            throw e
        }
    }

    companion object {
        private const val AUTHORIZATION_HEADER = "Authorization"
        private const val KEY_ID_HEADER = "x-Key-Id"
        private const val TIMESTAMP_HEADER = "x-Timestamp"
        private const val SIGNATURE_HEADER = "x-Signature"

        /**
         * Creates a named daemon thread for the signing executor.
         */
        private fun createThread(r: Runnable): Thread =
            Thread(r, "hmac-signing-${Thread.currentThread().id}").apply { isDaemon = true }

        private fun createSigningExecutor(): ExecutorService {
            // 8 processors give 4 core and 8 max threads. 1 to 3 processors give 2 core and 4 max.
            val poolSize = max(2, Runtime.getRuntime().availableProcessors() / 2)
            // Threads beyond core start only once the 100-slot queue is full. After that,
            // CallerRunsPolicy runs the task on the submitting thread.
            return ThreadPoolExecutor(
                poolSize,                                               // Core
                poolSize * 2,                                           // Max
                60L, TimeUnit.SECONDS,                                  // Idle timeout
                LinkedBlockingQueue<Runnable>(100),                     // Bounded queue
                /* threadFactory = */ ThreadFactory(::createThread),    // Named daemon threads
                ThreadPoolExecutor.CallerRunsPolicy()                   // Back-pressure when full
            )
        }
    }
}
