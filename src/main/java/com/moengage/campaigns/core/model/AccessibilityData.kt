package com.moengage.campaigns.core.model

/**
 * Model for accessibility related data.
 */
public data class AccessibilityData(
    val contentDescription: String?
)
