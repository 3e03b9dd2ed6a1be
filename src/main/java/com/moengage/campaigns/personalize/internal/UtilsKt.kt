package com.moengage.campaigns.personalize.internal

import android.content.Context
import com.moengage.campaigns.core.internal.utils.attributesToProperties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.debugger.validate
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.model.SdkInstance

private const val TAG = "CAMPAIGNS_CORE_1.2.1_Utils"

/**
 * This method checks if the given map has the required experience keys or not
 *
 * @return [Boolean] true if keys exist or false if not exist
 */
internal fun isValidExperience(attributes: Map<String, Any?>): Boolean {
    // Only the presence of the keys is checked, so a key mapped to null still counts as valid.
    return attributes.containsKey("experience") &&
      attributes.containsKey("cid")
}

/**
 * This method checks if the given map has the required offering keys or not
 *
 * @return [Boolean] true if keys exist or false if not exist
 */
internal fun isValidOffering(attributes: Map<String, Any?>): Boolean {
    // All five keys must be present for the offering to count. Their values are not inspected and
    // may be null.
    return attributes.containsKey("moe_offering_id") &&
      attributes.containsKey("moe_offering_name") &&
      attributes.containsKey("moe_offering_type") &&
      attributes.containsKey("moe_decision_policy_id") &&
      attributes.containsKey("moe_decision_policy_name")
}

/**
 * Tracks experience related events with provided metadata. Events could be MOE_PERSONALIZATION_MESSAGE_CLICKED
 * or MOE_PERSONALIZATION_MESSAGE_SHOWN.
 *
 * @param context [Context] used for tracking the event.
 * @param sdkInstance The instance of the SDK.
 * @param eventName The name of the event to be tracked.
 * @param attributes A list of maps, where each map contains the event attributes.
 * @param isInteractive A [Boolean] indicating whether the event is interactive. Default is `false`.
 *
 * This method launches a job to track the event asynchronously and logs the process.
 */
internal fun trackExperienceEvent(
    context: Context,
    sdkInstance: SdkInstance,
    eventName: String,
    attributes: List<Map<String, Any?>>,
    isInteractive: Boolean = false
) {
    // Tracking runs as a job on the task handler, so this returns before any event is recorded.
    sdkInstance.taskHandler.submit(Job("TRACK_EXPERIENCE_EVENT", false) {
        try {
            sdkInstance.logger.log {
                "$TAG trackExperienceEvent(): eventName: $eventName, will track ${attributes.size} events"
            }
            // Each map is checked on its own. An invalid map is skipped, but a throw from
            // trackEvent ends the loop because the catch wraps the whole loop.
            for (attribute in attributes) {
                sdkInstance.logger.log {
                    "$TAG trackExperienceEvent(): attributes: $attribute"
                }
                if (isValidExperience(attribute)) {
                    MoEAnalyticsHelper.trackEvent(
                        context,
                        eventName,
                        attributesToProperties(attribute, isInteractive),
                        sdkInstance.instanceMeta.instanceId
                    )
                } else {
                    // An invalid map yields no event. The exception is handed to validate, not
                    // thrown here.
                    validate(
                        UnsupportedOperationException(
                            "Invalid `experience_context` attributes, " +
                                    "one or more keys are missing"
                        )
                    )
                }
            }
        } catch (throwable: Throwable) {
            // Every failure inside the job is logged at level 1 and swallowed, so callers never
            // see it.
            sdkInstance.logger.log(1, throwable) {
                "$TAG trackExperienceEvent(): "
            }
        }
    })
}

/**
 * Tracks offering related events with provided metadata. Events could be MOE_OFFERING_CLICKED
 * or MOE_OFFERING_SHOWN.
 *
 * @param context [Context] used for tracking the event.
 * @param sdkInstance The instance of the SDK.
 * @param eventName The name of the event to be tracked.
 * @param offeringAttributes A map containing the offering attributes.
 * @param isInteractive A [Boolean] indicating whether the event is interactive. Default is `false`.
 * @param experienceAttribute Map containing experience attribute. Used when eventName is MOE_OFFERING_CLICKED
 *
 * This method launches a job to track the event asynchronously and logs the process.
 */
internal fun trackOfferingEvent(
    context: Context,
    sdkInstance: SdkInstance,
    eventName: String,
    offeringAttributes: Map<String, Any?>,
    isInteractive: Boolean = false,
    experienceAttribute: Map<String, Any?>? = null
) {
    // This guards job submission and the nested experience tracking. Failures inside the job are
    // caught separately below.
    try {
        sdkInstance.taskHandler.submit(Job("TRACK_OFFERING_EVENT", false) {
            try {
                sdkInstance.logger.log {
                    "$TAG trackOfferingEvent(): eventName: $eventName, will track ${offeringAttributes.size}, events attributes: $offeringAttributes"
                }
                if (isValidOffering(offeringAttributes)) {
                    MoEAnalyticsHelper.trackEvent(
                        context,
                        eventName,
                        attributesToProperties(offeringAttributes, isInteractive),
                        sdkInstance.instanceMeta.instanceId
                    )
                } else {
                    validate(
                        UnsupportedOperationException(
                            "Invalid `offering_context` attributes, " +
                                    "one or more keys are missing"
                        )
                    )
                }
            } catch (throwable: Throwable) {
                sdkInstance.logger.log(1, throwable) {
                    "$TAG trackOfferingEvent(): "
                }
            }
        })
        // The experience click goes out as a separate job submitted after the offering job. It
        // does not depend on whether the offering attributes passed isValidOffering, and it reuses
        // the same isInteractive flag.
        if (eventName == "MOE_OFFERING_CLICKED" && !experienceAttribute.isNullOrEmpty()) {
            trackExperienceEvent(
                context,
                sdkInstance,
                "MOE_PERSONALIZATION_MESSAGE_CLICKED",
                listOf(experienceAttribute),
                isInteractive
            )
        }
    } catch (exception: Throwable) {
        // Submission errors are logged and not rethrown, so the public helpers never throw from
        // here.
        sdkInstance.logger.log(1, exception) {
            "$TAG trackOfferingEvent(): "
        }
    }
}
