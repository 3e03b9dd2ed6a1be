/*
 * Turns a string-named SDK action plus a loose parameter map into one typed HTTP request and
 * reports whether the server accepted it. executeApiCall reads the stored token, install id,
 * platform and signing keys from PreferenceManager, builds a fresh ApiClient and device-info
 * snapshot, and then picks a request builder by method name. The private parse helpers turn nested
 * untyped maps into typed request objects, and they return null where a caller then raises
 * IllegalArgumentException. No state is kept between calls apart from the Context, so each call
 * re-reads preferences and rebuilds its clients.
 */
package io.fenbelor.sdk.network

import android.content.Context
import io.fenbelor.sdk.models.PaymentStatus
import io.fenbelor.sdk.models.PaymentType
import io.fenbelor.sdk.models.request.CapturePaymentApiRequest
import io.fenbelor.sdk.models.request.CapturePaymentRequest
import io.fenbelor.sdk.models.request.HandleDeeplinkRequest
import io.fenbelor.sdk.models.request.InitRequest
import io.fenbelor.sdk.models.request.IntegrationRequest
import io.fenbelor.sdk.models.request.RemovePaymentApiRequest
import io.fenbelor.sdk.models.request.RemovePaymentRequest
import io.fenbelor.sdk.models.request.SetUserDataRequest
import io.fenbelor.sdk.models.request.TrackEventApiRequest
import io.fenbelor.sdk.models.request.TriggerRequest
import io.fenbelor.sdk.models.request.UpdatePushTokenRequest
import io.fenbelor.sdk.models.request.UserDataRequest
import io.fenbelor.sdk.utils.DeviceInfoProvider
import io.fenbelor.sdk.utils.PreferenceManager
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs one backend call per invocation of executeApiCall; it needs only a Context, which is used
 * to reach preferences, the API client and device info.
 */
class ApiExecutor(private val context: Context) {
    
    companion object {
        private const val TAG = "ApiExecutor"
    }
    
    /**
     * Builds a CapturePaymentRequest from a loosely typed map, using defaults for missing keys:
     * absent or non-String ids become "", and amount must be a Number, so Int 250 becomes 250.0
     * while the string "250" becomes 0.0. eventData is kept only if it is a Map. A null map, or
     * any exception thrown while building the object, yields null, and the caller reports that as
     * missing paymentData.
     */
    private fun parseCapturePaymentRequest(data: Map<String, Any?>?): CapturePaymentRequest? {
        return if (data == null) {
            null
        } else {
            try {
                CapturePaymentRequest(
                    paymentId = data["paymentId"] as? String ?: "",
                    userId = data["userId"] as? String ?: "",
                    amount = (data["amount"] as? Number)?.toDouble() ?: 0.0,
                    type = parsePaymentType(data["type"] as? String),
                    status = parsePaymentStatus(data["status"] as? String),
                    eventData = data["eventData"] as? Map<String, Any?>
                )
            } catch (e: Exception) {
                null
            }
        }
    }
    
    /**
     * Matches the name case-insensitively through locale-independent uppercase(), so
     * "payment_failed" maps to PAYMENT_FAILED. A null or unrecognised value, for example
     * "REFUNDED", falls to the else branch.
     */
    private fun parsePaymentStatus(status: String?): PaymentStatus {
        return when (status?.uppercase()) {
            "PAYMENT_INITIATED" -> PaymentStatus.PAYMENT_INITIATED
            "PAYMENT_COMPLETED" -> PaymentStatus.PAYMENT_COMPLETED
            "PAYMENT_FAILED" -> PaymentStatus.PAYMENT_FAILED
            "PAYMENT_CANCELLED" -> PaymentStatus.PAYMENT_CANCELLED
            else -> PaymentStatus.PAYMENT_COMPLETED // Default fallback
        }
    }
    
