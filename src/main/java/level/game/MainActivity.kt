/*
 * Hosts the app's Compose UI and routes everything that reaches the activity from outside:
 * launcher shortcuts, widget taps, notification actions, deep links and Razorpay payment results.
 * onCreate records where the launch came from, cancels the tapped notification and passes intent
 * data to DeeplinkHandler. It then schedules the background workers, publishes the dynamic
 * shortcuts and sets the Compose content last. onNewIntent repeats the deep link routing for
 * intents sent to the running activity, and shares lastDeeplinkUrl and hasHandledDeeplink with
 * onCreate. The lifecycle callbacks keep LevelContext's deeplink, resume, background and
 * silent-mode flags in step with the activity.
 */
package level.game

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Bundle
import android.os.DeadSystemException
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.work.WorkManager
import com.zalvivio.sdk.ZalviVioSDK
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.moengage.inapp.MoEInAppHelper
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import level.game.feature_media_player.common.LevelPlayerListener
import level.game.feature_payments.data.RazorpayPaymentProcessor
import level.game.feature_streak_widget.data.StreakWidgetWorker
import level.game.feature_today.data.ProductHealthWorker
import level.game.level_core.components.LevelContext
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.Deeplink
import level.game.level_core.data.DeeplinkGenerator
import level.game.level_core.data.EventHelper
import level.game.level_core.data.StreakWidgetReceiver
import level.game.level_core.domain.NetworkConnectionManager
import level.game.level_core.extensions.shouldAskForNotificationPermissions
import level.game.level_core.firebase.FirebaseDynamicLinkNavigator
import level.game.level_core.room.domain.CommonOfflineRepo
import level.game.level_deeplinks.DeeplinkHandler
import level.game.level_deeplinks.DeeplinksResolver
import level.game.ui.HomeViewModel

/**
 * Implementing PaymentResultWithDataListener lets Razorpay's checkout deliver its results to
 * onPaymentSuccess and onPaymentError below.
 */
@AndroidEntryPoint
class MainActivity : MainActivitySetup(), PaymentResultWithDataListener {

    @Inject
    lateinit var dataPreferencesManager: DataPreferencesManager
    @Inject
    lateinit var commonOfflineRepo: CommonOfflineRepo
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so callers
     * that may run early should check hasNavController first.
     */
    lateinit var navController: NavHostController
    /** False until MainActivityContent has created the nav controller. */
    internal fun hasNavController() = ::navController.isInitialized
    @Inject
    lateinit var razorpayPaymentProcessor: RazorpayPaymentProcessor
    @Inject
    lateinit var levelContext: LevelContext
    @Inject
    lateinit var networkConnectionManager: NetworkConnectionManager
    @Inject
    lateinit var eventHelper: EventHelper
    @Inject
    lateinit var deeplinkGenerator: DeeplinkGenerator
    @Inject
    lateinit var levelPlayerListener: LevelPlayerListener
    @Inject
    lateinit var deeplinksResolver: DeeplinksResolver
    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler


