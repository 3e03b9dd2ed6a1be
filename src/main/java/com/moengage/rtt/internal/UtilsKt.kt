/*
 * Selects a condition evaluator for one SDK instance and reduces per-instance RTT settings across
 * a map of SDK instances. evaluateCondition reads the remote KMM flag and probes the classpath,
 * then runs either the KMM evaluator or the Java evaluator on the same condition and attributes.
 * The map helpers fold remote and init config into one value each: the largest sync interval,
 * whether background sync is on everywhere, and whether RTT is usable at all.
 */
package com.moengage.rtt.internal

import android.content.Context
import com.moengage.condition.evaluator.ConditionEvaluator
import com.moengage.condition.evaluator.LoggerHandler
import com.moengage.core.internal.logger.ConditionEvaluatorLoggerImpl
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.serializers.toJsonObject
import com.moengage.core.internal.utils.CoreUtility
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.evaluator.InvalidFilterException
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.max

private const val TAG = "RTT_4.1.1_Utils"

/**
 * Uses the KMM condition evaluator when it is enabled and present on the classpath,
 * otherwise falls back to the Java condition evaluator.
 */
@Throws(InvalidFilterException::class, JSONException::class)
internal fun SdkInstance.evaluateCondition(expectedCondition: JSONObject, userAttribute: JSONObject): Boolean {
    val isKmmConditionEvaluatorEnabled = this.remoteConfig.moduleStatus.kmmModuleStatus.isConditionEvaluatorEnabled
    return when (isKmmConditionEvaluatorEnabled) {
        true -> {
            if (CoreUtility().verifyClassOnPath("com.moengage.condition.evaluator.ConditionEvaluator")) {
                logger.log { "$TAG evaluateCondition(): loading kmm condition-evaluator" }
                // The logger is registered under this instance's id before evaluate runs.
                LoggerHandler.setLogger(instanceMeta.instanceId, ConditionEvaluatorLoggerImpl(this))
                // The KMM evaluator takes kotlinx JsonObject values, so both org.json inputs are
                // converted; the Java evaluator takes them unchanged.
                ConditionEvaluator().evaluate(expectedCondition.toJsonObject(), userAttribute.toJsonObject())
            } else {
                logger.log { "$TAG evaluateCondition(): loading java condition-evaluator" }
                com.moengage.evaluator.ConditionEvaluator(expectedCondition, userAttribute).evaluate()
            }
        }
        false -> {
            logger.log { "$TAG evaluateCondition(): loading java condition-evaluator" }
            com.moengage.evaluator.ConditionEvaluator(expectedCondition, userAttribute).evaluate()
        }
    }
}

internal fun Map<String, SdkInstance>.getBackgroundSyncInterval(): Long {
    // The largest interval wins: intervals 900 and 3600 give 3600, and an empty map gives 0.
    return values.fold(0L) { acc, sdkInstance -> max(acc, sdkInstance.remoteConfig.rttConfig.syncInterval) }
}

internal fun Map<String, SdkInstance>.isBackgroundDataSyncEnabled(): Boolean {
    // all() is true for an empty map.
    return values.all { sdkInstance -> sdkInstance.initConfig.rtt.isBackgroundSyncEnabled }
}

/**
 * The two checks are independent, so they may be met by different instances; an empty map yields
 * false.
 */
fun Map<String, SdkInstance>.isFeatureEnabledForAnyInstance(context: Context): Boolean {
    return CoreUtils.isAnyInstanceEnabled(
        context,
        this
    ) && values.any { it.remoteConfig.moduleStatus.isRttEnabled }
}
