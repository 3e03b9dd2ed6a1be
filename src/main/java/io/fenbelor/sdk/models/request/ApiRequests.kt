/*
 * Plain data holders that the Gson converter serialises field by field into JSON bodies. Every
 * request repeats token, platform and, except InitRequest, installInstanceId. Gson's default
 * settings leave fields that are null out of the body, so an optional value left null is absent
 * rather than sent as null.
 */
package io.fenbelor.sdk.models.request

/** Request bodies of the FenbeLor service, one per endpoint (fields as ApiExecutor fills them). */
data class InitRequest(
    val token: String,
    val packageVersion: String,
    val appVersion: String,
    val deviceInfo: Map<String, Any?>,
    val platform: String,
    val installInstanceId: String,
    val link: String? = null,
    val source: String? = null,
    val debug: Boolean? = null
)

/**
 * eventData null means no event data at all, while an empty map is still sent as an empty JSON
 * object; paymentType and status travel as plain strings.
 */
data class CapturePaymentApiRequest(
    val token: String,
    val platform: String,
    val paymentId: String,
    val userId: String?,
    val amount: Double,
    val paymentType: String?,
    val status: String?,
    val installInstanceId: String,
    val eventData: Map<String, Any?>?
)

/**
 * userData and additionalData are non-null maps, so the trigger body always carries both keys,
 * even when a map is empty.
 */
data class TriggerRequest(
    val token: String,
    val userData: Map<String, Any?>,
    val platform: String,
    val additionalData: Map<String, Any?>,
    val installInstanceId: String
)

data class RemovePaymentApiRequest(
    val token: String,
    val platform: String,
    val paymentId: String,
    val userId: String,
    val installInstanceId: String
)

data class TrackEventApiRequest(
    val token: String,
    val eventName: String,
    val eventData: Map<String, Any?>?,
    val eventId: String?,
    val platform: String,
    val installInstanceId: String
)

data class SetUserDataRequest(
    val token: String,
    val userData: Map<String, Any?>,
    val platform: String,
    val installInstanceId: String
)

data class UpdatePushTokenRequest(
    val token: String,
    val pushToken: String,
    val platform: String,
    val installInstanceId: String
)

/**
 * deviceInfo is required for every deeplink request, while metaInstallReferrer may be null and is
 * then left out.
 */
data class HandleDeeplinkRequest(
    val token: String,
    val platform: String,
    val installInstanceId: String,
    val deeplinkUrl: String,
    val deviceInfo: Map<String, Any?>,
    val metaInstallReferrer: Map<String, Any?>?
)

/**
 * integrationData is a non-null map; an empty one is still sent.
 */
data class IntegrationRequest(
    val token: String,
    val installInstanceId: String,
    val integrationData: Map<String, Any?>,
    val platform: String
)
