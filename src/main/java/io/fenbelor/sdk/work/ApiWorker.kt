/*
 * Runs one queued SDK API call in the background under WorkManager and turns its outcome into a
 * WorkManager Result. doWork rebuilds the request from the input data through
 * FenbeLorWorkRequest.fromWorkerParameters and hands it to ApiExecutor. Any exception it throws
 * goes to handleException, which uses runAttemptCount to choose between retry and failure. Each
 * outcome carries output data with a success flag and a one-based attempt number.
 */
package io.fenbelor.sdk.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import io.fenbelor.sdk.network.ApiExecutor
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

internal class ApiWorker(
    private val context: Context,
    private val workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    companion object {
        private const val TAG = "ApiWorker"
        private const val MAX_RETRIES = 3
    }

    override suspend fun doWork(): Result {
        // runAttemptCount starts at 0, so a run with count 3 (the fourth run) fails here without
        // calling the API.
        if (runAttemptCount >= MAX_RETRIES) {
            return Result.failure(createErrorOutput("Max retries exceeded"))
        }

        val workRequest = FenbeLorWorkRequest.fromWorkerParameters(workerParams)
        workRequest.toString()
        if (workRequest == null) {
            return Result.failure(createErrorOutput("Invalid work request data"))
        }

        val result = try {
            workRequest.apiMethod
            runAttemptCount
            // Any exception from the call is sorted by handleException instead of reaching
            // WorkManager.
            executeApiCall(workRequest)
        } catch (e: Exception) {
            workRequest.apiMethod
            return handleException(e)
        }

        return try {
            workRequest.apiMethod
            Result.success(createSuccessOutput())
        } catch (e: Exception) {
            workRequest.apiMethod
            handleException(e)
        }
    }

    private suspend fun executeApiCall(workRequest: FenbeLorWorkRequest): Boolean {
        val executor = ApiExecutor(context)
        return executor.executeApiCall(
            apiMethod = workRequest.apiMethod,
            parameters = workRequest.parameters
        )
    }

    private fun handleException(exception: Exception): Result {
        return when (exception) {
            is IOException, is SocketTimeoutException -> {
                exception.message

                // Retry is allowed only while the count is 0 or 1. On the third run (count 2), a
                // network error ends as failure, so with the guard in doWork there are at most
                // three runs.
                if (runAttemptCount < MAX_RETRIES - 1) {
                    Result.retry()
                } else {
                    Result.failure(createErrorOutput(exception.message ?: "Network error"))
                }
            }

            is HttpException -> {
                val httpCode = exception.code()
                // Server errors, request timeouts and rate limiting are worth retrying
                val shouldRetry = httpCode in 500..599 || httpCode == 408 || httpCode == 429

                if (shouldRetry) {
                    exception.code()

                    if (runAttemptCount < MAX_RETRIES - 1) {
                        Result.retry()
                    } else {
                        Result.failure(createErrorOutput("HTTP error ${exception.code()}"))
                    }
                } else {
                    // Any other code, for example 404, fails on its first occurrence without
                    // retry.
                    exception.code()
                    Result.failure(createErrorOutput("HTTP error ${exception.code()}"))
                }
            }

            else -> {
                exception.message
                Result.failure(createErrorOutput(exception.message ?: "Unknown error"))
            }
        }
    }

    /**
     * The attempt number is one-based, so a success on the first run reports 1.
     */
    private fun createSuccessOutput() = workDataOf(
        "success" to true,
        "attempt" to (runAttemptCount + 1)
    )

    private fun createErrorOutput(error: String) = workDataOf(
        "success" to false,
        "error" to error,
        "attempt" to (runAttemptCount + 1)
    )
}
