/*
 * Turns each SDK operation's arguments into a string-keyed map and passes it, with a fixed
 * operation name, to FenbeLorWorkRequest.enqueue. If that call throws, the same name and map go
 * straight to ApiExecutor.executeApiCall on a new executor built from the caller's Context. The
 * private *ToMap helpers flatten request models into nested maps, so each payload is plain
 * key-value data under one top-level key. Every enqueue method returns true when either path
 * returns without throwing, and false only when both throw, so true does not report the outcome of
 * the request itself. The object holds no mutable state.
 */
package io.fenbelor.sdk.work

import android.content.Context
import io.fenbelor.sdk.models.IntegrationData
import io.fenbelor.sdk.models.request.CapturePaymentRequest
import io.fenbelor.sdk.models.request.RemovePaymentRequest
import io.fenbelor.sdk.models.request.UserDataRequest
import io.fenbelor.sdk.network.ApiExecutor

/**
 * API operations scheduler that enqueues background work
 */
object ApiWorkScheduler {

    private const val TAG = "ApiWorkScheduler"

    /**
     * Helper function to convert CapturePaymentRequest to Map
     */
    private fun capturePaymentToMap(paymentData: CapturePaymentRequest): Map<String, Any?> {
        // Built with mapOf, so null properties stay as keys with null values instead of being left
        // out. type and status are reduced to their value, which gives null when the property
        // itself is null.
        return mapOf(
            "paymentId" to paymentData.paymentId,
            "userId" to paymentData.userId,
            "amount" to paymentData.amount,
            "type" to paymentData.type?.value,
            "status" to paymentData.status?.value,
            "eventData" to paymentData.eventData
        )
    }

    /**
     * Helper function to convert RemovePaymentRequest to Map
     */
    private fun removePaymentToMap(removeData: RemovePaymentRequest): Map<String, Any?> {
        // Only the two identifiers are copied. Every other property of the request is left out of
        // the payload.
        return mapOf(
            "paymentId" to removeData.paymentId,
            "userId" to removeData.userId
        )
    }

    /**
     * Helper function to convert UserDataRequest to Map
     */
    private fun userDataToMap(userData: UserDataRequest): Map<String, Any?> {
        // Several keys differ from the property names: userId is sent as "id", createdAt as
        // "userCreatedAt" and status as "isFirstTimeUser", so anything reading this map must use
        // the keys on the left. Null properties remain as null entries.
        return mapOf(
            "id" to userData.userId,
            "name" to userData.name,
            "email" to userData.email,
            "phone" to userData.phone,
            "mixpanelDistinctId" to userData.mixpanelDistinctId,
            "amplitudeDeviceId" to userData.amplitudeDeviceId,
            "posthogDistinctId" to userData.posthogDistinctId,
            "brazeDeviceId" to userData.brazeDeviceId,
            "netcoreDeviceGuid" to userData.netcoreDeviceGuid,
            "gaAppInstanceId" to userData.gaAppInstanceId,
            "gaSessionId" to userData.gaSessionId,
            "userCreatedAt" to userData.createdAt,
            "isFirstTimeUser" to userData.status
        )
    }

    /**
     * Capture payment via background work
     */
    suspend fun enqueueCapturePayment(
        context: Context,
        paymentData: CapturePaymentRequest
    ): Boolean {
        // The payload is nested one level deep: the map handed on has the single key
        // "paymentData", which holds the flattened request.
        val inputData = mapOf(
            "paymentData" to capturePaymentToMap(paymentData)
        )

        // This operation name and the one passed to executeApiCall in the fallback are separate
        // literals. They must be kept identical so both paths receive the same operation.
        val workRequest = FenbeLorWorkRequest("capture_payment", inputData)
        // If enqueue throws, the catch drops that exception, builds a fresh ApiExecutor from the
        // caller's context and calls executeApiCall directly with the same input map.
        return try {
            FenbeLorWorkRequest.enqueue(workRequest)
            true
        } catch (e: Exception) {
            // Fallback: try immediate execution if work scheduling fails
            try {
                val executor = ApiExecutor(context)
                executor.executeApiCall("capture_payment", inputData)
                true
            } catch (fallbackException: Exception) {
                // false is returned only when both enqueue and the direct call throw. Neither
                // exception reaches the caller.
                false
            }
        }
    }

