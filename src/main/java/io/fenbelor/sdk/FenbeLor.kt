/*
 * A single shared instance from getInstance holds the application context and two flags. init
 * writes the token, settings and a lasting install instance id into PreferenceManager, then queues
 * the initialize call. Later calls read that context and those preferences. Errors, including a
 * call before init, come back as a failed Result rather than being thrown. destroy clears the
 * shared instance, so the next getInstance returns a new object with both flags false.
 */
package io.fenbelor.sdk

import android.content.Context
import io.fenbelor.sdk.models.IntegrationData
import io.fenbelor.sdk.models.PaymentStatus
import io.fenbelor.sdk.models.PaymentType
import io.fenbelor.sdk.models.request.CapturePaymentRequest
import io.fenbelor.sdk.models.request.HandleDeeplinkRequest
import io.fenbelor.sdk.models.request.RemovePaymentRequest
import io.fenbelor.sdk.models.request.UserDataRequest
import io.fenbelor.sdk.models.response.AttributionData
import io.fenbelor.sdk.models.response.DeeplinkData
import io.fenbelor.sdk.network.ApiClient
import io.fenbelor.sdk.utils.DeviceInfoProvider
import io.fenbelor.sdk.utils.MetaInstallReferrerProvider
import io.fenbelor.sdk.utils.PreferenceManager
import io.fenbelor.sdk.utils.SHA256
import io.fenbelor.sdk.work.ApiWorkScheduler
import java.util.UUID

/**
 * The FenbeLor SDK core. init stores the token and install instance id; the other calls are
 * queued through ApiWorkScheduler (sent at once when WorkManager can't take them). Each returns a
 * Result; a call before init fails with IllegalStateException.
 */
class FenbeLor private constructor() {
    /**
     * Volatile so that a context set by init on one thread can be seen by calls on other threads.
     */
    @Volatile
    private var context: Context? = null
    @Volatile
    private var piiHashing = false
    @Volatile
    private var disableAaid = false

    private fun requireContext(): Context =
        context ?: throw IllegalStateException("FenbeLor is not initialised")

    suspend fun init(
        context: Context,
        token: String,
        link: String? = null,
        source: String? = null,
        secretKey: String? = null,
        keyId: String? = null,
        debug: Boolean? = false
    ): Result<Unit> = runCatching {
        // Only the application context is kept, so no activity is held after it ends.
        val app = context.applicationContext
        this.context = app
        val prefs = PreferenceManager(app)
        prefs.putString("fenbelor_token", token)
        prefs.putString("fenbelor_platform", "ANDROID")
        prefs.putString("fenbelor_package_version", SDK_VERSION)
        prefs.putBoolean("fenbelor_debug", debug == true)
        // The AAID flag stored here is whatever setDisableAaidCollection set before init; a fresh
        // instance stores false.
        prefs.putBoolean("fenbelor_disable_aaid", disableAaid)
        // The key id and secret are saved only when both are non-empty, and one without the other
        // is dropped.
        if (!keyId.isNullOrEmpty() && !secretKey.isNullOrEmpty()) {
            prefs.putString("fenbelor_key_id", keyId)
            prefs.putString("fenbelor_secret_key", secretKey)
        }
        // The id is made once per install and then reused by every later init, until the
        // preferences are cleared.
        val installInstanceId = prefs.getString("install_instance_id").ifEmpty {
            UUID.randomUUID().toString().also { prefs.putString("install_instance_id", it) }
        }
        // If the package info lookup throws, or versionName is null, the version becomes an empty
        // string.
        val appVersion = runCatching { app.packageManager.getPackageInfo(app.packageName, 0).versionName }
            .getOrNull() ?: ""
        ApiWorkScheduler.enqueueInitialize(
            app, token, SDK_VERSION, appVersion, DeviceInfoProvider(app, disableAaid).getDeviceInfo(),
            "ANDROID", installInstanceId, link, source, debug
        )
    }

    suspend fun trackEvent(
        eventName: String,
        eventData: Map<String, Any?>? = null,
        eventId: String? = null
    ): Result<Unit> = runCatching {
        // requireContext throws inside runCatching, so calling this before init returns a failed
        // Result instead of throwing.
        ApiWorkScheduler.enqueueSendEvent(requireContext(), eventName, eventData, eventId)
    }

    suspend fun capturePayment(data: CapturePaymentRequest): Result<Unit> = runCatching {
        ApiWorkScheduler.enqueueCapturePayment(requireContext(), data)
    }

    /**
     * The arguments are reordered for CapturePaymentRequest, with paymentId and userId first and
     * amount third.
     */
    suspend fun capturePayment(
        amount: Double,
        userId: String?,
        paymentId: String?,
        type: PaymentType?,
        status: PaymentStatus?,
        eventData: Map<String, Any?>?
    ): Result<Unit> = capturePayment(CapturePaymentRequest(paymentId, userId, amount, type, status, eventData))

