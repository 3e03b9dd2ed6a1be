package io.fenbelor.sdk

import android.content.Context
import io.fenbelor.sdk.models.IntegrationData
import io.fenbelor.sdk.models.request.CapturePaymentRequest
import io.fenbelor.sdk.models.request.RemovePaymentRequest
import io.fenbelor.sdk.models.request.UserDataRequest
import io.fenbelor.sdk.models.response.AttributionData
import io.fenbelor.sdk.models.response.DeeplinkData
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Java-friendly wrapper for the Fenbelor SDK main class.
 * Provides callback-based methods that can be easily called from Java.
 * 
 * Usage from Java:
 * ```java
 * FenbelorJava sdk = FenbelorJava.getInstance();
 * sdk.init(context, "your-token", null, null, null, null, false, new FenbeLorCallback<Void>() {
 *     @Override
 *     public void onSuccess(Void result) {
 *         Log.d("App", "Initialization successful");
 *     }
 *
 *     @Override
 *     public void onError(String message) {
 *         Log.e("App", "Initialization failed: " + message);
 *     }
 * });
 * ```
 */
class FenbelorJava private constructor() {
    private val sdk = FenbeLor.getInstance()
    /**
     * SupervisorJob keeps one failed call from cancelling the scope and its other calls. Every
     * callback runs on a Dispatchers.IO thread, never the main thread, so Java callers must switch
     * threads themselves before touching UI.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Captures a payment event.
     *
     * @param paymentData The payment request data
     * @param callback Callback to handle result
     */
    @JvmOverloads
    fun capturePayment(paymentData: CapturePaymentRequest, callback: FenbeLorCallback<Void>? = null) {
        // Fire-and-forget: the method returns before the payment is sent. Separate calls carry no
        // ordering guarantee between them.
        scope.launch {
            try {
                // fold routes a failed Result to onError. The surrounding catch covers exceptions
                // thrown rather than returned, so each call reaches at most one of onSuccess or
                // onError.
                sdk.capturePayment(paymentData).fold(
                    onSuccess = {
                        callback?.onSuccess(null)
                    },
                    onFailure = { error ->
                        callback?.onError(error.message ?: "Capture payment failed")
                    }
                )
            } catch (e: Exception) {
                // A null exception message falls back to fixed text, so onError never receives
                // null.
                callback?.onError(e.message ?: "Capture payment failed")
            }
        }
    }

    /**
     * Cleans up SDK resources.
     * Call this when the SDK instance is no longer needed.
     */
    fun destroy() {
        // Cancelling first stops queued or running calls before the underlying SDK is torn down. A
        // cancelled scope never starts new coroutines, so any later call on this same wrapper does
        // nothing and never reaches its callback.
        scope.coroutineContext.cancel()
        sdk.destroy()
        // Clearing the singleton makes the next getInstance() build a fresh wrapper with a live
        // scope. References kept from before destroy() stay dead.
        instance = null
    }

    /**
     * Enable or disable PII (Personally Identifiable Information) hashing.
     *
     * @param enabled Whether to enable PII hashing
     */
    fun enablePIIHashing(enabled: Boolean) {
        // Synchronous, unlike the callback methods: the setting is passed on before this returns,
        // with no scope or callback.
        sdk.enablePIIHashing(enabled)
    }

    /**
     * Get attribution data.
     *
     * @param callback Callback to handle result with AttributionData
     */
    fun getAttributionData(callback: FenbeLorCallback<AttributionData>) {
        // The callback is required here, unlike the Void-returning methods, because the result is
        // the only way to get the data.
        scope.launch {
            try {
                sdk.getAttributionData().fold(
                    onSuccess = { attributionData ->
                        callback.onSuccess(attributionData)
                    },
                    onFailure = { error ->
                        callback.onError(error.message ?: "Get attribution data failed")
                    }
                )
            } catch (e: Exception) {
                callback.onError(e.message ?: "Get attribution data failed")
            }
        }
    }