    /**
     * Set user data via background work
     */
    suspend fun enqueueSetUserData(
        context: Context,
        userData: UserDataRequest
    ): Boolean {
        // Set-user-data and signup both build their payload through userDataToMap, so a change to
        // that helper alters both.
        val inputData = mapOf(
            "userData" to userDataToMap(userData)
        )

        val workRequest = FenbeLorWorkRequest("set_user_data", inputData)
        return try {
            FenbeLorWorkRequest.enqueue(workRequest)
            true
        } catch (e: Exception) {
            // Fallback: try immediate execution
            try {
                val executor = ApiExecutor(context)
                executor.executeApiCall("set_user_data", inputData)
                true
            } catch (fallbackException: Exception) {
                false
            }
        }
    }

    /**
     * Signup via background work
     */
    suspend fun enqueueSignup(
        context: Context,
        userData: UserDataRequest,
        additionalData: Map<String, Any?>? = null
    ): Boolean {
        // A mutable map lets additionalData be added only when supplied. A null argument leaves
        // the key absent, while an empty map is still added.
        val inputData = mutableMapOf<String, Any?>(
            "userData" to userDataToMap(userData)
        )
        
        if (additionalData != null) {
            inputData["additionalData"] = additionalData
        }

        val workRequest = FenbeLorWorkRequest("signup", inputData)
        return try {
            FenbeLorWorkRequest.enqueue(workRequest)
            true
        } catch (e: Exception) {
            // Fallback: try immediate execution
            try {
                val executor = ApiExecutor(context)
                executor.executeApiCall("signup", inputData)
                true
            } catch (fallbackException: Exception) {
                false
            }
        }
    }

    /**
     * Initialize SDK via background work
     */
    suspend fun enqueueInitialize(
        context: Context,
        token: String,
        packageVersion: String,
        appVersion: String,
        deviceData: Map<String, Any?>,
        platform: String,
        installInstanceId: String,
        link: String? = null,
        source: String? = null,
        debug: Boolean? = null
    ): Boolean {
        // Unlike the mapOf payloads, the optional arguments here are left out when null rather
        // than stored as null entries. For example, with link = null and source = "ads", the map
        // gets a source key but no link key.
        val inputData = mutableMapOf<String, Any?>(
            "token" to token,
            "packageVersion" to packageVersion,
            "appVersion" to appVersion,
            "deviceData" to deviceData,
            "platform" to platform,
            "installInstanceId" to installInstanceId
        )
        
        if (link != null) inputData["link"] = link
        if (source != null) inputData["source"] = source
        // debug = false is still stored, since only null omits the key.
        if (debug != null) inputData["debug"] = debug

        val workRequest = FenbeLorWorkRequest("initialize", inputData)
        return try {
            FenbeLorWorkRequest.enqueue(workRequest)
            true
        } catch (e: Exception) {
            // Fallback: try immediate execution
            try {
                val executor = ApiExecutor(context)
                executor.executeApiCall("initialize", inputData)
                true
            } catch (fallbackException: Exception) {
                false
            }
        }
    }

    /**
     * Send event via background work
     */
    suspend fun enqueueSendEvent(
        context: Context,
        eventName: String,
        eventData: Map<String, Any?>? = null,
        eventId: String? = null
    ): Boolean {
        val inputData = mutableMapOf<String, Any?>(
            "eventName" to eventName
        )
        
        // An empty eventData map is still added, because only null is checked here.
        if (eventData != null) inputData["eventData"] = eventData
        if (eventId != null) inputData["eventId"] = eventId

        val workRequest = FenbeLorWorkRequest("send_event", inputData)
        return try {
            FenbeLorWorkRequest.enqueue(workRequest)
            true
        } catch (e: Exception) {
            // Fallback: try immediate execution
            try {
                val executor = ApiExecutor(context)
                executor.executeApiCall("send_event", inputData)
                true
            } catch (fallbackException: Exception) {
                false
            }
        }
    }

