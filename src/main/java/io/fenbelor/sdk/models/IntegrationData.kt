package io.fenbelor.sdk.models

/** Ids of the app's other analytics tools, sent with attribution (keys as the service names them). */
data class IntegrationData(
    val mixpanelDistinctId: String? = null,
    val amplitudeDeviceId: String? = null,
    val posthogDistinctId: String? = null,
    val brazeDeviceId: String? = null,
    val netcoreDeviceGuid: String? = null,
    val gaAppInstanceId: String? = null,
    val gaSessionId: String? = null
) {
    fun toMap(): Map<String, Any?> = mapOf(
        "mixpanel_distinct_id" to mixpanelDistinctId,
        "amplitude_device_id" to amplitudeDeviceId,
        "posthog_distinct_id" to posthogDistinctId,
        "braze_device_id" to brazeDeviceId,
        "netcore_device_guid" to netcoreDeviceGuid,
        "ga_app_instance_id" to gaAppInstanceId,
        "ga_session_id" to gaSessionId
    ).filterValues { it != null }
}
