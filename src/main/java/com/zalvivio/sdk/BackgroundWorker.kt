/*
 * Runs as a WorkManager coroutine job: it decodes a JSON work request from the input data, sends
 * it through APIRepository, and passes a successful response that carries a clickId to Util's Play
 * Store deep-link retriever. Parse errors end the job as failed, and errors from the call ask for
 * a retry.
 */
package com.zalvivio.sdk

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.HttpException

class BackgroundWorker(appContext: Context, workerParameters: WorkerParameters) : CoroutineWorker(appContext, workerParameters) {

    fun parseWorkRequest(): ZalviVioWorkRequest? {
        val workRequestJson = inputData.getString("apptrovesdk:work_request")

        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        val jsonAdapter: JsonAdapter<ZalviVioWorkRequest> = moshi.adapter(ZalviVioWorkRequest::class.java)

        // A null string passes this check but then throws at the !! below, so both cases end in
        // Result.failure from doWork.
        if (workRequestJson != null && workRequestJson.isEmpty()) {
            throw Exception("Invalid work data set")
        }

        return jsonAdapter.fromJson(workRequestJson!!)
    }

    override suspend fun doWork(): Result {
        return try {
            val workRequest: ZalviVioWorkRequest? = parseWorkRequest()

            try {
                // If fromJson returned null, the !! throws inside this inner try, so the job is
                // retried rather than failed.
                val response: ResponseData? = APIRepository.makeZalviVioAPICall(workRequest!!)

                if (response != null && response.success && response.clickId != null) {
                    Util.initPlayStoreDeeplinkRetriever(applicationContext, response)
                }
            } catch (e: HttpException) {
                e.toString()
                // Let WorkManager run the job again later
                return Result.retry()
            } catch (e: Exception) {
                e.toString()
                // Any other exception from the call or from the retriever also asks WorkManager
                // for a retry.
                return Result.retry()
            }

            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

}