    /**
     * Maps a type name case-insensitively, so "recurring" becomes RECURRING. Null or unknown names
     * become PaymentType.DEFAULT instead of failing.
     */
    private fun parsePaymentType(type: String?): PaymentType {
        return when (type?.uppercase()) {
            "ONE_TIME" -> PaymentType.ONE_TIME
            "RECURRING" -> PaymentType.RECURRING
            "WALLET_TOPUP" -> PaymentType.WALLET_TOPUP
            "FUNDS_WITHDRAWAL" -> PaymentType.FUNDS_WITHDRAWAL
            "SUBSCRIPTION_CREATED" -> PaymentType.SUBSCRIPTION_CREATED
            "FIRST_PAYMENT" -> PaymentType.FIRST_PAYMENT
            "SUBSCRIPTION_RENEWED" -> PaymentType.SUBSCRIPTION_RENEWED
            else -> PaymentType.DEFAULT
        }
    }
    
    /**
     * Both fields stay nullable here. The remove_payment branch turns a missing id into "" later,
     * so only a null map or a thrown exception makes this return null.
     */
    private fun parseRemovePaymentRequest(data: Map<String, Any?>?): RemovePaymentRequest? {
        return if (data == null) {
            null
        } else {
            try {
                RemovePaymentRequest(
                    paymentId = data["paymentId"] as? String,
                    userId = data["userId"] as? String
                )
            } catch (e: Exception) {
                null
            }
        }
    }
    
    /**
     * Converts a user map into UserDataRequest, and a String "id" is the only required key. Two
     * input keys are renamed: "userCreatedAt" fills createdAt, and "isFirstTimeUser" fills status,
     * which must be a real Boolean, so the string "true" becomes null. Every other field is an
     * optional String.
     */
    private fun parseUserDataRequest(data: Map<String, Any?>?): UserDataRequest? {
        return if (data == null) {
            null
        } else {
            try {
                val id = data["id"] as? String
                // A missing or non-String id rejects the whole map, which both user-data branches
                // then report as "userData is required".
                if (id == null) {
                    null
                } else {
                    UserDataRequest(
                        userId = id,
                        name = data["name"] as? String,
                        email = data["email"] as? String,
                        phone = data["phone"] as? String,
                        mixpanelDistinctId = data["mixpanelDistinctId"] as? String,
                        amplitudeDeviceId = data["amplitudeDeviceId"] as? String,
                        posthogDistinctId = data["posthogDistinctId"] as? String,
                        brazeDeviceId = data["brazeDeviceId"] as? String,
                        netcoreDeviceGuid = data["netcoreDeviceGuid"] as? String,
                        gaAppInstanceId = data["gaAppInstanceId"] as? String,
                        gaSessionId = data["gaSessionId"] as? String,
                        createdAt = data["userCreatedAt"] as? String,
                        status = data["isFirstTimeUser"] as? Boolean
                    )
                }
            } catch (e: Exception) {
                null
            }
        }
    }
    
