package io.fenbelor.sdk.models.request

/**
 * The user as the app identifies them. status is true for a first-time user (sent as
 * "isFirstTimeUser"), createdAt as "userCreatedAt"; the integration ids are optional.
 */
data class UserDataRequest(
    val userId: String,
    val name: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val createdAt: String? = null,
    val status: Boolean? = null,
    val mixpanelDistinctId: String? = null,
    val amplitudeDeviceId: String? = null,
    val posthogDistinctId: String? = null,
    val brazeDeviceId: String? = null,
    val netcoreDeviceGuid: String? = null,
    val gaAppInstanceId: String? = null,
    val gaSessionId: String? = null
)
