package com.moengage.campaigns.personalize

import android.content.Context
import com.moengage.campaigns.personalize.internal.trackExperienceEvent
import com.moengage.campaigns.personalize.internal.trackOfferingEvent
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.logger.Logger

/**
 * A list of helper methods to track Personalization events.
 */
public object MoEPersonalizeHelper {

    /**
     * Prefix for every log line from this object, so its messages can be told apart in shared
     * logs.
     */
    private val tag = "CAMPAIGNS_CORE_1.2.1_MoEPersonalizeHelper"

    /**
     * Tracks the MOE_PERSONALIZATION_MESSAGE_CLICKED event for the given experience attribute
     *
     * @param context Android context
     * @param experienceAttributes A map that includes key-value pair.
     * @param workspaceId This is the unique identifier instance that the SDK is initialized with.
     */
    @JvmOverloads
    public fun experienceClicked(
        context: Context,
        experienceAttributes: Map<String, Any?>,
        workspaceId: String? = null
    ) {
        // If no SDK instance resolves for workspaceId, the call logs and returns, so nothing is
        // tracked and nothing is thrown.
        val sdkInstance = SdkInstanceManager.getSdkInstance(workspaceId)
        if (sdkInstance == null) {
            Logger.print { "$tag experienceClicked() : workspaceId is invalid" }
            return
        }
        // The single map is wrapped in a one-element list so it goes through the same path as the
        // list overload. true marks the click as interactive.
        trackExperienceEvent(
            context,
            sdkInstance,
            "MOE_PERSONALIZATION_MESSAGE_CLICKED",
            listOf(experienceAttributes),
            true
        )
    }

    /**
     * Tracks the MOE_PERSONALIZATION_MESSAGE_SHOWN event for the given experience attribute
     *
     * @param context Android context
     * @param experienceAttributes A Map that includes key-value pair.
     * @param workspaceId This is the unique identifier instance that the SDK is initialized with.
     */
    @JvmOverloads
    public fun experienceShown(
        context: Context,
        experienceAttributes: Map<String, Any?>,
        workspaceId: String? = null
    ) {
        val sdkInstance = SdkInstanceManager.getSdkInstance(workspaceId)
        if (sdkInstance == null) {
            Logger.print { "$tag experienceShown() : workspaceId is invalid" }
            return
        }
        // isInteractive is left at its default false, so shown events are recorded as
        // non-interactive, unlike the clicked variants.
        trackExperienceEvent(
            context,
            sdkInstance,
            "MOE_PERSONALIZATION_MESSAGE_SHOWN",
            listOf(experienceAttributes)
        )
    }

    /**
     * Tracks the MOE_OFFERING_CLICKED event for the given offering attribute
     *
     * @param context Android context
     * @param offeringAttribute A Map
     * @param experienceAttribute A Map of the experience attribute, tracked as a click as well
     * @param workspaceId This is the unique identifier instance that the SDK is initialized with.
     */
    @JvmOverloads
    public fun offeringClicked(
        context: Context,
        offeringAttribute: Map<String, Any?>,
        experienceAttribute: Map<String, Any?>? = null,
        workspaceId: String? = null
    ) {
        val sdkInstance = SdkInstanceManager.getSdkInstance(workspaceId)
        if (sdkInstance == null) {
            Logger.print { "$tag offeringClicked() : workspaceId is invalid" }
            return
        }
        // Passing experienceAttribute makes a second MOE_PERSONALIZATION_MESSAGE_CLICKED event for
        // it. If it is null or empty, only the offering click is tracked.
        trackOfferingEvent(
            context,
            sdkInstance,
            "MOE_OFFERING_CLICKED",
            offeringAttribute,
            true,
            experienceAttribute
        )
    }

    /**
     * Tracks the MOE_OFFERING_SHOWN event for the given offering attribute
     *
     * @param context Android context
     * @param offeringAttribute A Map
     * @param workspaceId This is the unique identifier instance that the SDK is initialized with.
     */
    @JvmOverloads
    public fun offeringShown(
        context: Context,
        offeringAttribute: Map<String, Any?>,
        workspaceId: String? = null
    ) {
        val sdkInstance = SdkInstanceManager.getSdkInstance(workspaceId)
        if (sdkInstance == null) {
            Logger.print { "$tag offeringShown() : workspaceId is invalid" }
            return
        }
        // No experience attribute is passed here. Only MOE_OFFERING_CLICKED ever produces a
        // matching experience event.
        trackOfferingEvent(context, sdkInstance, "MOE_OFFERING_SHOWN", offeringAttribute)
    }

    /**
     * Tracks the MOE_PERSONALIZATION_MESSAGE_CLICKED event for the given experience attribute
     *
     * @param context Android context
     * @param experienceAttributes A list of key value pair
     * @param workspaceId This is the unique identifier instance that the SDK is initialized with.
     */
    @JvmOverloads
    public fun experienceClicked(
        context: Context,
        experienceAttributes: List<Map<String, Any?>>,
        workspaceId: String? = null
    ) {
        // Each map in the list becomes its own event, so an empty list tracks nothing. A map
        // missing required keys is skipped without stopping the others.
        val sdkInstance = SdkInstanceManager.getSdkInstance(workspaceId)
        if (sdkInstance == null) {
            Logger.print { "$tag experienceClicked() : workspaceId is invalid" }
            return
        }
        trackExperienceEvent(
            context,
            sdkInstance,
            "MOE_PERSONALIZATION_MESSAGE_CLICKED",
            experienceAttributes,
            true
        )
    }

    /**
     * Tracks the MOE_PERSONALIZATION_MESSAGE_SHOWN event for the given experience attribute
     *
     * @param context Android context
     * @param experienceAttributes A list of key value pair
     * @param workspaceId This is the unique identifier instance that the SDK is initialized with.
     */
    @JvmOverloads
    public fun experienceShown(
        context: Context,
        experienceAttributes: List<Map<String, Any?>>,
        workspaceId: String? = null
    ) {
        val sdkInstance = SdkInstanceManager.getSdkInstance(workspaceId)
        if (sdkInstance == null) {
            Logger.print { "$tag experienceShown() : workspaceId is invalid" }
            return
        }
        trackExperienceEvent(
            context,
            sdkInstance,
            "MOE_PERSONALIZATION_MESSAGE_SHOWN",
            experienceAttributes
        )
    }
}
