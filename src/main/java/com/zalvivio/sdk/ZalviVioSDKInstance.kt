/*
 * Drives the SDK's tracking lifecycle: initialization, install and daily session reporting,
 * events, deep links, dynamic links and push-token upload. initialize stores the keys and looks up
 * the advertising id. It then tracks the install and then the session, and hands one launch deep
 * link to the listener. Every outgoing call starts from createWorkRequest, which copies this
 * instance's mutable fields into a fresh request. The request is then either queued through
 * ZalviVioWorkRequest.enqueue or sent at once with APIRepository.processWork. SharedPreferences
 * hold the state that must survive restarts: the install-tracked flag, referrer values, the last
 * session date and the one-shot deep-link flag.
 */
package com.zalvivio.sdk

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import com.zalvivio.sdk.dynamic_link.DynamicLink
import com.zalvivio.sdk.dynamic_link.DynamicLinkConfig
import com.zalvivio.sdk.dynamic_link.DynamicLinkResponse
import com.zalvivio.sdk.dynamic_link.LinkData
import com.zalvivio.sdk.dynamic_link.Redirection
import com.zalvivio.sdk.dynamic_link.SocialMedia
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.io.File
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Holds per-process tracking state. config is lateinit, so it must be assigned before any method
 * that reads config.context runs, or access throws.
 */
internal class ZalviVioSDKInstance {
    lateinit var config: ZalviVioSDKConfig
    /**
     * In-memory cache for getReferrerDetails. It is filled either by saveReferrerDetails or lazily
     * from preferences.
     */
    private var referrerDetails: RefererDetails? = null
    var xiaomiReferrerDetails: XiaomiReferrerDetails? = null
    /**
     * Set only by fireInstall. parseDeepLink delivers results to the listener only once this is
     * true.
     */
    var installFired = false
    var initialized = false
    var gaid: String? = null
    var useLocalInstallReferrer: Boolean = false
    var customParams: Map<String, Any>? = null
    var debug: Boolean = false
    /**
     * Pre-install and device signals built by trackInstall. createWorkRequest copies them into
     * each later request, so it stays null until an install is attempted.
     */
    var installData: LinkedHashMap<String, Any>? = null

    var metaReferrerDetails: MetaReferrerDetails? = null
    val deviceInfo = DeviceInfo()

    var appKey = ""
    var enabled: Boolean = true
    var instanceId = ""
    var referrerProviderUri = ""
    var trackingId = ""
    var userId = ""
    var sessionId = ""
    var clientVersion = ""
    var imei1 = ""
    var imei2 = ""
    var mac = ""
    var userAgent = ""
    var deepLinkPath = ""
    var deeplinkUrl = ""



    /**
     * Sets initialized before the install and session calls below, because both return early while
     * it is false.
     */
    suspend fun initialize(
        appKey: String,
        instanceId: String,
        referrerProviderUri: String?
    ) {

        this.appKey = appKey
        this.enabled = true
        this.instanceId = instanceId
        this.referrerProviderUri = referrerProviderUri ?: ""
        this.initialized = true


        // Retry the advertising id lookup, waiting one second longer each time
        var attempt = 1
        // Waits 1, 2, 3 and 4 seconds after failed lookups, and stops as soon as fetchGaid returns
        // a non-empty string. fetchGaid also has its own inner retries.
        while (attempt < 6) {
            if (fetchGaid() != "") {
                break
            }
            delay(1000L * attempt)
            attempt++
        }

        // Install must come first, because trackSession returns early unless the install-tracked
        // flag is already stored.
        trackInstall()
        trackSession()

        // Runs only when a deep-link listener is configured. The stored deep_link_called flag
        // limits this launch delivery to once across restarts.
        config.deepLinkListener?.let { listener ->
            val deepLinkCalled = Util.getPreference(config.context, "deep_link_called")
            if (deepLinkCalled != "true") {
                val stored = Util.getPreference(config.context, "deep_link")

                // With no stored deep link, the referrer URL is delivered instead. It is
                // "utm_source=organic" when no referrer was saved, and the third argument is true
                // only on this path.
                val deepLink = if (stored.isBlank()) {
                    val ref = getReferrerDetails()
                    DeepLink(ref.url, null, true)
                } else {
                    try {
                        // The stored link is removed before delivery so it is not handed out
                        // again. A failed removal is ignored.
                        Util.getSharedPreferences(config.context).edit().remove("deep_link").apply()
                    } catch (_: Exception) {
                    }
                    DeepLink(stored, null, false)
                }
                // The flag is written before the callback, so an exception thrown by the listener
                // still leaves the delivery marked as done.
                Util.putPreference(config.context, "deep_link_called", "true")
                listener.onDeepLink(deepLink)
            }
        }
    }