    suspend fun removePayment(removePayment: RemovePaymentRequest): Result<Unit> = runCatching {
        ApiWorkScheduler.enqueueRemovePayment(requireContext(), removePayment)
    }

    suspend fun setUserData(userData: UserDataRequest): Result<Unit> = runCatching {
        // Email and phone are hashed here only if PII hashing was on when this call was made.
        ApiWorkScheduler.enqueueSetUserData(requireContext(), hashPii(userData))
    }

    suspend fun signup(userData: UserDataRequest, additionalData: Map<String, Any>? = null): Result<Unit> =
        runCatching {
            ApiWorkScheduler.enqueueSignup(requireContext(), hashPii(userData), additionalData)
        }

    suspend fun setPushToken(pushToken: String): Result<Unit> = runCatching {
        ApiWorkScheduler.enqueueUpdatePushToken(requireContext(), pushToken)
    }

    suspend fun setAdditionalData(integrationData: IntegrationData): Result<Unit> = runCatching {
        ApiWorkScheduler.enqueueSetAdditionalData(requireContext(), integrationData)
    }

    /** Asks the service at once what the link stands for. */
    suspend fun handleDeeplink(deeplinkUrl: String): Result<DeeplinkData> = runCatching {
        val app = requireContext()
        val prefs = PreferenceManager(app)
        // This calls the API directly instead of going through ApiWorkScheduler, so it needs a
        // network connection now and is not retried.
        val response = ApiClient(app).apiService.handleDeeplink(
            HandleDeeplinkRequest(
                token = prefs.getString("fenbelor_token"),
                platform = "ANDROID",
                installInstanceId = prefs.getString("install_instance_id"),
                deeplinkUrl = deeplinkUrl,
                deviceInfo = DeviceInfoProvider(app, disableAaid).getDeviceInfo(),
                metaInstallReferrer = MetaInstallReferrerProvider(app).getMetaInstallReferrerData()
            )
        )
        // A non-2xx reply becomes a failed Result that carries the HTTP code.
        if (!response.isSuccessful) throw IllegalStateException("Handle deeplink failed: ${response.code()}")
        // A successful reply with an empty body gives a default DeeplinkData.
        response.body() ?: DeeplinkData()
    }

    /** Asks the service at once for this install's attribution. */
    suspend fun getAttributionData(): Result<AttributionData> = runCatching {
        val app = requireContext()
        val prefs = PreferenceManager(app)
        val installInstanceId = prefs.getString("install_instance_id")
        val response = ApiClient(app).apiService.getAttributionData(
            mapOf("token" to prefs.getString("fenbelor_token"), "installInstanceId" to installInstanceId)
        )
        if (!response.isSuccessful) throw IllegalStateException("Get attribution data failed: ${response.code()}")
        // The stored install instance id is sent back with the reply map, and an empty body gives
        // an empty map.
        AttributionData(installInstanceId, response.body() ?: emptyMap())
    }

    fun enablePIIHashing(enabled: Boolean) {
        // The setting changes only setUserData and signup calls made afterwards; calls already
        // queued keep what they were sent with.
        piiHashing = enabled
    }

    fun isPIIHashingEnabled(): Boolean = piiHashing

    fun setDisableAaidCollection(disabled: Boolean) {
        disableAaid = disabled
        // The value is saved to preferences only after init; before that it stays in memory until
        // init writes it.
        context?.let { PreferenceManager(it).putBoolean("fenbelor_disable_aaid", disabled) }
    }

    fun isAaidCollectionDisabled(): Boolean = disableAaid

    fun hashWithSHA256(input: String): String = SHA256.hash(input)

    /** Cancels queued calls and forgets the context; the next getInstance() starts afresh. */
    fun destroy() {
        // Queued work is cancelled first, and then this object and the shared instance are
        // cleared, so any reference still held fails with IllegalStateException.
        ApiWorkScheduler.cancelAllWork()
        context = null
        instance = null
    }

    /**
     * Hashes only email and phone, leaves null values null and returns a copy, so the caller's
     * object is not changed.
     */
    private fun hashPii(userData: UserDataRequest): UserDataRequest =
        if (!piiHashing) userData
        else userData.copy(email = userData.email?.let(SHA256::hash), phone = userData.phone?.let(SHA256::hash))

    companion object {
        private const val SDK_VERSION = "1.0.0"

        @Volatile
        private var instance: FenbeLor? = null

        // Double-checked locking over the volatile field, so threads that race on the first call
        // all get the same instance.
        @JvmStatic
        fun getInstance(): FenbeLor =
            instance ?: synchronized(this) { instance ?: FenbeLor().also { instance = it } }
    }
}
