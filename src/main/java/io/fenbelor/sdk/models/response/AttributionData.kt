package io.fenbelor.sdk.models.response

/** The attribution the service reported for this install (stored at initialisation). */
data class AttributionData(
    val installInstanceId: String,
    val attribution: Map<String, Any?>
)