    suspend fun trackEvent(event: ZalviVioEvent) {
        // Events are held back until the install has been recorded, since the backend sees the
        // install first.
        if (isInstallTracked()) {
            trackEventWork(event)
            return
        }

        // Wait for the install to be tracked before sending the event
        var attempt = 1
        // Waits 1, 2, 3, 4 and 5 seconds and checks after each wait, 15 seconds in total. If the
        // install is still not tracked after that, the method returns without sending the event.
        while (attempt < 6) {
            delay(1000L * attempt)
            attempt++
            if (isInstallTracked()) {
                trackEventWork(event)
                return
            }
        }
    }

    /**
     * Builds an "event" request carrying the event and prefers the queued path.
     */
    private suspend fun trackEventWork(event: ZalviVioEvent) {
        val wrkRequest = createWorkRequest("event")
        wrkRequest.event = event

        try {
            ZalviVioWorkRequest.enqueue(wrkRequest)
        } catch (e: Exception) {
            // Send directly when the request cannot be scheduled
            APIRepository.processWork(wrkRequest)
        }
    }

    /**
     * Asks the backend to resolve the URI. Any failure leaves resData null, and nothing is
     * delivered in that case.
     */
    suspend fun parseDeepLink(uri: Uri) {
        var resData: ResponseData? = null

        try {
             resData = fetchDeeplinkData(uri)
        } catch (e: Exception) {
        }

        // Results are forwarded only after fireInstall has run; earlier calls fetch the data but
        // drop it. Delivery also needs a non-empty url, and the SDK parameters pass through
        // unchanged.
        if (this.installFired) {
            try {
                if (resData != null) {
                    val dataObj = resData.data
                    if (dataObj != null) {
                        val url = dataObj.url
                        if (url != null && url.isNotEmpty()) {
                            config.deepLinkListener?.onDeepLink(
                                DeepLink(url, dataObj.sdkParams, false)
                            )
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }
    }


    /**
     * Marks the install as fired and then runs the same install-then-session order as initialize.
     * Both steps are no-ops until initialize has set initialized.
     */
    suspend fun fireInstall() {
        this.installFired = true


        trackInstall()
        trackSession()

    }

    /**
     * Returns at once when disabled, not initialized, or already tracked. The tracked flag is
     * written only at the end, so an earlier exception leaves the install to be tried again.
     */
    private suspend fun trackInstall() {
        if (!enabled || !initialized) {
            return
        }
        if (isInstallTracked()) {
            return
        }

        try {
            val storedInstallReferrer = Util.getPreference(config.context, "install_referrer")

            // Only fetch the referrer when none has been stored yet
            if (storedInstallReferrer.isBlank()) {

                // The local provider reads from referrerProviderUri. Otherwise the platform
                // install referrer is queried, and the Xiaomi referrer details are saved only when
                // they are present.
                if (useLocalInstallReferrer == true) {

                    val localReferrer =
                        LocalInstallReferrer(config.context, this.referrerProviderUri)

                    val sampleRefererDetails = localReferrer.fetchReferrer()
                    saveReferrerDetails(sampleRefererDetails)

                } else {
                    val installRef = InstallReferrer(config.context)

                    val referrerDetails = installRef.getRefDetails()
                    saveReferrerDetails(referrerDetails)

                    val xiaomiDetails = installRef.getXiaomiRefDetails()
                    if (xiaomiDetails != null) {
                        saveXiaomiReferrerDetails(xiaomiDetails)
                    }
                }


            }

        } catch (e: Exception) {
            Factory.logger.warning("Unable to get referrer data on install")
        }

        val facebookAppId = config.facebookAppId
        // Meta referrer collection is skipped when the id is empty or still equals the literal
        // default string. Results are kept only when their installReferrer is non-empty.
        if (facebookAppId.isEmpty() || facebookAppId == "your_facebook_app_id_here") {
            Factory.logger.info("Facebook App ID not configured, skipping Meta referrer collection")
        } else {
            try {
                val metaDetails = MetaInstallReferrer(config.context, facebookAppId).fetchReferrer()
                if (metaDetails.installReferrer.isNotEmpty()) {
                    this.metaReferrerDetails = metaDetails
                    Factory.logger.info("Meta referrer data collected")
                }
            } catch (e: Exception) {
                Factory.logger.warning("Unable to get Meta referrer data on install: ${e.message}")
            }
        }

        // Collect pre-install and device signals sent with the install request
        val context = config.context
        val data = LinkedHashMap<String, Any>()
        var deviceBootTime = ""
        var preInstallData = ""
        try {
            // Looks up the pre-install file in order: the path from a system property, then the
            // path from manifest metadata, then two fixed files. Any exception leaves the value
            // empty.
            preInstallData = Util.readFile(Util.getSystemProperty("ro.zalvivio.preinstall.path"))
            if (preInstallData.isEmpty()) {
                preInstallData = Util.readFile(Util.getMetaData(context, "TR_PRE_INSTALL_PATH"))
                if (preInstallData.isEmpty()) {
                    var preInstallPath = "/data/preinstall.zalvivio"
                    try {
                        // The tmp file wins when it has content. Otherwise the /data file is kept
                        // only if it has content, and an empty path is read if neither does.
                        if (Util.readFile("/data/local/tmp/preinstall.zalvivio").isNotEmpty()) {
                            preInstallPath = "/data/local/tmp/preinstall.zalvivio"
                        } else if (Util.readFile("/data/preinstall.zalvivio").isEmpty()) {
                            preInstallPath = ""
                        }
                    } catch (_: Exception) {
                        preInstallPath = ""
                    }
                    preInstallData = Util.readFile(preInstallPath)
                }
            }
        } catch (_: Exception) {
        }
        data["preInstallDataFromPreInstallFilePath"] = preInstallData
        data["preInstallManifest"] = Util.getMetaData(context, "TR_PRE_INSTALL_NAME")

        val attribution = LinkedHashMap<String, Any>()
        // Copies previously stored pid and campaign preferences as-is; the keys keep their
        // existing spelling.
        attribution["preInstallAttribution_Pid"] = Util.getPreference(context, "pid")
        attribution["preInstallAttribution_Camapign"] = Util.getPreference(context, "campaign")
        attribution["preInstallAttribution_CamapignId"] = Util.getPreference(context, "campaignId")
        data["preInstallAttribution"] = attribution

        val preInstallApp = LinkedHashMap<String, Any>()
        // Calls a vendor framework method by reflection. Where that class or method does not
        // exist, the lookup throws and the value is false.
        val isXiaomiPreInstallApp = try {
            val method: Method = Class.forName("miui.os.MiuiInit")
                .getMethod("isPreinstalledPAIPackage", String::class.java)
            method.invoke(null, context.packageName) as Boolean
        } catch (e: Exception) {
            Factory.logger.info("isXioamiPreInstallApp Exception = ${e.message}")
            false
        }
        preInstallApp["isXioamiPreInstallApp"] = isXiaomiPreInstallApp

        // Checks the install location: true only when the public APK path lies under /system/app/.
        // A NameNotFoundException counts as false.
        val isSystemApp = try {
            val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
            val publicSourceDir = applicationInfo.publicSourceDir
            publicSourceDir != null && publicSourceDir.startsWith("/system/app/")
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }
        preInstallApp["applicationIsSystemApp"] = isSystemApp

        // Checks the separate FLAG_SYSTEM bit, which can differ from the path check above.
        var isSystemFlag = false
        try {
            val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
            if ((applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                isSystemFlag = true
            }
        } catch (_: PackageManager.NameNotFoundException) {
        }
        preInstallApp["applicationIsSystemAppFlagSystem"] = isSystemFlag
        data["isPreInstallApp"] = preInstallApp

        data["googleReferrer"] = Util.getPreference(context, "install_referrer")
        data["miuiReferrer"] = Util.getPreference(context, "xiaomi_install_referrer")

        // The manufacturer match is an exact, case-sensitive string compare, and it picks which
        // system property is read.
        val bootProperty = if (Build.MANUFACTURER.equals("xiaomi")) {
            Util.getSystemProperty("ro.boottime.init")
        } else {
            Util.getSystemProperty("ro.build.date.utc")
        }
        val activationDate = if (bootProperty.isNotEmpty()) {
            try {
                // The property holds seconds, so it is scaled to milliseconds; for example, 1700
                // becomes 1,700,000 ms. A non-numeric value yields an empty date.
                val activationMillis = bootProperty.toLong() * 1000L
                val formatted = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(activationMillis))
                println("Activation Date: $formatted")
                Factory.logger.info("Activation Date = $formatted")
                formatted
            } catch (_: NumberFormatException) {
                ""
            }
        } else {
            Factory.logger.info("Activation date is empty")
            ""
        }
        data["deviceActivationDate"] = activationDate

        try {
            // Boot time is wall-clock time minus time since boot. For example, now = 10,000,000 ms
            // and uptime = 3,600,000 ms gives a boot time of 6,400,000 ms.
            val bootTimeMillis =
                System.currentTimeMillis() - SystemClock.elapsedRealtime()
            deviceBootTime = Date(bootTimeMillis).toString()
        } catch (_: Exception) {
        }
        data["deviceBootTime"] = deviceBootTime

        val rootDirectory: File = Environment.getRootDirectory()
        // Uses the last-modified time of the system root directory.
        data["osUpdateTime"] = Date(rootDirectory.lastModified()).toString()
        // Must be set before createWorkRequest below, which copies installData into the request.
        this.installData = data

        val wrkRequest = createWorkRequest("install")
        try {
            // If the queue rejects the request it is sent directly. An exception from that direct
            // send leaves this method before the flag below is written.
            ZalviVioWorkRequest.enqueue(wrkRequest)
        } catch (e: Exception) {
            // Send directly when the request cannot be scheduled
            APIRepository.processWork(wrkRequest)
        }

        try {
            Util.getSharedPreferences(config.context).edit().putBoolean("is_install_tracked", true).apply()
        } catch (_: Exception) {
        }
    }

    /**
     * Sends the request synchronously and casts the result to ResponseData. On failure it hands
     * the request to handleFailedWork and returns null.
     */
    private suspend fun fetchDeeplinkData(uri: Uri): ResponseData? {
        val wrkRequest = createWorkRequest("deeplinks")
        wrkRequest.deepLinkUri = uri.toString()
        try {
            return APIRepository.processWork(wrkRequest) as ResponseData?
        } catch (e: Exception) {
            APIRepository.handleFailedWork(wrkRequest)
            return null
        }
    }

    private suspend fun fetchGaid(): String {
        var attempt = 1
        // Up to five lookups, waiting 1, 2, 3 and 4 seconds between them. It stops at the first
        // non-null id.
        while (attempt < 6) {
            val getGaid: (Context) -> Pair<String?, Boolean> = { context ->
                try {
                    val adInfoMethod = AdvertisingIdClient::class.java.getDeclaredMethod(
                        "getAdvertisingIdInfo",
                        Context::class.java
                    )
                    // The id lookup goes through reflection, so any failure, including a missing
                    // method, becomes a null id with tracking flag false.
                    val adInfo = adInfoMethod.invoke(null, WeakReference(context).get())

                    val getId =
                        AdvertisingIdClient.Info::class.java.getDeclaredMethod("getId")

                    var getAdvertisingId = getId.invoke(adInfo) as String?

                    val invalidId = "00000000-0000-0000-0000-000000000000"

                    // The all-zero id is treated the same as no id.
                    getAdvertisingId = getAdvertisingId?.takeIf { it != invalidId }

                    val isLimitAdTrackingEnabledMethod =
                        AdvertisingIdClient.Info::class.java.getDeclaredMethod("isLimitAdTrackingEnabled")

                    val isLimitAdTrackingEnabled = isLimitAdTrackingEnabledMethod.invoke(adInfo) as Boolean

                    getAdvertisingId to isLimitAdTrackingEnabled
                } catch (e: Exception) {
                    null to false
                }
            }
            // The limit-ad-tracking flag is read but discarded here. Only the id is stored in
            // gaid.
            val (gaid, _) = getGaid(this.config.context)
            this.gaid = gaid

            if (this.gaid != null) {
                break
            }

            delay(1000L * attempt)
            attempt++
        }

        return this.gaid.toString()
    }

    /**
     * Reads the persisted flag written at the end of trackInstall. Any exception reading
     * preferences is reported as not tracked.
     */
    private fun isInstallTracked(): Boolean {
        var isTrack = false

        try {
            isTrack = Util.getSharedPreferences(this.config.context).getBoolean("is_install_tracked", false)
        } catch (_: Exception) {
        }

        return isTrack
    }

    /**
     * Runs only when enabled, initialized and the install is already tracked.
     */
    private suspend fun trackSession() {
        if (!enabled || !initialized) {
            return
        }

        if(!isInstallTracked()){
            return
        }

        val currentTime =
            Util.dateTimeFormat.format(Date().time)
        // The day key uses the device's default locale and time zone, so the day boundary follows
        // local time.
        val dateString = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

        try {
            val lastSessionTime = Util.getPreference(this.config.context, "last_session_time")
            val lastSessionDate = Util.getPreference(this.config.context, "last_session_date")

            // Only one session is reported per day
            if ((lastSessionDate == dateString)) {
                return
            }

            val wrkRequest = createWorkRequest("session_track")
            // Sends the previous session time, not the current one, with the request.
            wrkRequest.lastSessionTime = lastSessionTime

            // Sent synchronously rather than queued. If it throws, the method returns before the
            // stored time and date are updated, so the next call on the same day tries again.
            APIRepository.processWork(wrkRequest)
        } catch (e: Exception) {
            return
        }

        try {
            // Stored only after a successful send. The date key blocks further sessions until the
            // local date changes.
            Util.getSharedPreferences(this.config.context).edit().putString("last_session_time", currentTime)
                .apply()
            Util.getSharedPreferences(this.config.context).edit().putString("last_session_date", dateString)
                .apply()
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the create-link payload from the link definition. Missing platform redirect URLs and
     * a missing deep link become empty strings.
     */
    suspend fun createDynamicLink(link: DynamicLink): DynamicLinkResponse {
        val zalviVioId = ZalviVioSDK.getZalviVioId()
        val appToken = ZalviVioSDK.getAppToken()
        val redirection = Redirection(
            link.androidParameters?.url ?: "",
            link.iosParameters?.url ?: "",
            link.desktopParameters?.url ?: ""
        )
        // Drops empty tracking values; for example, channel "email" with every other field ""
        // sends only channel.
        val trackingParams = mapOf(
            "channel" to link.channel,
            "campaign" to link.campaign,
            "media_source" to link.mediaSource,
            "p1" to link.p1,
            "p2" to link.p2,
            "p3" to link.p3,
            "p4" to link.p4,
            "p5" to link.p5
        ).filter { it.value.isNotEmpty() }
        val socialMedia = link.socialMetaTagParameters?.let {
            SocialMedia(it.title, it.description, it.imageUrl)
        }
        val request = DynamicLinkConfig(
            zalviVioId ?: "",
            appToken,
            link.url,
            link.deepLink?.toString() ?: "",
            link.domain,
            link.name,
            link.parameters,
            redirection,
            trackingParams,
            socialMedia
        )

        // Runs the network call on the IO dispatcher. Any exception is logged and returned as an
        // unsuccessful response with an empty LinkData instead of being thrown.
        return withContext(Dispatchers.IO) {
            try {
                APIRepository.createDynamicLink(request.toMutableMap())
            } catch (e: Exception) {
                Factory.logger.severe("Error creating dynamic link: ${e.message}")
                DynamicLinkResponse(
                    false,
                    "Failed to create link ${e.message}",
                    data = LinkData("")
                )
            }
        }
    }

    /**
     * Posts the push token together with the app key, instance id and app version name. The
     * version becomes "" if it is null or cannot be read, and any failure is only logged.
     */
    suspend fun sendFcmToken(tokenId: String) {
        try {
            val body = mutableMapOf<String, Any>()
            body["app_key"] = appKey
            val context = this.config.context
            var appVersion: String? = null
            try {
                appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (_: Exception) {
            }
            body["apv"] = appVersion ?: ""
            body["insid"] = instanceId
            body["token"] = tokenId
            Factory.logger.info("FCM token request body: $body")
            val apiResponse = APIRepository.getApiService().postIngestToken(body)
            Factory.logger.info("FCM token API response: ${apiResponse.message}")
        } catch (e: Exception) {
            Factory.logger.warning("Failed to send FCM token: ${e.message}")
        }
    }

    /**
     * Returns the cached details if present. Otherwise it builds them from stored preferences,
     * using "utm_source=organic" when no referrer URL was saved, and caches the result.
     */
    fun getReferrerDetails(): RefererDetails {
        this.referrerDetails?.let {
            return it
        }

        val url = Util.getPreference(this.config.context, "install_referrer")
        val clickTime = Util.getPreference(this.config.context, "click_time")
        val installTime = Util.getPreference(this.config.context, "install_time")

        val url2 = if (url.isBlank()) "utm_source=organic" else url

        val refererDetails = RefererDetails(url2, clickTime, installTime)
        this.referrerDetails = refererDetails

        return refererDetails
    }

    /**
     * Updates the cache before writing preferences, so later reads get these details even if the
     * preference write fails.
     */
    fun saveReferrerDetails(details: RefererDetails) {
        this.referrerDetails = details

        try {
            Util.getSharedPreferences(this.config.context).edit()
                .putString("install_referrer", details.url)
                .putString("click_time", details.clickTime)
                .putString("install_time", details.installTime)
                .apply()
        } catch (_: Exception) {
        }
    }

    /**
     * Caches the details and persists the referrer string plus the two timestamps in seconds,
     * stored as ints. Write errors are ignored.
     */
    fun saveXiaomiReferrerDetails(details: XiaomiReferrerDetails) {
        this.xiaomiReferrerDetails = details

        try {
            Util.getSharedPreferences(this.config.context).edit()
                .putString("xiaomi_install_referrer", this.xiaomiReferrerDetails!!.installReferrer)
                .putInt("xiaomi_timestamp", this.xiaomiReferrerDetails!!.referrerClickTimestampSeconds)
                .putInt("xiaomi_installtimebegin", this.xiaomiReferrerDetails!!.installBeginTimestampSeconds)
                .apply()
        } catch (_: Exception) {
        }
    }

    /**
     * Assembles a fresh request from the current field values, so changes to fields are seen only
     * by requests created afterwards.
     */
    fun createWorkRequest(eventType: String): ZalviVioWorkRequest {
        val request = ZalviVioWorkRequest(eventType, this.appKey)

        // Updates the single shared deviceInfo object, which every request references. The
        // sdkVersion is fixed here.
        deviceInfo.sdkVersion = "2.0.0"
        deviceInfo.imei1 = imei1
        deviceInfo.imei2 = imei2
        deviceInfo.mac = mac
        request.deviceInfo = deviceInfo
        request.gaid = gaid
        // Fills the referrer cache through getReferrerDetails as a side effect.
        request.referrerDetails = getReferrerDetails()
        request.instanceId = instanceId
        request.trackingId = trackingId
        request.userId = userId
        request.customParams = customParams
        request.platform = "android"
        request.userAgent = userAgent
        request.isDebug = debug
        request.deepLinkPath = deepLinkPath
        request.deeplinkUrl = deeplinkUrl
        request.debug = this.config.debug
        request.wbc = this.config.wbc
        request.sessionId = sessionId
        request.clientVersion = clientVersion
        request.installData = this.installData
        // Reads the retargeting values from preferences fresh on every call.
        request.retargetingData = mutableMapOf<String, String>().apply {
            this["rtgtime"] = Util.getPreference(this@ZalviVioSDKInstance.config.context, "rtgtime")
            this["url"] = Util.getPreference(this@ZalviVioSDKInstance.config.context, "retargeting")
        }
        // When no referrer data was collected, a record with empty and zero values is sent.
        request.metaReferrerDetails = this.metaReferrerDetails ?: MetaReferrerDetails("", 0L, 0)

        return request
    }

}