    /**
     * Sends the request named by apiMethod and returns true only when the HTTP response is
     * successful. It never returns false: an empty token, unknown method, missing required
     * parameter or non-2xx response each throw, and callers must handle those exceptions.
     */
    suspend fun executeApiCall(
        apiMethod: String,
        parameters: Map<String, Any?>
    ): Boolean {
        // A new PreferenceManager is created on every call, so values saved between calls are
        // picked up the next time.
        val preferenceManager = PreferenceManager(context)
        
        // Read persisted values from PreferenceManager
        val fenbelorToken = preferenceManager.getString("fenbelor_token")
        val installInstanceId = preferenceManager.getString("install_instance_id")
        // An empty stored platform falls back to "ANDROID". Most branches send this value, but
        // initialize reads its platform from parameters, and signup and update_push_token always
        // send "ANDROID".
        val platform = preferenceManager.getString("fenbelor_platform").takeIf { it.isNotEmpty() } ?: "ANDROID"
        preferenceManager.getString("fenbelor_package_version")
        preferenceManager.getBoolean("fenbelor_debug")
        // This flag is passed to DeviceInfoProvider below and shapes the device info attached to
        // initialize, signup and handle_deeplink.
        val disableAaid = preferenceManager.getBoolean("fenbelor_disable_aaid")
        
        // This check runs before any client is built, so no request is ever sent with an empty
        // token.
        if (fenbelorToken.isEmpty()) {
            throw IllegalStateException("Token not found in preferences")
        }
        
        val apiClient = ApiClient(context)
        
        // Apply persisted signing credentials
        val persistedKeyId = preferenceManager.getString("fenbelor_key_id")
        val persistedSecretKey = preferenceManager.getString("fenbelor_secret_key")
        // The credentials are applied only when both are non-empty, so a single stored half is
        // ignored. They are set before apiService is used by any branch below.
        if (persistedKeyId.isNotEmpty() && persistedSecretKey.isNotEmpty()) {
            apiClient.setSDKSignature(persistedKeyId, persistedSecretKey)
        }
        
        val deviceInfoProvider = DeviceInfoProvider(context, disableAaid)
        val deviceInfo = deviceInfoProvider.getDeviceInfo()
        val apiService = apiClient.apiService
        
        // Each branch either produces a Retrofit Response or throws. Because the when is an
        // expression, a new method name needs a branch that yields a Response, or it falls to the
        // unknown-method error.
        val response: Response<*> = when (apiMethod) {
            "initialize" -> {
                // Unlike the other branches, initialize takes packageVersion, appVersion and
                // platform from the caller's parameters and not from stored preferences; missing
                // versions are sent as "".
                val request = InitRequest(
                    token = fenbelorToken,
                    packageVersion = parameters["packageVersion"] as? String ?: "",
                    appVersion = parameters["appVersion"] as? String ?: "",
                    deviceInfo = deviceInfo,
                    platform = parameters["platform"] as? String ?: "ANDROID",
                    installInstanceId = installInstanceId,
                    link = parameters["link"] as? String,
                    source = parameters["source"] as? String,
                    debug = parameters["debug"] as? Boolean
                )
                apiService.initialize(request)
            }
            "capture_payment" -> {
                // The unchecked cast only tests that the value is a Map; the key and value types
                // are not checked until parseCapturePaymentRequest reads each entry.
                val paymentData = parseCapturePaymentRequest(parameters["paymentData"] as? Map<String, Any?>)
                if (paymentData == null) {
                    throw IllegalArgumentException("paymentData is required")
                }
                
                val request = CapturePaymentApiRequest(
                    token = fenbelorToken,
                    platform = platform,
                    paymentId = paymentData.paymentId.toString(),
                    userId = paymentData.userId,
                    amount = paymentData.amount,
                    paymentType = paymentData.type?.name,
                    status = paymentData.status?.name,
                    installInstanceId = installInstanceId,
                    eventData = paymentData.eventData
                )
                apiService.capturePayment(request)
            }
            "signup" -> {
                val userData = parseUserDataRequest(parameters["userData"] as? Map<String, Any?>)
                if (userData == null) {
                    throw IllegalArgumentException("userData is required")
                }
                
                // A missing or non-Map additionalData becomes an empty map, so the merge below
                // still sends the device info.
                val additionalData = parameters["additionalData"] as? Map<String, Any?> ?: emptyMap()
                
                // Input keys are written in snake_case for the external ids, but "userCreatedAt"
                // and "isFirstTimeUser" keep their input spelling. filterValues drops null
                // entries, so a user with only id and email produces a two-entry map.
                val userDataMap = mapOf(
                    "id" to userData.userId,
                    "name" to userData.name,
                    "email" to userData.email,
                    "phone" to userData.phone,
                    "mixpanel_distinct_id" to userData.mixpanelDistinctId,
                    "amplitude_device_id" to userData.amplitudeDeviceId,
                    "posthog_distinct_id" to userData.posthogDistinctId,
                    "braze_device_id" to userData.brazeDeviceId,
                    "netcore_device_guid" to userData.netcoreDeviceGuid,
                    "ga_app_instance_id" to userData.gaAppInstanceId,
                    "ga_session_id" to userData.gaSessionId,
                    "userCreatedAt" to userData.createdAt,
                    "isFirstTimeUser" to userData.status
                ).filterValues { it != null }
                
                val request = TriggerRequest(
                    token = fenbelorToken,
                    userData = userDataMap,
                    platform = "ANDROID",
                    additionalData = deviceInfo + additionalData,
                    installInstanceId = installInstanceId
                )
                apiService.trigger(request)
            }
            "remove_payment" -> {
                val removeData = parseRemovePaymentRequest(parameters["removeData"] as? Map<String, Any?>)
                if (removeData == null) {
                    throw IllegalArgumentException("removeData is required")
                }
                
                // Missing ids are sent as empty strings instead of rejecting the call, so this
                // branch fails only when removeData itself is absent or not a Map.
                val request = RemovePaymentApiRequest(
                    token = fenbelorToken,
                    platform = platform,
                    paymentId = removeData.paymentId ?: "",
                    userId = removeData.userId ?: "",
                    installInstanceId = installInstanceId
                )
                apiService.removePayment(request)
            }
            "send_event" -> {
                val eventName = parameters["eventName"] as? String
                // eventName must be a String, but eventData and eventId are optional and may be
                // sent as null.
                if (eventName == null) {
                    throw IllegalArgumentException("eventName is required")
                }
                
                val eventData = parameters["eventData"] as? Map<String, Any?>
                val eventId = parameters["eventId"] as? String
                
                val request = TrackEventApiRequest(
                    token = fenbelorToken,
                    eventName = eventName,
                    eventData = eventData,
                    eventId = eventId,
                    platform = platform,
                    installInstanceId = installInstanceId
                )
                apiService.trackEvent(request)
            }
            "set_user_data" -> {
                val userData = parseUserDataRequest(parameters["userData"] as? Map<String, Any?>)
                if (userData == null) {
                    throw IllegalArgumentException("userData is required")
                }
                
                // This uses the same key mapping and null filtering as the signup branch, so a
                // change to one map should usually be made in the other as well. This request
                // carries no device info or additionalData.
                val userDataMap = mapOf(
                    "id" to userData.userId,
                    "name" to userData.name,
                    "email" to userData.email,
                    "phone" to userData.phone,
                    "mixpanel_distinct_id" to userData.mixpanelDistinctId,
                    "amplitude_device_id" to userData.amplitudeDeviceId,
                    "posthog_distinct_id" to userData.posthogDistinctId,
                    "braze_device_id" to userData.brazeDeviceId,
                    "netcore_device_guid" to userData.netcoreDeviceGuid,
                    "ga_app_instance_id" to userData.gaAppInstanceId,
                    "ga_session_id" to userData.gaSessionId,
                    "userCreatedAt" to userData.createdAt,
                    "isFirstTimeUser" to userData.status
                ).filterValues { it != null }
                
                val request = SetUserDataRequest(
                    token = fenbelorToken,
                    userData = userDataMap,
                    platform = platform,
                    installInstanceId = installInstanceId
                )
                apiService.setUserData(request)
            }
            "update_push_token" -> {
                val pushToken = parameters["pushToken"] as? String
                // A non-String pushToken is treated the same as a missing one.
                if (pushToken == null) {
                    throw IllegalArgumentException("pushToken is required")
                }
                
                val request = UpdatePushTokenRequest(
                    token = fenbelorToken,
                    pushToken = pushToken,
                    platform = "ANDROID",
                    installInstanceId = installInstanceId
                )
                apiService.updatePushToken(request)
            }
            "handle_deeplink" -> {
                val deeplinkUrl = parameters["deeplinkUrl"] as? String
                if (deeplinkUrl == null) {
                    throw IllegalArgumentException("deeplinkUrl is required")
                }
                
                // The referrer map is optional. The deeplink request also carries the device info
                // collected above.
                val metaInstallReferrer = parameters["metaInstallReferrer"] as? Map<String, Any?>
                
                val request = HandleDeeplinkRequest(
                    token = fenbelorToken,
                    platform = platform,
                    installInstanceId = installInstanceId,
                    deeplinkUrl = deeplinkUrl,
                    deviceInfo = deviceInfo,
                    metaInstallReferrer = metaInstallReferrer
                )
                apiService.handleDeeplink(request)
            }
            "update_integrations" -> {
                val integrationData = parameters["integrationData"] as? Map<String, Any?>
                // The integration map is sent to updateIntegrations exactly as the caller passed
                // it.
                if (integrationData == null) {
                    throw IllegalArgumentException("integrationData is required")
                }
                val request = IntegrationRequest(
                    token = fenbelorToken,
                    installInstanceId = installInstanceId,
                    integrationData = integrationData,
                    platform = platform,
                )
                apiService.updateIntegrations(request)
            }
            else -> {
                throw IllegalArgumentException("Unknown API method: $apiMethod")
            }
        }
        
        // Retrofit does not throw for non-2xx status codes by itself, so this check turns them
        // into HttpException, which keeps the response for the caller to inspect.
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        
        return true
    }
}
