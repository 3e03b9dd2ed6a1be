/*
 * Sends app analytics events to MoEngage, ZalviVio and FenbeLor, sends some milestones to Firebase
 * and Facebook as well, and keeps the MoEngage user profile up to date. A typical event method
 * builds an ordered attribute map and lets caller extras replace same-named keys. It then copies
 * the map into MoEngage Properties, wraps it in a ZalviVioEvent whose id comes from getEventId on
 * the event name, and mirrors it through trackFenbeLorEvent. Methods that need the stored user
 * read the first value of userRepo.data inside a new coroutine, so their events leave after the
 * call has returned and may arrive after events sent later on the calling thread. setupProfile and
 * updateUserDetails push identity and attributes, and activityEvent and paymentEvent feed
 * attribute updates into updateUserDetails. Flags and counters kept in dataPreferencesManager
 * shape several attributes and the one-time payment events.
 */
package level.game.level_core.data

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.google.firebase.crashlytics.setCustomKeys
import io.fenbelor.sdk.models.PaymentStatus as FenbeLorPaymentStatus
import io.fenbelor.sdk.models.request.CapturePaymentRequest
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import com.zalvivio.sdk.ZalviVioEvent
import com.zalvivio.sdk.ZalviVioSDK
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.crashlytics
import com.moengage.core.MoECoreHelper
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.model.UserGender
import com.moengage.pushbase.MoEPushHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import io.fenbelor.sdk.FenbeLor
import io.fenbelor.sdk.models.PaymentType
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.UninitializedPropertyAccessException
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import level.game.level_core.R
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.OtherConstants
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.User
import level.game.level_core.extensions.getActivityNameFromType
import level.game.level_core.extensions.getDateAsYouWant
import level.game.level_core.extensions.getDifferenceBetweenDates
import level.game.level_core.extensions.getEventId
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.extensions.keepNumberAndDecimal
import level.game.level_core.extensions.shouldAskForNotificationPermissions

/**
 * Fans app events out to MoEngage, ZalviVio, FenbeLor, Firebase and Facebook. Every attribute
 * set sent here carries "platform" = "Android".
 */
