/*
 * Describes one SDK API call as a method name plus a parameter map, and carries it through
 * WorkManager to ApiWorker. WorkManager Data holds only primitives, strings and their arrays, so
 * enqueue encodes the map as a Gson JSON string. It then queues a one-time ApiWorker job that
 * needs a connected network and carries a shared tag. fromWorkerParameters reverses this encoding
 * inside the worker, and cancelAll drops every job with that tag.
 */
package io.fenbelor.sdk.work

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit

internal data class FenbeLorWorkRequest(
    val apiMethod: String,
    val parameters: Map<String, Any?>
) {
    companion object {
        private const val WORK_TAG = "fenbelor_api_work"
        private const val WORK_DATA_PARAMETERS = "parameters"
        private const val WORK_DATA_API_METHOD = "api_method"

        const val KIND_INITIALIZE = "initialize"
        const val KIND_SIGNUP = "signup"
        const val KIND_SEND_EVENT = "send_event"
        const val KIND_SET_USER_DATA = "set_user_data"
        const val KIND_LOG = "log"
        const val KIND_CAPTURE_PAYMENT = "capture_payment"
        const val KIND_REMOVE_PAYMENT = "remove_payment"
        const val KIND_TRACK_INSTALL = "track_install"
        const val KIND_HANDLE_DEEPLINK = "handle_deeplink"
        const val KIND_UPDATE_PUSH_TOKEN = "update_push_token"
        const val KIND_DEEPLINK_TRIGGERED = "deeplink_triggered"
        const val KIND_UPDATE_INTEGRATIONS = "update_integrations"
        const val KIND_ATTRIBUTION_DATA = "attribution_data"

        private val gson = Gson()

        fun enqueue(workRequest: FenbeLorWorkRequest, immediate: Boolean = true) {
            val parametersJson = gson.toJson(workRequest.parameters)

            val data = workDataOf(
                WORK_DATA_API_METHOD to workRequest.apiMethod,
                WORK_DATA_PARAMETERS to parametersJson
            )

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val workRequestBuilder = OneTimeWorkRequestBuilder<ApiWorker>()
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .setInputData(data)
                .addTag(WORK_TAG)

            if (immediate) {
                workRequestBuilder.setInitialDelay(0, TimeUnit.SECONDS)
            }

            val request = workRequestBuilder.build()

            WorkManager.getInstance().enqueue(request)
        }

        fun cancelAll() {
            // This covers only jobs queued through enqueue, because the tag is added there.
            WorkManager.getInstance().cancelAllWorkByTag(WORK_TAG)
        }

        internal fun fromWorkerParameters(workerParameters: WorkerParameters): FenbeLorWorkRequest? {
            return try {
                val apiMethod = workerParameters.inputData.getString(WORK_DATA_API_METHOD)
                val parametersJson = workerParameters.inputData.getString(WORK_DATA_PARAMETERS)

                // A missing or blank key gives null, which ApiWorker turns into a failure. An
                // empty parameter map is still encoded as "{}", so it passes this check.
                if (apiMethod.isNullOrBlank() || parametersJson.isNullOrBlank()) {
                    return null
                }

                val mapType = object : TypeToken<Map<String, Any>>() {}.type
                // Gson reads JSON numbers into a Map<String, Any> as Double, so a parameter queued
                // as 5 comes back as 5.0. The JSON text "null" gives an empty map.
                val parameters = gson.fromJson<Map<String, Any>>(parametersJson, mapType) ?: emptyMap()

                parameters.toString()
                FenbeLorWorkRequest(apiMethod, parameters)
            } catch (e: Exception) {
                null
            }
        }
    }
}