    /**
     * Process and handle a deeplink URL.
     *
     * @param deeplinkUrl The deeplink URL to process
     * @param callback Callback to handle result with DeeplinkData
     */
    fun handleDeeplink(deeplinkUrl: String, callback: FenbeLorCallback<DeeplinkData>) {
        scope.launch {
            try {
                sdk.handleDeeplink(deeplinkUrl).fold(
                    onSuccess = { deeplinkData ->
                        callback.onSuccess(deeplinkData)
                    },
                    onFailure = { error ->
                        callback.onError(error.message ?: "Handle deeplink failed")
                    }
                )
            } catch (e: Exception) {
                callback.onError(e.message ?: "Handle deeplink failed")
            }
        }
    }

    /**
     * Hash data using SHA-256 algorithm.
     *
     * @param input The input string to be hashed
     * @return SHA-256 hash of the input
     * @throws NoSuchAlgorithmException if SHA-256 algorithm is not available
     */
    @Throws(NoSuchAlgorithmException::class)
    fun hashWithSHA256(input: String): String {
        // Runs synchronously on the caller's thread. @Throws makes NoSuchAlgorithmException a
        // checked exception that Java callers must handle.
        return sdk.hashWithSHA256(input)
    }

    /**
     * Initializes the Fenbelor SDK with multiple configuration options.
     *
     * @param context Application context
     * @param token Your Fenbelor token
     * @param link Optional Fenbelor link
     * @param source Optional source string
     * @param secretKey Optional secret key
     * @param keyId Optional key ID
     * @param debug Enable debug mode
     * @param callback Callback to handle result
     */
    @JvmOverloads
    fun init(
        context: Context,
        token: String,
        link: String? = null,
        source: String? = null,
        secretKey: String? = null,
        keyId: String? = null,
        debug: Boolean? = false,
        callback: FenbeLorCallback<Void>? = null
    ) {
        // init returns at once. A trackEvent or signup issued right after runs in its own
        // coroutine on the multi-threaded IO pool and does not wait for init, so order only
        // through the callback.
        scope.launch {
            try {
                // debug stays nullable and is passed through unchanged. A Java caller may pass
                // null instead of false.
                sdk.init(
                    context = context,
                    token = token,
                    link = link,
                    source = source,
                    secretKey = secretKey,
                    keyId = keyId,
                    debug = debug
                ).fold(
                    onSuccess = {
                        callback?.onSuccess(null)
                    },
                    onFailure = { error ->
                        callback?.onError(error.message ?: "Init failed")
                    }
                )
            } catch (e: Exception) {
                callback?.onError(e.message ?: "Init failed")
            }
        }
    }

    /**
     * Checks if AAID collection is currently disabled.
     *
     * @return true if AAID collection is disabled, false otherwise
     */
    fun isAaidCollectionDisabled(): Boolean {
        return sdk.isAaidCollectionDisabled()
    }

    /**
     * Check if PII hashing is enabled.
     *
     * @return true if PII hashing is enabled, false otherwise
     */
    fun isPIIHashingEnabled(): Boolean {
        return sdk.isPIIHashingEnabled()
    }

    /**
     * Removes a previously captured payment.
     *
     * @param removePayment The payment removal request data
     * @param callback Callback to handle result
     */
    @JvmOverloads
    fun removePayment(removePayment: RemovePaymentRequest, callback: FenbeLorCallback<Void>? = null) {
        scope.launch {
            try {
                sdk.removePayment(removePayment).fold(
                    onSuccess = {
                        callback?.onSuccess(null)
                    },
                    onFailure = { error ->
                        callback?.onError(error.message ?: "Remove payment failed")
                    }
                )
            } catch (e: Exception) {
                callback?.onError(e.message ?: "Remove payment failed")
            }
        }
    }

    /**
     * Sets integration data for attribution parameters.
     *
     * @param integrationData The integration data object
     * @param callback Callback to handle result
     */
    @Suppress("unused")
    @JvmOverloads
    fun setAdditionalData(integrationData: IntegrationData, callback: FenbeLorCallback<Void>? = null) {
        scope.launch {
            try {
                // The Void callback receives null on success, the only value a Java Void can hold.
                sdk.setAdditionalData(integrationData).fold(
                    onSuccess = {
                        callback?.onSuccess(null)
                    },
                    onFailure = { error ->
                        callback?.onError(error.message ?: "Set additional data failed")
                    }
                )
            } catch (e: Exception) {
                callback?.onError(e.message ?: "Set additional data failed")
            }
        }
    }

