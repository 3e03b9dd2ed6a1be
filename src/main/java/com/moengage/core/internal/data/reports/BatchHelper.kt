/*
 * Declares batch size and naming constants plus one shared Json instance, created lazily on first
 * use and configured to accept loose or mismatched input.
 */
package com.moengage.core.internal.data.reports

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json

private const val INTEGRATED_MODULE_APP_VERSION_KEY = "app"

private val customIntegratedModuleMapper = mapOf("moe-android-sdk" to "moeSdk")

/**
 * Works out to 195 × 1024 = 199,680 bytes.
 */
internal const val MAX_SINGLE_BATCH_SIZE = 195 * 1024

@OptIn(ExperimentalSerializationApi::class)
val batchSerializer by lazy {
    Json {
        isLenient = true
        // Properties still at their default values are left out of encoded output.
        encodeDefaults = false
        // Invalid input values, such as null for a non-null property, fall back to the property's
        // default.
        coerceInputValues = true
        // Keys with no matching property are skipped instead of making decoding throw.
        ignoreUnknownKeys = true
    }
}
