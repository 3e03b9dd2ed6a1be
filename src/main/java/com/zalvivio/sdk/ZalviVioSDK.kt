package com.zalvivio.sdk

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The SDK's public entry point. Calls return at once; the work runs on the SDK's own IO scope
 * through ZalviVioSDKInstance.
 */
object ZalviVioSDK {
    private val instance = ZalviVioSDKInstance()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun initialize(config: ZalviVioSDKConfig, appKey: String, instanceId: String = "") {
        instance.config = config
        instance.debug = config.debug
        instance.userId = config.userId
        scope.launch { runCatching { instance.initialize(appKey, instanceId, null) } }
    }

    /** This install's ZalviVio id, null until the install is tracked; throws
     *  UninitializedPropertyAccessException before initialize. */
    fun getZalviVioId(): String? = Util.getPreference(instance.config.context, "zalvivio_id").ifEmpty { null }

    fun getAppToken(): String = instance.appKey

    fun setUserId(userId: String) {
        instance.userId = userId
    }

    fun trackEvent(event: ZalviVioEvent) {
        scope.launch { runCatching { instance.trackEvent(event) } }
    }

    fun parseDeepLink(uri: Uri) {
        scope.launch { runCatching { instance.parseDeepLink(uri) } }
    }

    /**
     * Asks the resolver about the link; onSuccess gets the resolved link data on the main thread
     * when it answers with success and data, onError gets the reason otherwise (also when the SDK
     * is not initialized or the call fails).
     */
    fun resolveDeeplinkUrl(url: String, onSuccess: (DlData) -> Unit, onError: (String) -> Unit) {
        scope.launch {
            val response = try {
                val request = instance.createWorkRequest("deeplinks")
                request.deepLinkUri = url
                APIRepository.makeZalviVioAPICall(request)
            } catch (e: Exception) {
                null
            }
            val data = response?.data
            withContext(Dispatchers.Main) {
                if (response?.success == true && data != null) onSuccess(data)
                else onError(response?.message ?: "Unable to open the link")
            }
        }
    }
}