    /**
     * Disables collection of AAID (Android Advertising ID).
     *
     * @param disabled Whether to disable AAID collection
     */
    fun setDisableAaidCollection(disabled: Boolean) {
        // Synchronous, like enablePIIHashing; it does not go through the coroutine scope.
        sdk.setDisableAaidCollection(disabled)
    }

    /**
     * Sets the push token for the user.
     *
     * @param pushToken The push token
     * @param callback Callback to handle result
     */
    @Suppress("unused")
    @JvmOverloads
    fun setPushToken(pushToken: String, callback: FenbeLorCallback<Void>? = null) {
        scope.launch {
            try {
                sdk.setPushToken(pushToken).fold(
                    onSuccess = {
                        callback?.onSuccess(null)
                    },
                    onFailure = { error ->
                        callback?.onError(error.message ?: "Set push token failed")
                    }
                )
            } catch (e: Exception) {
                callback?.onError(e.message ?: "Set push token failed")
            }
        }
    }

    /**
     * Sets user data for identification.
     *
     * @param userData The user data request
     * @param callback Callback to handle result
     */
    @Suppress("unused")
    @JvmOverloads
    fun setUserData(userData: UserDataRequest, callback: FenbeLorCallback<Void>? = null) {
        scope.launch {
            try {
                sdk.setUserData(userData).fold(
                    onSuccess = {
                        callback?.onSuccess(null)
                    },
                    onFailure = { error ->
                        callback?.onError(error.message ?: "Set user data failed")
                    }
                )
            } catch (e: Exception) {
                callback?.onError(e.message ?: "Set user data failed")
            }
        }
    }

    /**
     * Trigger the user signup event.
     *
     * @param userData The user data for signup
     * @param additionalData Optional additional data map
     * @param callback Callback to handle result
     */
    @JvmOverloads
    fun signup(
        userData: UserDataRequest,
        additionalData: Map<String, Any>? = null,
        callback: FenbeLorCallback<Void>? = null
    ) {
        scope.launch {
            try {
                sdk.signup(userData, additionalData).fold(
                    onSuccess = {
                        callback?.onSuccess(null)
                    },
                    onFailure = { error ->
                        callback?.onError(error.message ?: "Signup failed")
                    }
                )
            } catch (e: Exception) {
                callback?.onError(e.message ?: "Signup failed")
            }
        }
    }

    /**
     * Tracks a custom event.
     *
     * @param eventName The name of the event to track
     * @param eventData Optional data associated with the event
     * @param eventId Optional event ID
     * @param callback Callback to handle result
     */
    @JvmOverloads
    fun trackEvent(
        eventName: String,
        eventData: Map<String, Any?>? = null,
        eventId: String? = null,
        callback: FenbeLorCallback<Void>? = null
    ) {
        scope.launch {
            try {
                sdk.trackEvent(eventName, eventData, eventId).fold(
                    onSuccess = {
                        callback?.onSuccess(null)
                    },
                    onFailure = { error ->
                        callback?.onError(error.message ?: "Track event failed")
                    }
                )
            } catch (e: Exception) {
                callback?.onError(e.message ?: "Track event failed")
            }
        }
    }

    companion object {
        @Volatile
        private var instance: FenbelorJava? = null
        
        /**
         * Gets or creates the singleton instance of FenbelorJava
         */
        @JvmStatic
        fun getInstance(): FenbelorJava {
            // Double-checked locking. @Volatile makes a published instance visible to other
            // threads without the lock. The second check inside synchronized stops two threads
            // that both saw null from creating two wrappers.
            return instance ?: synchronized(this) {
                // Example: if threads A and B both see null, A takes the lock and creates the
                // instance. B then finds it set inside the lock and returns A's object.
                instance ?: FenbelorJava().also { instance = it }
            }
        }
    }
}
