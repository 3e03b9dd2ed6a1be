@file:JvmName("MoESdkStateHelper")

package com.moengage.core

import android.content.Context
import com.moengage.core.config.JavaScriptConfig
import com.moengage.core.internal.ComplianceHelper
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.global.GlobalCache
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.logger.Logger

private const val TAG = "Core_MoESdkStateHelper"

/**
 * Enables the SDK if it is disabled. All operations shall resume.
 */
fun enableSdk(context: Context) {
    // Any Throwable from the lookup or the state change is logged and swallowed. Callers never see
    // a failure.
    try {
        val sdkInstance = SdkInstanceManager.getDefaultInstance() ?: return
        ComplianceHelper(sdkInstance).enableSdk(context)
    } catch (e: Throwable) {
        Logger.print(1, e) { "$TAG enableSdk() : " }
    }
}

/**
 * Disables the SDK if it is initialised already.
 * All operations shall be discarded in future.
 * To enable the SDK again use [enableSdk].
 */
fun disableSdk(context: Context) {
    try {
        val sdkInstance = SdkInstanceManager.getDefaultInstance() ?: return
        ComplianceHelper(sdkInstance).disableSdk(context)
    } catch (e: Throwable) {
        Logger.print(1, e) { "$TAG disableSdk() : " }
    }
}

/**
 * Enables device id tracking for the given instance.
 *
 * @param context   Application Context
 * @param appId     String
 */
@JvmOverloads
fun enableDeviceIdTracking(context: Context, appId: String? = null) {
    // The elvis return sits inside the argument list. If no instance resolves, the function
    // returns before anything is stored.
    CoreInternalHelper.storeDeviceIdPreference(
        context,
        SdkInstanceManager.getSdkInstance(appId) ?: return,
        true
    )
}

/**
 * Disables device id tracking for the given instance.
 * You shall still be able to uniquely identify your users by user attributes and user id.
 *
 * @param context   Application Context
 * @param appId     String
 */
@JvmOverloads
fun disableDeviceIdTracking(context: Context, appId: String? = null) {
    CoreInternalHelper.storeDeviceIdPreference(
        context,
        SdkInstanceManager.getSdkInstance(appId) ?: return,
        false
    )
}

/**
 * Enables advertising id tracking for the default instance.
 */
fun enableAdIdTracking(context: Context) {
    // Without a default instance this is a silent no-op. Unlike enableSdk, exceptions here are not
    // caught.
    val sdkInstance = SdkInstanceManager.getDefaultInstance() ?: return
    ComplianceHelper(sdkInstance).enableAdIdTracking(context)
}

fun disableAdIdTracking(context: Context) {
    val sdkInstance = SdkInstanceManager.getDefaultInstance() ?: return
    ComplianceHelper(sdkInstance).disableAdIdTracking(context)
}

fun disableDataTracking(context: Context) {
    val sdkInstance = SdkInstanceManager.getDefaultInstance() ?: return
    ComplianceHelper(sdkInstance).disableDataTracking(context)
}

fun enableAndroidIdTracking(context: Context) {
    val sdkInstance = SdkInstanceManager.getDefaultInstance() ?: return
    ComplianceHelper(sdkInstance).enableAndroidIdTracking(context)
}

fun disableAndroidIdTracking(context: Context) {
    val sdkInstance = SdkInstanceManager.getDefaultInstance() ?: return
    ComplianceHelper(sdkInstance).disableAndroidIdTracking(context)
}

fun enableDataTracking(context: Context) {
    val sdkInstance = SdkInstanceManager.getDefaultInstance() ?: return
    ComplianceHelper(sdkInstance).enableDataTracking(context)
}

/**
 * The appId overloads look up only that instance and never fall back to the default. An unknown
 * appId does nothing.
 */
fun disableDataTracking(context: Context, appId: String) {
    val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
    ComplianceHelper(sdkInstance).disableDataTracking(context)
}

fun disableAndroidIdTracking(context: Context, appId: String) {
    val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
    ComplianceHelper(sdkInstance).disableAndroidIdTracking(context)
}

fun enableDataTracking(context: Context, appId: String) {
    val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
    ComplianceHelper(sdkInstance).enableDataTracking(context)
}

fun enableAndroidIdTracking(context: Context, appId: String) {
    val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
    ComplianceHelper(sdkInstance).enableAndroidIdTracking(context)
}

fun disableAdIdTracking(context: Context, appId: String) {
    val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
    ComplianceHelper(sdkInstance).disableAdIdTracking(context)
}

fun enableAdIdTracking(context: Context, appId: String) {
    val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
    ComplianceHelper(sdkInstance).enableAdIdTracking(context)
}

/**
 * Disables all the sdk logs
 */
fun disableAllLogs() {
    // This clears isLoggingEnabled, which is a different flag from the one enableAllLogs sets. So
    // enableAllLogs does not undo this call.
    GlobalState.isLoggingEnabled = false
}

/**
 * Enables instance agnostic logs logged by SDK.
 */
fun enableAllLogs() {
    // This only turns on instance-agnostic logs. isLoggingEnabled is left as it is.
    GlobalState.isInstanceAgnosticLogsEnabled = true
}

/**
 * Disables the integration validator
 */
fun disableIntegrationValidator() {
    GlobalState.isIntegrationValidatorEnabled = false
}

/**
 * Returns true if the sdk is enabled, false otherwise.
 */
@JvmOverloads
fun isSdkEnabled(context: Context, appId: String? = null): Boolean {
    // A null appId falls back to the default instance. An appId with no matching instance returns
    // false rather than using the default.
    val sdkInstance = when (appId != null) {
        true -> SdkInstanceManager.getInstanceForAppId(appId)
        else -> SdkInstanceManager.getDefaultInstance()
    } ?: return false

    // This reports the enabled state only. Initialisation is checked separately by
    // isSdkInitialised.
    val state = CoreInternalHelper.getSdkStatus(context, sdkInstance)
    return state.isEnabled()
}

/**
 * Returns true if SDK is initialised.
 */
fun isSdkInitialised(): Boolean {
    // No default instance counts as not initialised.
    val sdkInstance = SdkInstanceManager.getDefaultInstance() ?: return false
    val instanceState =
        CoreInstanceProvider.getCacheForInstance(sdkInstance).instanceState
    return instanceState.isInitialized()
}

/**
 * Sets whether SDK can download and caches javascript code or not.
 */
fun configureJavascriptUsage(config: JavaScriptConfig) {
    // The config is held globally rather than on any single instance.
    GlobalCache.jsConfig = config
}

/**
 * An unknown appId returns false. There is no fallback to the default instance.
 */
fun isSdkInitialised(appId: String): Boolean {
    val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId) ?: return false
    val instanceState =
        CoreInstanceProvider.getCacheForInstance(sdkInstance).instanceState
    return instanceState.isInitialized()
}

/**
 * Error handling matches the default-instance disableSdk, applied to the instance for appId.
 */
fun disableSdk(context: Context, appId: String) {
    try {
        val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
        ComplianceHelper(sdkInstance).disableSdk(context)
    } catch (e: Throwable) {
        Logger.print(1, e) { "$TAG disableSdk() : " }
    }
}

fun enableSdk(context: Context, appId: String) {
    try {
        val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
        ComplianceHelper(sdkInstance).enableSdk(context)
    } catch (e: Throwable) {
        Logger.print(1, e) { "$TAG enableSdk() : " }
    }
}
