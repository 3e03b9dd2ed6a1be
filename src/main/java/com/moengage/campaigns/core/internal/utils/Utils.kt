/*
 * Stateless helpers for campaign modules. One asks the accessibility service whether a
 * spoken-feedback reader is running, one copies an attribute map into tracking Properties, and one
 * collects the user's identifiers through the core helper. The caller supplies the context and SDK
 * instance to each of them.
 */
package com.moengage.campaigns.core.internal.utils

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.moengage.campaigns.core.model.Identifiers
import com.moengage.core.Properties
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance

private const val TAG = "CAMPAIGNS_CORE_1.2.1_Utils"

/**
 * Checks if the Talkback option is enabled in the Android device.
 */
public fun isTalkbackEnabled(context: Context): Boolean {
    try {
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE)
            as AccessibilityManager

        // Both conditions must hold: accessibility is enabled, and at least one enabled service
        // gives spoken feedback.
        return accessibilityManager.isEnabled &&
            accessibilityManager
                .getEnabledAccessibilityServiceList(
                    AccessibilityServiceInfo.FEEDBACK_SPOKEN
                ).isNotEmpty()
    } catch (t: Throwable) {
        // Any failure, including a failed cast, is logged and reported as not enabled.
        Logger.print(1, t) { "$TAG isTalkbackEnabled(): Error while checking screen reader status" }
    }
    return false
}

/**
 * Converts a [Map<String,Any>] into [Properties] object for tracking.
 */
public fun attributesToProperties(attributes: Map<String, Any?>, isInteractive: Boolean): Properties {
    val properties = Properties()
    // Entries are added in the map's iteration order, and null values are passed to addAttribute
    // unchanged.
    attributes.forEach {
        properties.addAttribute(it.key, it.value)
    }
    if (!isInteractive) {
        properties.setNonInteractive()
    }
    return properties
}

/**
 * Returns the MoEngage Identifiers(Unique Identifier and Customer Identifiers) for the user.
 */
public fun getIdentifiers(context: Context, sdkInstance: SdkInstance): Identifiers? {
    val uniqueId = CoreInternalHelper.getUserUniqueId(context, sdkInstance)
    val userIdentities = CoreInternalHelper.getUserIdentities(context, sdkInstance)

    // && binds tighter than ||, so the result is null only when the unique id is null and the
    // identities are null or empty. For example, a null id with one identity still yields
    // Identifiers.
    return if (uniqueId != null || userIdentities != null && userIdentities.isNotEmpty()) {
        Identifiers(uniqueId, userIdentities)
    } else {
        null
    }
}