    /**
     * Handle deeplink via background work
     */
    suspend fun enqueueHandleDeeplink(
        context: Context,
        deeplinkUrl: String,
        metaInstallReferrer: Map<String, Any?>? = null
    ): Boolean {
        val inputData = mutableMapOf<String, Any?>(
            "deeplinkUrl" to deeplinkUrl
        )
        
        // isNullOrEmpty drops both a null and an empty referrer map, so the key is present only
        // when the map holds at least one entry.
        if (!metaInstallReferrer.isNullOrEmpty()) {
            inputData["metaInstallReferrer"] = metaInstallReferrer
        }

        val workRequest = FenbeLorWorkRequest("handle_deeplink", inputData)
        return try {
            FenbeLorWorkRequest.enqueue(workRequest)
            true
        } catch (e: Exception) {
            // Fallback: try immediate execution
            try {
                val executor = ApiExecutor(context)
                executor.executeApiCall("handle_deeplink", inputData)
                true
            } catch (fallbackException: Exception) {
                false
            }
        }
    }

    /**
     * Update integrations via background work
     */
    suspend fun enqueueSetAdditionalData(
        context: Context,
        integrationData: IntegrationData
    ): Boolean {
        // IntegrationData supplies its own toMap, so the nested keys are set by that model rather
        // than by a helper here. The operation name sent is "update_integrations", not one named
        // after the method.
        val inputData = mapOf(
            "integrationData" to integrationData.toMap()
        )

        val workRequest = FenbeLorWorkRequest("update_integrations", inputData)
        return try {
            FenbeLorWorkRequest.enqueue(workRequest)
            true
        } catch (e: Exception) {
            // Fallback: try immediate execution
            try {
                val executor = ApiExecutor(context)
                executor.executeApiCall("update_integrations", inputData)
                true
            } catch (fallbackException: Exception) {
                false
            }
        }
    }

    /**
     * Update push token via background work
     */
    suspend fun enqueueUpdatePushToken(
        context: Context,
        pushToken: String
    ): Boolean {
        // The push token goes in as a top-level string, not nested under a flattened request map
        // like the payment and user payloads.
        val inputData = mapOf(
            "pushToken" to pushToken
        )

        val workRequest = FenbeLorWorkRequest("update_push_token", inputData)
        return try {
            FenbeLorWorkRequest.enqueue(workRequest)
            true
        } catch (e: Exception) {
            // Fallback: try immediate execution
            try {
                val executor = ApiExecutor(context)
                executor.executeApiCall("update_push_token", inputData)
                true
            } catch (fallbackException: Exception) {
                false
            }
        }
    }

    /**
     * Remove payment via background work
     */
    suspend fun enqueueRemovePayment(
        context: Context,
        removeData: RemovePaymentRequest
    ): Boolean {
        // The two identifiers are nested under "removeData", not "paymentData" as in the capture
        // payload.
        val inputData = mapOf(
            "removeData" to removePaymentToMap(removeData)
        )

        val workRequest = FenbeLorWorkRequest("remove_payment", inputData)
        return try {
            FenbeLorWorkRequest.enqueue(workRequest)
            true
        } catch (e: Exception) {
            // Fallback: try immediate execution
            try {
                val executor = ApiExecutor(context)
                executor.executeApiCall("remove_payment", inputData)
                true
            } catch (fallbackException: Exception) {
                false
            }
        }
    }

    /**
     * Cancel all pending API work (cleanup)
     */
    fun cancelAllWork() {
        // Any exception from cancelAll is swallowed, so the caller gets no signal that
        // cancellation failed. Unlike the enqueue methods, this one is not suspend and can be
        // called outside a coroutine.
        try {
            FenbeLorWorkRequest.cancelAll()
        } catch (e: Exception) {
        }
    }
}
