/*
 * Fetches install referrer data from the Play install referrer service and from a Xiaomi GetApps
 * referrer service, wrapping each callback-based client connection in a cancellable coroutine.
 * Each public getter retries its one-shot fetch up to five times with growing pauses and falls
 * back to an organic result when every attempt throws. Each one-shot fetch stores its live client
 * in a field, so the next attempt first closes any connection still open. An atomic flag lets only
 * the first of setup, disconnect or cancellation resume the coroutine and close the client.
 */
package com.zalvivio.sdk

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.miui.referrer.api.GetAppsReferrerClient
import com.miui.referrer.api.GetAppsReferrerStateListener
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

class InstallReferrer(private val context: Context) {
    /**
     * Client of the attempt in progress; set to null once that attempt finishes or is cancelled.
     */
    private var installClient: InstallReferrerClient? = null
    private var xiaomiClient: GetAppsReferrerClient? = null

    /**
     * The pause grows by one second per failed attempt: 1, 2, 3, 4 and then 5 seconds, including
     * after the fifth failure, so all failures cost 15 seconds before the fallback.
     */
    suspend fun getRefDetails(): RefererDetails {
        repeat(5) { attempt ->
            try { return getInfo() } catch (e: CancellationException) { throw e } catch (_: Exception) { }
            delay(1000L * (attempt + 1))
        }
        return RefererDetails("utm_source=organic", "", "")
    }

    private suspend fun getInfo(): RefererDetails = suspendCancellableCoroutine { cont ->
        installClient?.endConnection()
        val client = InstallReferrerClient.newBuilder(context).build().also { installClient = it }
        // Shared by runOnce and the cancellation handler so the continuation is resumed at most
        // once.
        val finished = AtomicBoolean(false)
        fun runOnce(block: () -> Unit) {
            if (!finished.getAndSet(true)) {
                // The connection is closed in finally, so it is released even if resuming throws.
                try { block() } finally {
                    client.endConnection()
                    installClient = null
                }
            }
        }
        // Once this claims the flag, a later listener callback does nothing, so the cancelled
        // continuation is never resumed.
        cont.invokeOnCancellation {
            if (!finished.getAndSet(true)) {
                client.endConnection()
                installClient = null
            }
        }
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) = runOnce {
                try {
                    cont.resume(readDetails(client, responseCode))
                } catch (t: Exception) {
                    cont.resumeWithException(t)
                }
            }
            // A disconnect before setup completes becomes an exception, which makes getRefDetails
            // retry.
            override fun onInstallReferrerServiceDisconnected() =
                runOnce { cont.resumeWithException(InstallReferrerException("SERVICE_DISCONNECTED")) }
        })
    }

    /**
     * A null result from getXiaomiInfo is returned at once and not retried; only thrown exceptions
     * lead to another attempt.
     */
    suspend fun getXiaomiRefDetails(): XiaomiReferrerDetails? {
        repeat(5) { attempt ->
            try { return getXiaomiInfo() } catch (e: CancellationException) { throw e } catch (_: Exception) { }
            delay(1000L * (attempt + 1))
        }
        // The fallback uses -1 for both timestamps, where the null results carry no details at
        // all.
        return XiaomiReferrerDetails("utm_source=organic", -1, -1)
    }

    private suspend fun getXiaomiInfo(): XiaomiReferrerDetails? = suspendCancellableCoroutine { cont ->
        xiaomiClient?.endConnection()
        val client = GetAppsReferrerClient.newBuilder(context).build().also { xiaomiClient = it }
        val finished = AtomicBoolean(false)
        fun runOnce(block: () -> Unit) {
            if (!finished.getAndSet(true)) {
                try { block() } finally {
                    client.endConnection()
                    xiaomiClient = null
                }
            }
        }
        cont.invokeOnCancellation {
            if (!finished.getAndSet(true)) {
                client.endConnection()
                xiaomiClient = null
            }
        }
        client.startConnection(object : GetAppsReferrerStateListener {
            override fun onGetAppsReferrerSetupFinished(responseCode: Int) = runOnce {
                try {
                    // 0 = OK, 1 = SERVICE_UNAVAILABLE, 2 = FEATURE_NOT_SUPPORTED
                    val details = when (responseCode) {
                        // Both timestamps arrive in seconds and are narrowed to Int.
                        0 ->
                            client.installReferrer.run {
                                XiaomiReferrerDetails(
                                    installReferrer.toString(),
                                    referrerClickTimestampSeconds.toInt(),
                                    installBeginTimestampSeconds.toInt()
                                )
                            }
                        1 ->
                            null.also { Factory.logger.info("XiaomiReferrer onGetAppsReferrerSetupFinished: SERVICE_UNAVAILABLE") }
                        2 ->
                            null.also { Factory.logger.info("XiaomiReferrer onGetAppsReferrerSetupFinished: FEATURE_NOT_SUPPORTED") }
                        else -> null
                    }
                    cont.resume(details)
                } catch (t: Exception) {
                    cont.resumeWithException(t)
                }
            }
            // Unlike the Play client, a disconnect here yields null, so it ends the retries
            // instead of causing one.
            override fun onGetAppsServiceDisconnected() = runOnce { cont.resume(null) }
        })
    }

    companion object {
        /**
         * Turns a setup response code into details; only SERVICE_UNAVAILABLE and DEVELOPER_ERROR
         * throw, so only those make getRefDetails retry.
         */
        private fun readDetails(client: InstallReferrerClient, responseCode: Int): RefererDetails =
            when (responseCode) {
                InstallReferrerResponse.OK -> {
                    val response = client.installReferrer
                    // Seconds are multiplied by 1000 for Date, e.g. 90 becomes 90000 ms. A zero
                    // click time gives an empty string.
                    val clickTime = if (response.referrerClickTimestampSeconds == 0L) "" else {
                        Util.dateFormat.format(Date(response.referrerClickTimestampSeconds * 1000))
                    }
                    // A zero install-begin time is replaced by the current time instead of being
                    // left empty.
                    val installTime = if (response.installBeginTimestampSeconds == 0L) {
                        Util.dateFormat.format(Date())
                    } else {
                        Util.dateFormat.format(Date(response.installBeginTimestampSeconds * 1000))
                    }
                    RefererDetails(response.installReferrer, clickTime, installTime)
                }
                InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> RefererDetails("utm_source=organic", "", "")
                InstallReferrerResponse.SERVICE_UNAVAILABLE, InstallReferrerResponse.DEVELOPER_ERROR ->
                    throw InstallReferrerException("SERVICE_UNAVAILABLE")
                else -> RefererDetails("utm_source=organic", "", "")
            }
    }
}
