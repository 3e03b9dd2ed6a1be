/*
 * Holds one service call. kind and appKey are fixed at construction, and the caller sets the other
 * fields before the request is sent or queued. enqueue turns the whole object into JSON with
 * reflection and schedules a one-time BackgroundWorker that waits for a network connection.
 */
package com.zalvivio.sdk

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * One call to the ZalviVio service ("install", "event", "session_track", "deeplinks") with what
 * the SDK knows of the device and user. enqueue hands it to BackgroundWorker as JSON under
 * "apptrovesdk:work_request".
 */
class ZalviVioWorkRequest(val kind: String, val appKey: String) {
    var event: ZalviVioEvent? = null
    var deepLinkUri: String? = null
    var lastSessionTime: String? = null
    var deviceInfo: DeviceInfo? = null
    var gaid: String? = null
    var referrerDetails: RefererDetails? = null
    var instanceId: String? = null
    var trackingId: String? = null
    var userId: String? = null
    var customParams: Map<String, Any>? = null
    var platform: String? = null
    var userAgent: String? = null
    /**
     * isDebug and debug are two separate properties, and each one is written into the JSON.
     */
    @JvmField var isDebug: Boolean = false
    var deepLinkPath: String? = null
    var deeplinkUrl: String? = null
    var debug: Boolean = false
    var wbc: String? = null
    var sessionId: String? = null
    var clientVersion: String? = null
    var installData: Map<String, Any>? = null
    var retargetingData: Map<String, String>? = null
    var metaReferrerDetails: MetaReferrerDetails? = null

    companion object {
        fun enqueue(request: ZalviVioWorkRequest) {
            // Without a configured context this throws before anything is scheduled, and
            // APIRepository.handleFailedWork catches that and logs it.
            val context = Factory.config?.context ?: throw IllegalStateException("ZalviVioSDKConfig is not initialized.")
            // A new Moshi instance is built on every call. KotlinJsonAdapterFactory reads all
            // properties, including the nested event, device info and referrer objects.
            val json = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter(ZalviVioWorkRequest::class.java).toJson(request)
            // The JSON has to fit within WorkManager's Data size limit, otherwise building the
            // input data throws.
            val work = OneTimeWorkRequestBuilder<BackgroundWorker>()
                .setInputData(workDataOf("apptrovesdk:work_request" to json))
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // The work is not unique, so queuing the same request twice sends it twice.
            WorkManager.getInstance(context).enqueue(work)
        }
    }
}