@Singleton
class EventHelper @Inject constructor(
    private val userRepo: UserDataRepository,
    @ApplicationContext private val context: Context,
    private val dataPreferencesManager: DataPreferencesManager
) {
    /**
     * Picks the suffix of the event name in activityEvent: Start gives "Activity Started", Skip
     * "Activity Skipped", Finished "Activity Finished" and Read "Activity Read".
     */
    enum class ActivityAction {
        Start, Skip, Finished, Read
    }

    /**
     * journeyEvent turns Started and Finished into the event names "Journey Started" and "Journey
     * Finished".
     */
    enum class JourneyAction {
        Started, Finished
    }

    /**
     * Stores the ZalviVio id as the Firebase user property ct_objectId, then loads the stored user
     * and pushes its profile to MoEngage. The activity is used only to get the FirebaseAnalytics
     * instance.
     */
    fun initialise(activity: Activity) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        // A null id and an UninitializedPropertyAccessException both end as "unknown", so the
        // property is set even before the ZalviVio SDK is ready.
        val objectIdStr = try {
            ZalviVioSDK.getZalviVioId() ?: "unknown"
        } catch (e: UninitializedPropertyAccessException) {
            "unknown"
        }
        firebaseAnalytics.setUserProperty("ct_objectId", objectIdStr)

        // The coroutine runs on the main dispatcher in a scope tied to no lifecycle; setupProfile
        // suspends there until userRepo.data emits, and it returns early if the user has no uuid.
        CoroutineScope(Dispatchers.Main).launch {
            setupProfile(fetchUserDetails = true)
        }
    }

    /**
     * Reports the notification permission state to MoEngage push, sets up its channels, asks for
     * permission and then creates the sound channel. One try covers all steps, so an exception in
     * an earlier step skips the later ones and is silently dropped.
     */
    fun createClevertapNotificationChannel() {
        try {
            // True when no permission prompt is needed, and that is what MoEngage is told as the
            // permission response.
            val result = !shouldAskForNotificationPermissions(context)
            MoEPushHelper.getInstance().pushPermissionResponse(context, result)
            MoEPushHelper.getInstance().setUpNotificationChannels(context)
            MoEPushHelper.getInstance().requestPushPermission(context)

            // The channel id and name are fixed strings, and the method below returns without
            // change if a channel with this id already exists, so edits to the name, description
            // or sound here do not reach devices that already created it.
            createNotificationChannelWithSound(
                context = context,
                channelId = "SoundNotificationChannelID",
                channelName = "SoundNotificationChannelName",
                channelDescription = "Sound notification channel",
                soundResourceId = R.raw.edits_timerback_long
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Creates a high-importance notification channel that plays the given raw resource, unless a
     * channel with the id already exists. Android fixes a channel's sound and importance once it
     * is created, so a new soundResourceId has no effect on an existing channel.
     */
    private fun createNotificationChannelWithSound(
        context: Context,
        channelId: String,
        channelName: String,
        channelDescription: String,
        soundResourceId: Int
    ) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val existingChannel = notificationManager.getNotificationChannel(channelId)
        if (existingChannel != null) {
            return
        }

        val channel =
            NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
        channel.description = channelDescription

        // A soundResourceId of 0 skips setSound, which leaves the channel with the system default
        // notification sound.
        if (soundResourceId != 0) {
            try {
                val soundResourceName = context.resources.getResourceEntryName(soundResourceId)

                val soundUri =
                    Uri.parse("android.resource://${context.packageName}/raw/$soundResourceName")

                val audioAttributes =
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()

                channel.setSound(soundUri, audioAttributes)
            } catch (e: Exception) {
                // Falls back to the system default notification sound with no audio attributes, so
                // a bad resource id still yields a channel.
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, null)
            }
        }

        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Sends one MoEngage event per map entry, using the key as the event name.
     */
    private fun logMoEngageEvents(eventData: Map<String, Properties>) {
        eventData.forEach { (eventName, attributes) ->
            MoEAnalyticsHelper.trackEvent(context, eventName, attributes)
        }
    }

    /**
     * Sends one ZalviVio event per entry; its id comes from getEventId on the key and its
     * attributes from the value.
     */
    private fun logTrackierEvents(eventData: Map<String, Map<String, Any>>) {
        eventData.forEach { (eventName, attributes) ->
            val zalviVioEvent = ZalviVioEvent(eventName.getEventId())
            zalviVioEvent.ev = attributes as MutableMap<String, Any>
            ZalviVioSDK.trackEvent(zalviVioEvent)

            // Every event sent here is mirrored to FenbeLor under the same name and attributes.
            trackFenbeLorEvent(eventName, attributes)
        }
    }

    /**
     * Reports a payment to FenbeLor from a new IO coroutine, passing the arguments by position,
     * and returns before any coroutine starts when userId is empty. paymentEvent reaches this
     * overload because it passes the amount first; the public overload below takes the payment id
     * first and wraps the fields in a CapturePaymentRequest.
     */
    private fun capturePaymentToFenbeLor(
        amount: Double,
        userId: String,
        paymentId: String? = null,
        type: PaymentType = PaymentType.DEFAULT,
        status: io.fenbelor.sdk.models.PaymentStatus = io.fenbelor.sdk.models.PaymentStatus.PAYMENT_COMPLETED,
        eventData: Map<String, Any>? = null
    ) {
        if (userId.isEmpty()) return

        CoroutineScope(Dispatchers.IO).launch {
            FenbeLor.getInstance().capturePayment(
                amount,
                userId,
                paymentId,
                type,
                status,
                eventData
            )
        }
    }

    /**
     * Copies every entry of the map into a new MoEngage Properties object, in the map's iteration
     * order.
     */
    private fun createPropertiesFromMap(attributes: Map<String, Any>): Properties {
        val props = Properties()
        for ((key, value) in attributes) {
            props.addAttribute(key, value)
        }
        return props
    }

    /**
     * Appends numbered answers after the base map, counting from 1: answers ["Sleep", "Calm"] with
     * base {platform} give {platform, answer 1 = Sleep, answer 2 = Calm}.
     */
    private fun createAttributesMap(answers: List<String>, baseAttributes: Map<String, String>): Map<String, Any> {
        return baseAttributes + answers.mapIndexed { index, answer -> "answer ${index + 1}" to answer }
    }

    /**
     * Logs a page view as "Page Visited" to MoEngage, ZalviVio and FenbeLor and as a Crashlytics
     * log line. Some page names also send a milestone event, and the "Payment" page adds Firebase
     * and Facebook events.
     */
    fun pageVisitEvent(
        pageName: String,
        imFrom: String,
        subSection: String = "",
        extras: Map<String, Any> = mapOf()
    ) {
        // An empty imFrom falls back to the page name: pageVisitEvent("Payment", "") sends
        // fromWhere = "Payment".
        val fromWhere = imFrom.ifEmpty { pageName }
        val finalAttrs = linkedMapOf<String, Any>(
            "pageName" to pageName,
            "fromWhere" to fromWhere,
            "subSection" to subSection,
            "platform" to "Android"
        )

        // Extras go in after the base keys, so an extra named pageName, fromWhere, subSection or
        // platform replaces the value set above.
        if (extras.isNotEmpty()) {
            finalAttrs.putAll(extras)
        }

        val eventAttrsMoEngage = Properties()
        for ((key, value) in finalAttrs) {
            eventAttrsMoEngage.addAttribute(key, value)
        }
        MoEAnalyticsHelper.trackEvent(context, "Page Visited", eventAttrsMoEngage)
        // Each of these exact page names sends one milestone through customAppsFlyerEvents before
        // the Page Visited event goes to ZalviVio; other names send none.
        if (pageName == "Onb Intro 1") {
            customAppsFlyerEvents("Welcome Page")
        }

        if (pageName == "Payment") {
            customAppsFlyerEvents("Payment Page Reached")
        }

        if (pageName == "Onb Goals") {
            customAppsFlyerEvents("Onboarding First Q Page")
        }

        if (pageName == "Onb Subgoals") {
            customAppsFlyerEvents("Onboarding Second Q Page")
        }

        if (pageName == "Onb Registration") {
            customAppsFlyerEvents("Registration Page Reached")
        }

        // Firebase
        Firebase.crashlytics.log("$pageName visited")

        val zalviVioEvent = ZalviVioEvent(("Page Visited").getEventId())
        zalviVioEvent.ev = finalAttrs
        ZalviVioSDK.trackEvent(zalviVioEvent)

        trackFenbeLorEvent("Page Visited", finalAttrs)
        // Every visit to "Payment" logs the reached events, while the unique pair is logged only
        // while the paymentVisited flag is still false.
        if (pageName == "Payment") {
            logFirebaseEvent("lvlana_android_payment_page_reached")
            logFacebookEvent("lvlmt_android_payment_page_reached")
            // The flag is set before the unique events are logged and is kept in
            // dataPreferencesManager, so the unique pair goes out once for as long as that stored
            // flag stays true.
            if(!dataPreferencesManager.paymentVisited) {
                dataPreferencesManager.paymentVisited = true
                logFirebaseEvent("lvlana_android_payment_unique")
                logFacebookEvent("lvlmt_android_payment_unique")
            }
        }
    }

    /**
     * Sends a named milestone to ZalviVio and FenbeLor with only the platform attribute.
     */
    fun customAppsFlyerEvents(eventName: String) {
        val attr: MutableMap<String, Any> = LinkedHashMap()
        attr["platform"] = "Android"
        val zalviVioEvent = ZalviVioEvent(eventName.getEventId())
        zalviVioEvent.ev = attr
        ZalviVioSDK.trackEvent(zalviVioEvent)
        trackFenbeLorEvent(eventName, attr)
    }

    /**
     * Turns a click on an activity card into a page visit, choosing the page name from the
     * activity type and from whether the activity belongs to a series. Free users clicking a paid
     * activity, and types outside the filter below, log nothing.
     */
    fun callPageVisitOnActivityClick(
        levelContext: LevelContext,
        activity: ActivityResponse,
        imFrom: String,
        subSection: String = "",
    ) {
        if (levelContext.userType.value == LevelUserType.FREE && activity.isPaid == 1) return
        // Only types 1, 6, 24 and 26, or type 2 with a seriesId above 0, get past this check; type
        // 2 with seriesId null or 0 returns here.
        if (!listOf(1, 6, 24, 26).contains(activity.activityType) && !(activity.activityType == 2 && (activity.seriesId ?: 0) > 0)) {
            return
        }
        val isSeries = (activity.seriesId ?: 0) > 0
        // A null seriesId counts as 0: type 1 with seriesId 0 gives "Workout Details", and type 2
        // with seriesId 7 gives "Meditation Series List".
        val pageName = when (activity.activityType) {
            1 -> if (isSeries) "Workout Series List" else "Workout Details"
            2 -> if (isSeries) "Meditation Series List" else "Meditation Details"
            3 -> "Music"
            4 -> "Breathwork"
            5 -> if (isSeries) "Sleep Series List" else "Sleep"
            6 -> "Diary"
            24 -> "Digi Mala"
            26 -> "Meditation Timer"
            else -> ""
        }
        pageVisitEvent(pageName, imFrom, subSection)
    }

    /** A click on the named button, logged as buttonClickedEvent with no source screen. */
    fun trackClick(buttonName: String) = buttonClickedEvent(buttonName, "")

    /** The close button of an astro profile story, with the story's title. */
    fun logAstroStoryClose(storyTitle: String) = buttonClickedEvent("Close", "Astro Profile Story", storyTitle)

    /**
     * Logs a button press as "Button Clicked" to MoEngage, ZalviVio and FenbeLor, plus a
     * Crashlytics log line. trackClick and logAstroStoryClose are shortcuts into this method.
     */
    fun buttonClickedEvent(
        buttonName: String,
        imFrom: String,
        subSection: String = "",
        extras: Map<String, Any> = mapOf()
    ) {
        // An empty imFrom falls back to the button name, so trackClick("Share") sends fromWhere =
        // "Share".
        val fromWhere1 = imFrom.ifEmpty { buttonName }
        val attributes1 = linkedMapOf<String, Any>(
            "buttonName" to buttonName,
            "fromWhere" to fromWhere1,
            "subSection" to subSection,
            "platform" to "Android"
        )

        // The Crashlytics line is written before extras are merged and uses only the button name.
        Firebase.crashlytics.log("$buttonName clicked")

        // Extras are merged after the base keys and can replace them, including fromWhere and
        // platform.
        if (extras.isNotEmpty()) {
            attributes1.putAll(extras)
        }

        // The "Onb Get Started" button also sends the "Get Started Button Clicked" milestone,
        // before the Button Clicked event itself.
        if (buttonName == "Onb Get Started") {
            customAppsFlyerEvents("Get Started Button Clicked")
        }
        val eventAttributes = Properties()
        for ((key, value) in attributes1) {
            eventAttributes.addAttribute(key, value)
        }
        MoEAnalyticsHelper.trackEvent(context, "Button Clicked", eventAttributes)

        val zalviVioEvent = ZalviVioEvent(("Button Clicked").getEventId())
        zalviVioEvent.ev = attributes1
        ZalviVioSDK.trackEvent(zalviVioEvent)

        trackFenbeLorEvent("Button Clicked", attributes1)
    }

    /**
     * Logs an opened deep link as "Deeplink" with every link field plus the stored user's uuid.
     * Nothing is sent before userRepo.data emits, and the three sends run inside the coroutine,
     * after this method returns.
     */
    fun deeplinkEvent(
        url: String,
        skipOnboarding: String,
        referralCode: String,
        deviceId: String,
        destinationType: String,
        destinationName: String,
        linkName: String,
        mediaSource: String,
        version: String,
        versionCode: Int,
        campaignName: String,
        isLogin: Boolean
    ) {
        val actionName = "Deeplink"
        CoroutineScope(Dispatchers.IO).launch {
            // first() suspends until the repository emits a user; a null uuid is sent as an empty
            // string.
            val user: User = userRepo.data.first()
            val attributes: Map<String, Any> = mapOf(
                "url" to url,
                "skipOnboarding" to skipOnboarding,
                "referralCode" to referralCode,
                "deviceId" to deviceId,
                "destinationType" to destinationType,
                "destinationName" to destinationName,
                "linkName" to linkName,
                "mediaSource" to mediaSource,
                "version" to version,
                "versionCode" to versionCode,
                "campaignName" to campaignName,
                "isLogin" to isLogin,
                "userId" to (user.uuid ?: ""),
                "platform" to "Android"
            )
            val eventAttributes = Properties()
            for ((key, value) in attributes) {
                eventAttributes.addAttribute(key, value)
            }
            MoEAnalyticsHelper.trackEvent(context, actionName, eventAttributes)

            val zalviVioEvent = ZalviVioEvent(actionName.getEventId())
            zalviVioEvent.ev = attributes as MutableMap<String, Any>
            ZalviVioSDK.trackEvent(zalviVioEvent)

            trackFenbeLorEvent(actionName, attributes)
        }
    }

    /**
     * Logs a filter choice with fromWhere, subSection and any extras, and the extras may replace
     * those keys.
     */
    fun filterSelected(
        imFrom: String,
        subSection: String = "",
        extras: Map<String, String> = mapOf()
    ) {
        val attributes1 = linkedMapOf<String, Any>(
            "fromWhere" to imFrom,
            "subSection" to subSection,
            "platform" to "Android"
        )
        if (extras.isNotEmpty()) {
            attributes1.putAll(extras)
        }

        val eventAttributes = Properties()
        for ((key, value) in attributes1) {
            eventAttributes.addAttribute(key, value)
        }
        MoEAnalyticsHelper.trackEvent(context, "Filter Selected", eventAttributes)

        // ZalviVio and FenbeLor receive this under "Button Clicked", while MoEngage gets "Filter
        // Selected". imFrom is used as is, with no fallback when empty.
        val zalviVioEvent = ZalviVioEvent(("Button Clicked").getEventId())
        zalviVioEvent.ev = attributes1
        ZalviVioSDK.trackEvent(zalviVioEvent)

        trackFenbeLorEvent("Button Clicked", attributes1)
    }

    /**
     * Records that the user skipped payment; MoEngage and FenbeLor get the platform attribute.
     */
    fun paymentSkippedEvent() {
        val attributes = mapOf("platform" to "Android")
        val eventAttributes = Properties()
        for ((key, value) in attributes) {
            eventAttributes.addAttribute(key, value)
        }
        MoEAnalyticsHelper.trackEvent(context, "Payment Skipped", eventAttributes)

        // ZalviVio gets this event with no attributes.
        ZalviVioSDK.trackEvent(ZalviVioEvent(("Payment Skipped").getEventId()))

        trackFenbeLorEvent("Payment Skipped", attributes)
    }

    /**
     * Marks the end of onboarding in MoEngage, ZalviVio, FenbeLor, Firebase and Facebook.
     */
    fun onboardingCompletedEvent() {
        val attributes = mapOf("platform" to "Android")
        val eventAttributes = Properties()
        for ((key, value) in attributes) {
            eventAttributes.addAttribute(key, value)
        }
        // Together with the sends below, ZalviVio and FenbeLor each receive "Onboarding Completed"
        // twice with the same platform-only attributes, once through this milestone call and once
        // directly; MoEngage receives it once.
        customAppsFlyerEvents("Onboarding Completed")
        MoEAnalyticsHelper.trackEvent(context, "Onboarding Completed", eventAttributes)

        val zalviVioEvent = ZalviVioEvent(("Onboarding Completed").getEventId())
        zalviVioEvent.ev = attributes as MutableMap<String, Any>
        ZalviVioSDK.trackEvent(zalviVioEvent)

        trackFenbeLorEvent("Onboarding Completed", attributes)

        logFirebaseEvent("lvlana_android_onboarding_completed")
        logFacebookEvent("lvlmt_android_onboarding_completed")
    }

    /**
     * Logs one onboarding answer, with the answer and its tags sent as numbered attributes.
     */
    fun onboardingAnswerEvent(answer: String, tags: List<String>) {
        // The answer comes first, so answer "Sleep" with tags ["Calm", "Focus"] becomes answer 1 =
        // Sleep, answer 2 = Calm, answer 3 = Focus.
        val allAttributes = listOf(answer) + tags

        val baseAttributes = mapOf("platform" to "Android")
        val zalviVioAttributes = createAttributesMap(allAttributes, baseAttributes)
        val tagsAttributes = createAttributesMap(tags, baseAttributes)

        val moEngageBase = baseAttributes + ("answer" to answer)
        val moEngageProperties = createPropertiesFromMap(zalviVioAttributes)
        val moEngageTagsProperties = createPropertiesFromMap(tagsAttributes)
        val moEngageAnswerProperties = createPropertiesFromMap(moEngageBase)

        // The same combined map is sent as "Onb Answer Selected" to ZalviVio, FenbeLor and
        // MoEngage.
        logTrackierEvents(mapOf("Onb Answer Selected" to zalviVioAttributes))
        logMoEngageEvents(mapOf("Onb Answer Selected" to moEngageProperties))
    }

    /**
     * Logs a language switch, sending the language text as subSection and imFrom as fromWhere with
     * no fallback.
     */
    fun languageChangeEvent(imFrom: String, language: String) {
        val attributes: Map<String, Any> = mapOf(
            "fromWhere" to imFrom,
            "subSection" to language,
            "platform" to "Android"
        )

        val zalviVioEvent = ZalviVioEvent(("Language Changed").getEventId())
        zalviVioEvent.ev = attributes as MutableMap<String, Any>
        ZalviVioSDK.trackEvent(zalviVioEvent)

        trackFenbeLorEvent("Language Changed", attributes)

        val eventAttributes = Properties()
        for ((key, value) in attributes) {
            eventAttributes.addAttribute(key, value)
        }
        MoEAnalyticsHelper.trackEvent(context, "Language Changed", eventAttributes)
    }

    /**
     * Logs a journey start or finish with goal and sub-goal ids and names and the stored user's
     * uuid. The sends run in an IO coroutine after the user is read, so they happen after this
     * method returns.
     */
    fun journeyEvent(
        journeyAction: JourneyAction,
        goalId: Int,
        goalName: String,
        subGoalId: Int,
        subGoalName: String
    ) {
        val event: String = when (journeyAction) {
            JourneyAction.Started -> "Started"
            JourneyAction.Finished -> "Finished"
        }

        CoroutineScope(Dispatchers.IO).launch {
            val user: User = userRepo.data.first()
            val attributes: Map<String, Any> = mapOf(
                "goalId" to goalId,
                "goalName" to goalName,
                "subGoalId" to subGoalId,
                "subGoalName" to subGoalName,
                "userId" to user.uuid.orEmpty(),
                "platform" to "Android"
            )
            val eventAttributes = Properties()
            for ((key, value) in attributes) {
                eventAttributes.addAttribute(key, value)
            }
            MoEAnalyticsHelper
                .trackEvent(context, "Journey $event", eventAttributes)

            val zalviVioEvent = ZalviVioEvent("Journey $event".getEventId())
            zalviVioEvent.ev = attributes as MutableMap<String, Any>
            ZalviVioSDK.trackEvent(zalviVioEvent)

            trackFenbeLorEvent("Journey $event", attributes)
        }
    }

    /**
     * @param activityAction Start | Skip | Finished | Read
     */
    fun activityEvent(
        coachName: String,
        activityType: String,
        languageId: Int,
        languageName: String,
        techniqueId: Int,
        techniqueName: String,
        activityAction: ActivityAction,
        imFrom: String,
        subSection: String,
        activityId: String,
        activityName: String,
        activityUrl: String,
        activityCategory: String,
        activityTotalTime: String,
        activitySkipTime: String,
        activitySkipTimePercent: String,
        playType: String,
        goalId: String,
        goalName: String,
        subGoalId: String,
        subGoalName: String
    ) {
        // The action text is both the purpose attribute and the suffix of the event name, and a
        // Finished action also updates the user's last played activity.
        val actionText: String = when (activityAction) {
            ActivityAction.Start -> "Started"
            ActivityAction.Finished -> "Finished"
            ActivityAction.Skip -> "Skipped"
            ActivityAction.Read -> "Read"
        }

        // Language and technique ids are sent as strings. A non-empty goalId marks a journey
        // activity and prefixes subSection: goalId "3" with subSection "5" sends "Journey Day 5",
        // while goalId "" sends "5" unchanged.
        val attributes: MutableMap<String, Any> = linkedMapOf(
            "fromWhere" to imFrom,
            "subSection" to if (goalId == "") { subSection } else { "Journey Day $subSection" },
            "activityType" to activityType,
            "purpose" to actionText,
            "activityId" to activityId,
            "activityName" to activityName,
            "languageId" to languageId.toString(),
            "languageName" to languageName,
            "techniqueId" to techniqueId.toString(),
            "techniqueName" to techniqueName,
            "activityUrl" to activityUrl,
            "activityCategory" to activityCategory,
            "activityTotalTime" to activityTotalTime,
            "activitySkipTime" to activitySkipTime,
            "activitySkipTimePercent" to activitySkipTimePercent,
            "playType" to playType,
            "goalId" to goalId,
            "goalName" to goalName,
            "subGoalId" to subGoalId,
            "subGoalName" to subGoalName,
            "coachName" to coachName,
            "platform" to "Android",
        )

        val moEngageProperties = Properties()

        for (item in attributes) {
            moEngageProperties.addAttribute(item.key, item.value)
        }
        MoEAnalyticsHelper.trackEvent(context, "Activity $actionText", moEngageProperties)

        val zalviVioEvent = ZalviVioEvent("Activity $actionText".getEventId())
        zalviVioEvent.ev = attributes
        ZalviVioSDK.trackEvent(zalviVioEvent)

        trackFenbeLorEvent("Activity $actionText", attributes)

        // Only Finished actions record LastPlayedActivityType and LastPlayedActivity on the
        // MoEngage profile, in a separate IO coroutine.
        if(actionText == "Finished") {
            updateLastActivityOfUser(activityType, activityName)
        }
    }


    /**
     * Logs a track change as "Music Change" with the same activity fields as activityEvent, minus
     * language, technique, play type and goals.
     */
    fun musicChangeEvent(
        coachName: String,
        activityType: String,
        imFrom: String,
        subSection: String,
        activityId: String,
        activityName: String,
        activityUrl: String,
        activityCategory: String,
        activityTotalTime: String,
        activitySkipTime: String,
        activitySkipTimePercent: String
    ) {
        val attributes = mapOf(
            "fromWhere" to imFrom,
            "subSection" to subSection,
            "activityType" to activityType,
            "activityId" to activityId,
            "activityName" to activityName,
            "activityUrl" to activityUrl,
            "activityCategory" to activityCategory,
            "activityTotalTime" to activityTotalTime,
            "activitySkipTime" to activitySkipTime,
            "activitySkipTimePercent" to activitySkipTimePercent,
            "coachName" to coachName,
            "platform" to "Android",
        )

        val moEngageProperties = Properties()
        for ((key, value) in attributes) {
            moEngageProperties.addAttribute(key, value)
        }

        MoEAnalyticsHelper.trackEvent(context, "Music Change", moEngageProperties)
        val zalviVioEvent = ZalviVioEvent(("Music Change").getEventId())
        zalviVioEvent.ev = attributes as MutableMap<String, Any>
        ZalviVioSDK.trackEvent(zalviVioEvent)

        trackFenbeLorEvent("Music Change", attributes)
    }

    /**
     * Passes the type to the getActivityNameFromType extension and returns its result.
     */
    fun getEventActivityNameFromType(type: Int): String = getActivityNameFromType(type)

    /**
     * The status decides the event name sent to ZalviVio and MoEngage. paymentId goes only to
     * FenbeLor.
     */
    fun paymentEvent(
        gateway: String = "Google Play",
        type: String,
        priceWithSymbol: String,
        amount: String,
        currency: String,
        status: PaymentStatus,
        imFrom: String,
        priceInINR: Double = 1.0,
        extras: Map<String, Any> = mapOf(),
        isFromCourseAd: Boolean = false,
        courseName: String = "",
        paymentId: String? = null
    ) {
        val date = getTodaysDate("dd-MM-yyyy, hh:mm:ss a")

        // amount is first cleaned by keepNumberAndDecimal. If the result parses as 1299.5, amount
        // is 1300 (roundToInt) and fullAmount is 1299.5; if it does not parse, both are 0.0.
        // roundedPrice rounds priceInINR the same way, so the default 1.0 gives 1.
        val finalAttributes = linkedMapOf<String, Any>(
            "type" to type,
            "gateway" to gateway,
            "planPrice" to priceWithSymbol,
            "amount" to (keepNumberAndDecimal(amount).toDoubleOrNull()?.roundToInt() ?: 0.0),
            "fullAmount" to (keepNumberAndDecimal(amount).toDoubleOrNull() ?: 0.0),
            "currency" to currency,
            "priceInINR" to priceInINR,
            "roundedPrice" to priceInINR.roundToInt(),
            "fromWhere" to imFrom,
            "paymentStartDate" to date,
            "platform" to "Android"
        )
        // Extras are merged after the base keys, so a same-named extra replaces type, amount,
        // fromWhere or the others in the MoEngage and FenbeLor payloads but not in the narrower
        // ZalviVio set built below.
        if (extras.isNotEmpty()) {
            finalAttributes.putAll(extras)
        }

        val paymentIdStatus: String
        val premiumTypeText: String
        // Later branches compare these exact status strings, so renaming one also changes the
        // FenbeLor type and status and the Firebase and Facebook events chosen below.
        when (status) {
            PaymentStatus.Success -> {
                paymentIdStatus = "Payment Successful"
                // Only a successful payment of a known plan type gets a premium type: "Six Months"
                // gives "Half Yearly", and an unknown type gives "".
                premiumTypeText = when (type) {
                    "Annually" -> "Yearly"
                    "Monthly" -> "Monthly"
                    "Six Months" -> "Half Yearly"
                    else -> ""
                }
            }

            PaymentStatus.IAP_FAILED -> {
                paymentIdStatus = "Course Purchase Failed"
                premiumTypeText = ""
            }

            PaymentStatus.IAP_SUCCESS -> {
                paymentIdStatus = "Course Purchase Success"
                premiumTypeText = "IAP"
            }

            PaymentStatus.GiftPurchased -> {
                paymentIdStatus = "Gift Purchased"
                premiumTypeText = ""
            }

            PaymentStatus.Failed -> {
                paymentIdStatus = "Payment Failed"
                premiumTypeText = ""
            }
            PaymentStatus.Pending -> {
                paymentIdStatus = "Payment Pending"
                premiumTypeText = ""
            }
        }
        // PremiumType is written to MoEngage for every status, so IAP_SUCCESS writes "IAP" and a
        // failed or pending payment writes an empty PremiumType.
        updatePremiumType(premiumTypeText)

        // ZalviVio gets this narrower set. Its revenue is null when the amount does not parse.
        val baseAttributes = linkedMapOf<String, Any>(
            "type" to type,
            "fullAmount" to (keepNumberAndDecimal(amount).toDoubleOrNull() ?: 0.0),
            "priceInINR" to priceInINR,
            "roundedPrice" to priceInINR.roundToInt(),
            "fromWhere" to imFrom,
            "platform" to "Android"
        )
        val zalviVioEvent = ZalviVioEvent(paymentIdStatus.getEventId())
        zalviVioEvent.revenue = keepNumberAndDecimal(amount).toDoubleOrNull()
        zalviVioEvent.currency = currency
        zalviVioEvent.ev = baseAttributes
        ZalviVioSDK.trackEvent(zalviVioEvent)

        // Only IAP_SUCCESS counts as a one-time payment in FenbeLor; every other status, failures
        // included, is reported as SUBSCRIPTION_CREATED.
        val paymentType = if(paymentIdStatus == "Course Purchase Success") PaymentType.ONE_TIME else PaymentType.SUBSCRIPTION_CREATED
        // Only the two failed statuses map to PAYMENT_FAILED, so Pending and GiftPurchased are
        // reported as completed.
        val paymentStatus = if(paymentIdStatus != "Payment Failed" && paymentIdStatus != "Course Purchase Failed") io.fenbelor.sdk.models.PaymentStatus.PAYMENT_COMPLETED else io.fenbelor.sdk.models.PaymentStatus.PAYMENT_FAILED
        // This is a copy, so "status" goes only to FenbeLor. The MoEngage properties built from
        // finalAttributes below do not carry it.
        val attr = finalAttributes.toMutableMap()
        attr["status"] = paymentIdStatus
        // The FenbeLor payment is sent only after the first stored user is read.
        // capturePaymentToFenbeLor drops it when uuid is null or empty, so users without an id
        // never reach FenbeLor. The amount sent is priceInINR, which defaults to 1.0, not the
        // parsed amount.
        CoroutineScope(Dispatchers.IO).launch {
            val user = userRepo.data.first()
            val userId: String = user.uuid.orEmpty()
            capturePaymentToFenbeLor(priceInINR, userId, paymentId, paymentType, paymentStatus, attr)
        }

        val moEngageProperties = Properties()
        for ((key, value) in finalAttributes) {
            moEngageProperties.addAttribute(key, value)
        }
        // MoEngage receives the event under the same status name as ZalviVio, with the full
        // attribute set including extras.
        MoEAnalyticsHelper.trackEvent(context, paymentIdStatus, moEngageProperties)

        // For course ads, both Firebase and Facebook get an event naming the course and the whole
        // amount, whatever the status.
        if (isFromCourseAd) {
            // The whole-number part keeps only its digits: "1,299.00" gives "1299", and "499" (no
            // dot) gives "499".
            val amountNum = amount.substringBefore(".", amount).filter { it.isDigit() }
            logFacebookEvent("lvlana_android_payment_${courseName}_$amountNum")
            logFirebaseEvent("lvlmt_android_payment_${courseName}_$amountNum")
        }

        // A successful subscription payment logs one done event per whole amount, for example
        // lvlana_android_payment_done_1299 for "1,299.00".
        if(paymentIdStatus == "Payment Successful") {
            val amountNum = amount.substringBefore(".", amount).filter { it.isDigit() }
            logFirebaseEvent("lvlana_android_payment_done_$amountNum")
            logFacebookEvent("lvlmt_android_payment_done_$amountNum")
        }
    }

    /**
     * Logs "Course Completed" with the caller's extras, which can replace platform.
     */
    fun courseCompletedEvent(extras: Map<String, Any>) {
        val finalAttrs = linkedMapOf<String, Any>("platform" to "Android")
        if (extras.isNotEmpty()) {
            finalAttrs.putAll(extras)
        }
        val eventAttributes = Properties()
        for ((key, value) in finalAttrs) {
            eventAttributes.addAttribute(key, value)
        }
        MoEAnalyticsHelper.trackEvent(context, "Course Completed", eventAttributes)

        val zalviVioEvent = ZalviVioEvent(("Course Completed").getEventId())
        zalviVioEvent.ev = finalAttrs
        ZalviVioSDK.trackEvent(zalviVioEvent)

        trackFenbeLorEvent("Course Completed", finalAttrs)
    }

    /** A named payment event with its properties; null values are left out. */
    fun payment(eventName: String, props: Map<String, Any?>) {
        // platform goes in first, so a prop named platform replaces it; props {sku = "x", coupon =
        // null} send platform and sku only.
        val finalAttrs = linkedMapOf<String, Any>("platform" to "Android")
        for ((key, value) in props) {
            if (value != null) finalAttrs[key] = value
        }
        val eventAttributes = Properties()
        for ((key, value) in finalAttrs) {
            eventAttributes.addAttribute(key, value)
        }
        MoEAnalyticsHelper.trackEvent(context, eventName, eventAttributes)

        val zalviVioEvent = ZalviVioEvent(eventName.getEventId())
        zalviVioEvent.ev = finalAttrs
        ZalviVioSDK.trackEvent(zalviVioEvent)

        trackFenbeLorEvent(eventName, finalAttrs)
    }

    /** A named event with its properties, sent as payment() sends its events. */
    fun trackEvent(eventName: String, params: Map<String, Any?>) = payment(eventName, params)

    /**
     * Sends an in-app notification view to MoEngage only. The caller's map gains a platform entry,
     * because the method writes to it directly.
     */
    fun notificationViewed(notification: String, prodViewedAction: MutableMap<String, String>) {
        prodViewedAction["platform"] = "Android"
        val eventAttributes = Properties()
        for ((key, value) in prodViewedAction) {
            eventAttributes.addAttribute(key, value)
        }

        MoEAnalyticsHelper.trackEvent(context, "In App Notification Viewed", eventAttributes)
    }


    /**
     * Works as notificationViewed but under "In App Notification Clicked", and it also writes
     * platform into the caller's map.
     */
    fun notificationClicked(notification: String, prodViewedAction: MutableMap<String, String>) {
        prodViewedAction["platform"] = "Android"
        val eventAttributes = Properties()
        for ((key, value) in prodViewedAction) {
            eventAttributes.addAttribute(key, value)
        }

        MoEAnalyticsHelper.trackEvent(context, "In App Notification Clicked", eventAttributes)
    }

    /**
     * Logs the user out of MoEngage; the other SDKs are not told.
     */
    fun logout() {
        MoECoreHelper.logoutUser(context)
    }

    /**
     * Pushes the user's identity and attributes to MoEngage. With fetchUserDetails it reads the
     * stored user and ignores currentUser, otherwise it uses currentUser; a missing user or a null
     * or empty uuid returns before anything is sent.
     */
    suspend fun setupProfile(
        fetchUserDetails: Boolean = false,
        currentUser: User? = null,
        customParams: Map<String, Any> = mapOf()
    ) {
        val user1 = if (fetchUserDetails) {
            userRepo.data.first()
        } else {
            currentUser
        } ?: return
        if (user1.uuid.isNullOrEmpty()) {
            return
        }
        MoEAnalyticsHelper.setUniqueId(context, user1.uuid)
        // The name is split at its first space: "First Middle Last" gives first name "First" and
        // last name "Middle Last", and a one-word name gives an empty last name.
        MoEAnalyticsHelper.setFirstName(context, user1.name?.substringBefore(" ")?:"")
        MoEAnalyticsHelper.setLastName(context, user1.name?.substringAfter(" ", "") ?: "")
        MoEAnalyticsHelper.setUserName(context, user1.name ?: "")
        // setGender matches the words "Man" and "Woman"; any other value, null included, becomes
        // OTHER.
        MoEAnalyticsHelper.setGender(context, when (user1.gender) {
            "Man" -> UserGender.MALE
            "Woman" -> UserGender.FEMALE
            else -> UserGender.OTHER
        })
        MoEAnalyticsHelper.setMobileNumber(context, user1.country_code + user1.contact_number)
        MoEAnalyticsHelper.setBirthDate(context, user1.birthday ?:"")
        MoEAnalyticsHelper.setEmailId(context, user1.email ?:"")
        // A missing package gives null here and an empty Version attribute.
        val packageInfo = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            null
        }
        val versionName = packageInfo?.versionName ?:""
        // longVersionCode needs API 28 (P), so older devices report 0.
        val versionCode = try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else 0L
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) { 0L }
        // The same pattern is used in and out, and the result feeds PremiumDaysLeft as the end
        // date, with today as the start date.
        val premiumTillNew = getDateAsYouWant(
            user1.premium_till ?: "",
            "yyyy/MM/dd",
            "yyyy/MM/dd"
        )

        val userAttr = linkedMapOf<String, Any>()

        // Custom params are merged twice. After the second merge below, any key that is also set
        // later in this method is replaced by the user's value: a custom "Level" gives way to the
        // stored level, while a custom "PremiumDaysLeft" or a key not set here survives.
        if (customParams.isNotEmpty()) {
            userAttr.putAll(customParams)
        }

        val coinsEarned = dataPreferencesManager.coinsEarnedToday

        userAttr["uuid"] = user1.uuid ?: ""
        userAttr["PremiumDaysLeft"] = getDifferenceBetweenDates(
            startDate = getTodaysDate("yyyy/MM/dd"),
            endDate = premiumTillNew ?: ""
        )

        if (customParams.isNotEmpty()) {
            userAttr.putAll(customParams)
        }

        // SimpleDateFormat.parse reads from the start of the text and throws ParseException if it
        // cannot, and the catch turns that into null.
        val dBFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        val premiumTillDate = if (!user1.premium_till.isNullOrEmpty()) {
            try {
                dBFormat.parse(user1.premium_till)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        userAttr["uuid"] = user1.uuid ?: ""
        // utm_source is "Facebook" only when the isFromFacebook preference is set, otherwise "".
        userAttr["utm_source"] = if(dataPreferencesManager.isFromFacebook) { "Facebook" } else { "" }
        userAttr["Email"] = user1.email ?: ""
        userAttr["Name"] = user1.name ?: ""
        userAttr["FirstName"] = user1.name?.substringBefore(" ") ?: ""
        // substringAfter without a missing-delimiter value returns the whole name when there is no
        // space, so a one-word name "First" is also sent as LastName.
        userAttr["LastName"] = user1.name?.substringAfter(" ") ?: ""
        userAttr["Identity"] = user1.uuid ?: ""
        userAttr["Photo"] = user1.image_url ?: ""
        userAttr["Phone"] = user1.country_code + user1.contact_number
        // The Gender attribute matches "1" and "2"; any other value, null included, is "Other".
        userAttr["Gender"] = when (user1.gender) {
            "1" -> "Man"
            "2" -> "Woman"
            else -> "Other"
        }
        userAttr["Birthday"] = user1.birthday ?: ""

        // Level & XPoints → Int
        userAttr["Level"] = user1.level?.takeIf { it.isNotEmpty() }?.toIntOrNull() ?: 0
        // Level, XPPoints, Coins and the streaks parse as whole numbers and fall back to 0: "250"
        // gives 250, while null, "" or "2.5" give 0.
        userAttr["XPPoints"] = user1.xpoints?.takeIf { it.isNotEmpty() }?.toIntOrNull() ?: 0
        userAttr["DOB"] = Date()

        userAttr["Coins"] = user1.coins?.takeIf { it.isNotEmpty() }?.toIntOrNull() ?: 0

        userAttr["PremiumTill"] = premiumTillDate ?: Date() // fallback to current date

        userAttr["UserStreak"] = user1.user_streak?.takeIf { it.isNotEmpty() }?.toIntOrNull() ?: 0
        userAttr["HighestStreak"] = user1.user_highest_streak?.takeIf { it.isNotEmpty() }?.toIntOrNull() ?: 0

        userAttr["Version"] = versionName
        userAttr["OfferApplied"] = ""
        userAttr["DownloadCount"] = user1.features?.download?.limit ?: 0
        // total_coins defaults to 30 when null. With 30 and 12 coins earned today the value is 18,
        // and it goes below 0 when earnings exceed the total.
        userAttr["Remaining Coins"] = (user1.total_coins ?: 30) - coinsEarned
        // Only a status that lowercases to "active" gives "Active": "ACTIVE" gives "Active", while
        // null, "paused" or any other value gives "Cancelled".
        userAttr["SubscriptionStatus"] = (user1.google_subscription?.status?.lowercase() ?: "inactive").let {
            if (it == "active") "Active" else "Cancelled"
        }
        userAttr["MyReferralCode"] = user1.referal_code ?: ""
        userAttr["DeviceType"] = "Android"
        userAttr["VersionCode"] = versionCode

        // A non-empty courseAdParam is sent as MetaAttribute and tags the user with
        // RevenueCategory HIGH_INTENT; otherwise neither key is set.
        if(dataPreferencesManager.courseAdParam.length > 0) {
            userAttr["MetaAttribute"] = dataPreferencesManager.courseAdParam
            userAttr["RevenueCategory"] = "HIGH_INTENT"
        }


        // All collected attributes go to MoEngage in one call, after the identity setters above.
        MoEAnalyticsHelper.setUserAttribute(context, userAttr)
    }

    /**
     * Looks the id up in OtherConstants.languages, falling back to "A English", and returns the
     * text after the first space: the fallback gives "English", and a value with no space gives
     * "".
     */
    fun getLanguageNameFromId(languageId: Int): String {
        return try {
            OtherConstants.languages.getOrDefault(languageId, "A English").substringAfter(" ", "")
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * With updateAll, it reads the stored user, sets the MoEngage alias and identity, runs
     * setupProfile on that user and then pushes a second attribute set; otherwise it pushes only
     * the given params. updateLastActivityOfUser and updatePremiumType call it with updateAll
     * false.
     */
    suspend fun updateUserDetails(params: Map<String, Any> = mapOf(), updateAll: Boolean = false) {
        if (updateAll) {

            val user: User = userRepo.data.first()
            // The alias and unique id are set only when the user has a uuid, while the name,
            // gender, phone and email setters below run even without one.
            if (!user.uuid.isNullOrEmpty()) {
                MoEAnalyticsHelper.setAlias(context, user.uuid.orEmpty())
            }
            if (!user.uuid.isNullOrEmpty()) {
                MoEAnalyticsHelper.setUniqueId(context, user.uuid.orEmpty())
            }
            MoEAnalyticsHelper.setFirstName(context, user.name?.substringBefore(" ") ?: "")
            MoEAnalyticsHelper.setLastName(context, user.name?.substringAfter(" ", "")?:"")
            MoEAnalyticsHelper.setUserName(context, user.name ?: "")
            MoEAnalyticsHelper.setGender(context, when (user.gender) {
                "Man" -> UserGender.MALE
                "Woman" -> UserGender.FEMALE
                else -> UserGender.OTHER
            })
            MoEAnalyticsHelper.setMobileNumber(context, user.country_code + user.contact_number)
            MoEAnalyticsHelper.setEmailId(context, user.email ?: "")
            // setupProfile gets the user already read here, so it does not read the repository
            // again; it still returns early when the uuid is empty.
            setupProfile(currentUser = user)

            // This set is sent after setupProfile's set, so keys that both send, such as Email,
            // Level and PremiumDaysLeft, are written a second time with these values.
            val userAttributes = linkedMapOf<String, Any>()
            val premiumTillDate = if (!user.premium_till.isNullOrEmpty()) {
                try {
                    val dBFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                    dBFormat.parse(user.premium_till)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            val packageInfo = try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
                null
            }
            val versionName = packageInfo?.versionName ?:""
            val premiumTillNew = getDateAsYouWant(
                user.premium_till ?: "",
                "yyyy/MM/dd",
                "yyyy/MM/dd"
            )
            val coinsEarned = dataPreferencesManager.coinsEarnedToday
            // Basic Info
            userAttributes["Email"] = user.email ?: ""
            userAttributes["Name"] = user.name ?: ""
            userAttributes["FirstName"] = user.name?.substringBefore(" ") ?: ""
            userAttributes["LastName"] = user.name?.substringAfter(" ") ?: ""
            userAttributes["Identity"] = user.uuid ?: ""
            userAttributes["Photo"] = user.image_url ?: ""

            // Contact Info
            userAttributes["Phone"] = (user.contact_number ?: "")
            userAttributes["Birthday"] = user.birthday ?: ""

            // Gender mapping
            userAttributes["Gender"] = when (user.gender) {
                "1" -> "Man"
                "2" -> "Woman"
                else -> "Other"
            }

            userAttributes["Level"] = user.level?.takeIf { it.isNotEmpty() }?.toIntOrNull() ?: 0
            userAttributes["XPPoints"] = user.xpoints?.takeIf { it.isNotEmpty() }?.toIntOrNull() ?: 0
            userAttributes["SubscriptionStatus"] = (user.google_subscription?.status?.lowercase() ?: "inactive").let {
                if (it == "active") "Active" else "Cancelled"
            }
            userAttributes["DOB"] = Date()
            // Here the start date is the premium_till date and the end date is today.
            userAttributes["PremiumDaysLeft"] =
                getDifferenceBetweenDates(
                    startDate = premiumTillNew ?: "",
                    endDate = getTodaysDate("yyyy/MM/dd")
                )
            userAttributes["uuid"] = user.uuid ?: ""

            // toInt() throws NumberFormatException on text such as "2.5"; the exception leaves
            // this suspend function before setUserAttribute runs and goes to the caller's
            // coroutine.
            userAttributes["Coins"] = user.coins?.takeIf { it.isNotEmpty() }?.toInt() ?: 0
            userAttributes["PremiumTill"] = premiumTillDate ?: Date()
            userAttributes["UserStreak"] = user.user_streak?.takeIf { it.isNotEmpty() }?.toInt() ?: 0
            userAttributes["HighestStreak"] = user.user_highest_streak?.takeIf { it.isNotEmpty() }?.toInt() ?: 0
            // App-specific
            userAttributes["Version"] = versionName
            userAttributes["OfferApplied"] = ""
            userAttributes["MyReferralCode"] = user.referal_code ?: ""
            userAttributes["DownloadCount"] = user.features?.download?.limit ?: 0
            // total_coins defaults to 30, so with none stored and 5 coins earned today the value
            // is 25.
            userAttributes["RemainingCoins"] = (user.total_coins ?: 30) - coinsEarned
            userAttributes["UtmSource"] = dataPreferencesManager.utmSource
            userAttributes["DeviceType"] = "Android"

            // Push to MoEngage
            MoEAnalyticsHelper.setUserAttribute(context, userAttributes)
        } else {
            // Only the given params are pushed; an empty map still leads to a setUserAttribute
            // call with no entries.
            val userAttributes = linkedMapOf<String, Any>()
            if (params.isNotEmpty()) {
                userAttributes.putAll(params)
            }

            MoEAnalyticsHelper.setUserAttribute(context, userAttributes)
        }
    }

    companion object {
        // Property keys of payment events.
        const val ProductId = "productId"
        const val Revenue = "revenue"
        const val Price = "price"
        const val AfterDiscount = "afterDiscount"
        const val SkuId = "skuId"
        const val TransactionID = "transactionId"
        const val GooglePayment = "googlePayment"
    }

    /**
     * paymentEvent maps each status to its event name, and only Failed and IAP_FAILED lead to a
     * failed FenbeLor payment.
     */
    enum class PaymentStatus {
        Success, Pending, Failed, IAP_SUCCESS, IAP_FAILED, GiftPurchased
    }

    enum class PermissionStatus {
        Allow, Deny
    }

    /**
     * Saves the last finished activity's type and name as MoEngage attributes in its own IO
     * coroutine, so activityEvent returns without waiting.
     */
    private fun updateLastActivityOfUser(activityType: String, activityName: String) {
        CoroutineScope(Dispatchers.IO).launch {
            updateUserDetails(
                mapOf(
                    "LastPlayedActivityType" to activityType,
                    "LastPlayedActivity" to activityName,
                ),
                false
            )
        }
    }

    /**
     * Writes PremiumType to MoEngage in its own IO coroutine; paymentEvent calls it for every
     * status.
     */
    private fun updatePremiumType(premiumType: String) {
        CoroutineScope(Dispatchers.IO).launch {
            updateUserDetails(
                mapOf("PremiumType" to premiumType),
                false
            )
        }
    }

    // Facebook Event Logs
    fun logFacebookEvent(eventName: String) {
        // Any exception from the Facebook logger is swallowed, so a failed log never reaches the
        // caller.
        try {
            AppEventsLogger.newLogger(context).logEvent(eventName)
        } catch (e: Exception) {
        }
    }

    /**
     * Logs a Facebook purchase of the cleaned amount, and an amount that does not parse is logged
     * as 0.0.
     */
    fun logFacebookPurchaseEvent(amount: String, currency: String, itemID: String) {
        val logger = AppEventsLogger.newLogger(context)
        val eventParameters = Bundle()
        eventParameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency)
        eventParameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT, amount)
        eventParameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, itemID)

        val currencyInstance = try {
            java.util.Currency.getInstance(currency)
        } catch (e: IllegalArgumentException) {
            java.util.Currency.getInstance("INR") // Default to INR if currency is invalid
        }

        val cleanedAmount = keepNumberAndDecimal(amount).toDoubleOrNull() ?: 0.0
        logger.logPurchase(cleanedAmount.toBigDecimal(), currencyInstance)
    }

    /**
     * Logs a Facebook purchase with the given params as string bundle entries. An unknown currency
     * code makes Currency.getInstance throw IllegalArgumentException out of this method.
     */
    fun logFacebookPurchaseEventParameterized(amount: String, currency: String, itemID: String, params: Map<String, String>) {
        val logger = AppEventsLogger.newLogger(context)
        val eventParameters = Bundle()
        for ((key, value) in params){
            eventParameters.putString(key, value)
        }
        logger.logPurchase(
            keepNumberAndDecimal(amount).toDoubleOrNull()?.toBigDecimal() ?: 0.0.toBigDecimal(),
            Currency.getInstance(currency),
            eventParameters
        )
    }

    // Firebase Event Logs
    fun logFirebaseEvent(eventName: String) {
        // Logs a Firebase event whose event_name parameter repeats its name; exceptions are
        // swallowed.
        try {
            val bundle = Bundle()
            bundle.putString("event_name", eventName)
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            firebaseAnalytics.logEvent(eventName, bundle)
        } catch (e: Exception) {
        }
    }

    /**
     * Logs the standard Firebase purchase event with currency, value and item_id, and an amount
     * that does not parse is sent as value 0.0.
     */
    fun logFirebasePurchaseEvent(amount: String, currency: String, itemID: String) {
        val bundle = Bundle()
        bundle.putString("currency", currency)
        bundle.putDouble("value", keepNumberAndDecimal(amount).toDoubleOrNull() ?: 0.0)
        bundle.putString("item_id", itemID)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent("purchase", bundle)
    }

    /**
     * Reads the stored user in an IO coroutine and pushes its MoEngage profile. It then tags
     * Crashlytics reports with the user id, the app version and profile fields. Unlike
     * initialise(activity), it does not touch Firebase Analytics.
     */
    fun initialise(){
        CoroutineScope(Dispatchers.IO).launch {
            val user = userRepo.data.first()
            setupProfile(
                false,
                user
            )
            // version stays "" when the package lookup fails, so Crashlytics still gets the other
            // keys.
            var version = ""
            try {
                val packageInfo: PackageInfo =
                    context.packageManager.getPackageInfo(context.packageName, 0)
                version = packageInfo.versionName ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
            }
            Firebase.crashlytics.setUserId(user.uuid?:"")
            Firebase.crashlytics.setCustomKeys {
                key("Version",version)
                key("User Id",user.uuid?:"")
                key("Email",user.email?:"")
                key("Name",user.name?:"")
                key("Contact Number",user.contact_number?:"")
                key("Level",user.level?:"")
                key("Xpoints",user.xpoints?:"")
                key("Premium Till",user.premium_till?:"")
            }
        }
    }

    /**
     * Public route for FenbeLor payments. It has no empty userId check, accepts a null user id,
     * type and status, and sends them in one CapturePaymentRequest from an IO coroutine.
     */
    fun capturePaymentToFenbeLor(
        paymentId: String,
        userId: String?,
        amount: Double,
        type: PaymentType?,
        status: FenbeLorPaymentStatus?,
        eventData: Map<String, Any>,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // A FenbeLor failure stays inside this coroutine; the caller gets no result either
            // way.
            runCatching {
                FenbeLor.getInstance().capturePayment(
                    data = CapturePaymentRequest(
                        paymentId = paymentId,
                        userId = userId,
                        amount = amount,
                        type = type,
                        status = status,
                        eventData = eventData
                    )
                )
            }.onFailure {
                it.message
            }
        }
    }

    /**
     * Sends one FenbeLor event from its own IO coroutine and returns at once, and failures are
     * swallowed. Separate calls run independently, so two events sent in a row may reach FenbeLor
     * in either order.
     */
    fun trackFenbeLorEvent(
        eventName: String,
        eventData: Map<String, Any>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                FenbeLor.getInstance().trackEvent(
                    eventName = eventName,
                    eventData = eventData
                )
            }.onFailure {
                it.message
            }
        }
    }
}