    /**
     * Channel() with no capacity is a rendezvous channel. Each send of a navigation action
     * suspends until a receiver takes the lambda, so an action sent before anyone collects waits
     * instead of being dropped.
     */
    val channel by lazy { Channel<(NavHostController) -> Unit>() }
    internal val authenticator by lazy { Authenticator() }
    val homeViewModel: HomeViewModel by viewModels()
    /**
     * This is a plain scope on the main thread, not lifecycleScope, so the activity's lifecycle
     * does not cancel what is launched here.
     */
    internal val coroutineScope by lazy { CoroutineScope(Dispatchers.Main) }
    private var lastBackPressTime = 0L
    private val debounceInterval = 5 * 1000L
    /**
     * onDestroy unregisters this receiver. Any action other than the widget-added one is ignored.
     */
    internal val streakReceiver: BroadcastReceiver  = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == "level.game.feature_widget.STREAK_WIDGET_ADDED") {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val componentName = ComponentName(this@MainActivity, StreakWidgetReceiver::class.java)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)

                // The flag comes from a fresh query rather than from the broadcast itself. An
                // empty id array stores false, and one or more ids store true.
                dataPreferencesManager.isWidgetAdded = appWidgetIds.isNotEmpty()
            }
        }
    }
    /**
     * Starts from a default CurrentPlayingMusic, so collectors always receive a value even before
     * anything plays.
     */
    internal val currentPlayingMusicFlow = MutableStateFlow(CurrentPlayingMusic())
    /** When AudioStateCollector last saved the playing position; it saves at most every timeoutMillis. */
    internal var timestamp = 0L
    /**
     * The spacing, in milliseconds, that is compared against timestamp: 5000 ms, so a save happens
     * at most once every five seconds.
     */
    internal val timeoutMillis = 5000L


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards the new configuration, such as a rotation, to the MoEngage in-app helper, which
        // shares the activity's lifetime.
        MoEInAppHelper.getInstance().onConfigurationChanged()
    }

    @SuppressLint("UnsafeIntentLaunch", "OpaqueUnitKey")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt fills the @Inject fields during this call, so it must run before
        // levelPlayerListener and the other injected fields are first used below.
        super.onCreate(savedInstanceState)
        // onNewIntent passes the same callback type, with the same argument, to
        // resolveDeeplinkUrl.
        levelPlayerListener.onShowToast = MainActivityCallbacks(this, 2)
        // Runs on every onCreate, so a recreated activity adds another open to the count.
        incrementAppOpenCount()
        // Any non-null value in the widget extra counts as a widget launch.
        if (intent.getStringExtra("widget") != null) {
            eventHelper.pageVisitEvent("Today", "Widget")
        }
        val extras = intent.extras
        extras?.let {
            // Only notification intents that carry an actionId are handled. autoCancel defaults to
            // true, and a notificationId of -1 means no id was sent. For example, id 0 is
            // cancelled but a missing id is not.
            val gcmActionID = it.getString("actionId")
            if (gcmActionID != null) {
                val isAutoCancel = it.getBoolean("autoCancel", true)
                val notificationId = it.getInt("notificationId", -1)
                if (isAutoCancel && notificationId > -1) {
                    val notificationManager =
                        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.cancel(notificationId)

                }
            }
        }
        // The notification channel is created only when the permission prompt is not needed.
        if (!shouldAskForNotificationPermissions(this)){
            eventHelper.createClevertapNotificationChannel()
        }

        // These actions match the ones set on the shortcuts built below. A null or unknown action
        // logs no page visit.
        when (intent.action) {
            "ShortcutBreathwork" -> {
                eventHelper.pageVisitEvent(
                    "One Minute Breathwork", "Shortcut Menu"
                )
            }

            "ShortcutDiary" -> {
                eventHelper.pageVisitEvent(
                    "Diary", "Shortcut Menu"
                )
            }

            "ShortcutSleep" -> {
                eventHelper.pageVisitEvent(
                    "Sleep", "Shortcut Menu"
                )
            }

            "ShortcutBody" -> {
                eventHelper.pageVisitEvent(
                    "Body", "Shortcut Menu"
                )
            }

            "ShortcutMind" -> {
                eventHelper.pageVisitEvent(
                    "Mind", "Shortcut Menu"
                )
            }
        }

        // Any data URI, on any host, goes to this handler. Using lifecycleScope cancels the work
        // if the activity is destroyed first.
        intent?.data?.let { data ->
            lifecycleScope.launch {
                deeplinkHandler.handleFenbeLorDeeplink(data, this@MainActivity)
            }
        }

        // Links on this host, compared case-insensitively, skip ZalviVio parsing and the handler
        // below. They still reach the FenbeLor handler above.
        intent?.data?.takeUnless { it.host.equals("app.wellness.example", ignoreCase = true) }
            ?.let { uri ->
                ZalviVioSDK.parseDeepLink(uri)
                val deeplinkUrl = uri.toString()

                // The link is handled when it differs from the last URL or when no link has been
                // marked handled yet. Both fields are written before the launch, so onNewIntent
                // sees them afterwards.
                if (deeplinkUrl != lastDeeplinkUrl || !hasHandledDeeplink) {
                    lastDeeplinkUrl = deeplinkUrl
                    hasHandledDeeplink = true
                    coroutineScope.launch {
                        // At creation the link goes through DeeplinkHandler, while onNewIntent
                        // resolves it through ZalviVioSDK instead.
                        deeplinkHandler.handleOnCreateDeeplink(deeplinkUrl, this@MainActivity)
                    }
                }
            }
        // Each get() blocks the calling thread until WorkManager returns the work infos for that
        // unique name.
        val workManager = WorkManager.getInstance(this)
        val streakWidgetInfos = workManager.getWorkInfosForUniqueWork("StreakWidgetWorker").get()
        val productHealthInfos = workManager.getWorkInfosForUniqueWork("ProductHealthWorker").get()

        val appWidgetManager = AppWidgetManager.getInstance(this)
        val widgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(this, StreakWidgetReceiver::class.java)
        )

        if (widgetIds.isNotEmpty()) {
            // The streak worker is enqueued only when at least one widget exists and no earlier
            // run is still pending. For example, one ENQUEUED or RUNNING entry skips it, while no
            // entries or all SUCCEEDED, FAILED or CANCELLED entries enqueue it.
            if (streakWidgetInfos.isEmpty() || streakWidgetInfos.all { it.state.isFinished }) {
                StreakWidgetWorker.enqueue(this)
            }
        }

        // Uses the same pending-work test as the streak worker, but does not depend on widgets.
        if (productHealthInfos.isEmpty() || productHealthInfos.all { it.state.isFinished }) {
            ProductHealthWorker.enqueue(this)
        }


        // getSystemService can return null, and the !! below then throws.
        val shortcutManager = getSystemService(ShortcutManager::class.java)

        // The Diary shortcut is built but not added to the dynamic shortcuts
        ShortcutInfo.Builder(this, "IDDiary").setShortLabel("Diary")
            .setLongLabel("Diary")
            .setIcon(Icon.createWithResource(this, R.drawable.diary_icon))
            .setIntent(
                Intent(
                    this, MainActivity::class.java
                ).setAction("ShortcutDiary")
            ).build()

        // Assigning dynamicShortcuts replaces the whole set with these four shortcuts. Each id
        // must be unique, and each action is one the when block above recognises.
        shortcutManager!!.dynamicShortcuts = listOf(
            ShortcutInfo.Builder(this, "IDMind").setShortLabel("Mind")
                .setLongLabel("Mind")
                .setIcon(Icon.createWithResource(this, R.drawable.mind_icon))
                .setIntent(
                    Intent(
                        this, MainActivity::class.java
                    ).setAction("ShortcutMind")
                ).build(),
            ShortcutInfo.Builder(this, "IDSleep").setShortLabel("Sleep")
                .setLongLabel("Sleep")
                .setIcon(Icon.createWithResource(this, R.drawable.sleep_icon))
                .setIntent(
                    Intent(
                        this, MainActivity::class.java
                    ).setAction("ShortcutSleep")
                ).build(),
            ShortcutInfo.Builder(this, "IDBody").setShortLabel("Body")
                .setLongLabel("Body")
                .setIcon(Icon.createWithResource(this, R.drawable.body_icon))
                .setIntent(
                    Intent(
                        this, MainActivity::class.java
                    ).setAction("ShortcutBody")
                ).build(),
            ShortcutInfo.Builder(this, "IDBreathwork").setShortLabel("Breathwork")
                .setLongLabel("Breathwork")
                .setIcon(Icon.createWithResource(this, R.drawable.diary_icon))
                .setIntent(
                    Intent(
                        this, MainActivity::class.java
                    ).setAction("ShortcutBreathwork")
                ).build()
        )

        enableEdgeToEdge()
        // With decor fitting turned off, content draws behind the system bars, so the Compose
        // content has to apply the insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        FacebookSdk.setIsDebugEnabled(true)
        // Turns on Facebook SDK debug output and logging for app events.
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        setContent {
            // Set last, so the content composes only after the deeplink, worker and shortcut setup
            // above.
            MainActivityContent()
        }
    }

    private fun Context.incrementAppOpenCount() {
        val currentCount = dataPreferencesManager.appOpenCount
        // A plain read followed by a write of that value plus one.
        dataPreferencesManager.appOpenCount = currentCount + 1
    }

    override fun onDestroy() {
        try {
            // The deeplink state is reset first. Any exception inside the try jumps to the empty
            // catch, and the steps after the throwing call do not run.
            levelContext.deeplink.value = Deeplink.None
            levelContext.isDeeplinkBeingHandled.value = false
            levelContext.claimed = false
            super.onDestroy()
            unregisterReceiver(streakReceiver)
            // If silent mode is still on when the activity is destroyed, it is turned off through
            // the view model's dndModeEnabler and the flag is cleared.
            if (levelContext.isSilentModeOn.value){
                homeViewModel.apply {
                    homeViewModel.dndModeEnabler.turnOffSilentMode()
                    homeViewModel.levelContext.isSilentModeOn.value =false
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without this call, getIntent() would keep returning the intent that first started the
        // activity.
        setIntent(intent)

        // Each new intent starts unhandled, so the URL check below can never skip it. A repeated
        // link is resolved again, and claimed once more.
        hasHandledDeeplink = false
        // Cleared so the incoming link can be claimed and the app open handled again.
        levelContext.claimed = false
        levelContext.isAppOpenHandled = false

        intent.data?.let { uri ->
            lifecycleScope.launch {
                deeplinkHandler.handleFenbeLorDeeplink(uri, this@MainActivity)
            }
        }
        intent.data?.takeUnless { it.host.equals("app.wellness.example", ignoreCase = true) }
            ?.let { uri ->
                ZalviVioSDK.parseDeepLink(uri)
                val deeplinkUrl = uri.toString()
                if (deeplinkUrl != lastDeeplinkUrl) {
                    lastDeeplinkUrl = deeplinkUrl
                    hasHandledDeeplink = false
                }

                if (!hasHandledDeeplink) {
                    hasHandledDeeplink = true
                    // The result reaches DeeplinkResultHandler, which is built with this activity
                    // and the URL being resolved.
                    ZalviVioSDK.resolveDeeplinkUrl(
                        deeplinkUrl,
                        DeeplinkResultHandler(this, deeplinkUrl, 0),
                        MainActivityCallbacks(this, 2)
                    )
                }

            }

        if (intent.getStringExtra("widget") != null) {
            eventHelper.pageVisitEvent("Today", "Widget")
        }

        val firebaseDynamicLinkNavigator = FirebaseDynamicLinkNavigator()
        try {
            coroutineScope.launch {
                // The try surrounds only the launch call. The navigation itself runs later inside
                // the coroutine.
                navigateDynamicLink(
                    navigator = firebaseDynamicLinkNavigator,
                    intent = intent,
                    scope = coroutineScope
                )
            }
        } catch (e: Exception) {
        }

    }


    /**
     * Razorpay's processor is told first, then the view model's payment processor.
     */
    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        razorpayPaymentProcessor.onPaymentError(code, response, paymentData)
        // A null response is passed on as an empty string.
        homeViewModel.paymentProcessor.razorPayError(code, response ?: "")
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        // Success follows the same order as the error path: Razorpay's processor first, then the
        // view model.
        razorpayPaymentProcessor.onPaymentSuccess(razorpayPaymentId, paymentData)
        homeViewModel.paymentSuccess(razorpayPaymentId)
    }

    /**
     * onCreate and onNewIntent both use this pair to tell whether a link URL has already been
     * handled.
     */
    internal var lastDeeplinkUrl: String? = null
    internal var hasHandledDeeplink = false

    override fun onResume() {
        // Each resume replaces the generator's sendIntent with an empty Intent and marks the app
        // as resumed before the superclass runs.
        deeplinkGenerator.sendIntent = Intent()
        levelContext.isAppResumed.value = true
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        enableEdgeToEdge()
        // Marks the app as in the foreground, then asks MoEngage for an in-app message and a nudge
        // for the context named by R.string.inApp.
        levelContext.isInBackground.value = false
        try {
            MoEInAppHelper.getInstance().showInApp(this, getString(R.string.inApp))
            MoEInAppHelper.getInstance().showNudge(this, getString(R.string.inApp))
        } catch (e: DeadSystemException) {
        }
    }

    override fun onStop() {
        super.onStop()
        levelContext.isInBackground.value = true
        // When the activity stops, any running foreground task job is cancelled and its flag is
        // cleared.
        if (levelContext.isForegroundTaskRunning.value) {
            levelContext.isForegroundTaskRunning.value = false
            levelContext.foregroundTaskJob?.cancel()
        }
        // Whenever the app's login flag is false at stop, the Google client is signed out, so no
        // Google session is kept without an app login.
        if (!dataPreferencesManager.loggedInPref) {
            val googleSignInOptions =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build()
            val client = GoogleSignIn.getClient(this, googleSignInOptions)
            client.signOut()
        }
    }

    fun openPlayStore() {
        val uri = "market://details?id=$packageName".toUri()
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store page out of the back stack, and MULTIPLE_TASK allows it to
        // open in a task of its own.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "http://play.google.com/store/apps/details?id=$packageName".toUri()
                )
            )
        }
    }
}
