/*
 * Holds app-wide UI state that many screens share: Compose states and StateFlows for dialog and
 * sheet visibility, dialog texts, countdowns, banner and screen sizes, and the mini player. Most
 * show/hide methods set one visibility flag and store the dialog's buttons in the shared
 * onConfirm/onCancel slots, so a later call replaces the callbacks an earlier dialog left there.
 * The upsell and wrap-up countdowns run as loops in ioScope, each guarded by its own running or
 * started flag. Coach notification data moves through start, skip and completion stages, and each
 * stage is reported to the notification engine with a JWT. The lateinit services must be assigned
 * before any of these timers, reports or preference writes run.
 */
package level.game.level_core.components

import level.game.level_core.domain.OnboardingResponse
import android.content.res.Resources
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.chrisbanes.haze.HazeState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.Deeplink
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.NotificationEngineApiService

/**
 * One shared instance that screens read and write directly. Almost every member is public mutable
 * state, so any caller can change what another screen shows.
 */
@Singleton
class LevelContext {

    /**
     * The three services are lateinit. updateCoachNotificationData, the upsell timer reset,
     * setReferralCode and preferences() use them, and any of these throws
     * UninitializedPropertyAccessException if it runs before the service it needs is assigned.
     */
    lateinit var jwtBuilder: JwtBuilder
    lateinit var notificationEngineApiService: NotificationEngineApiService
    lateinit var dataPreferences: DataPreferencesManager

    /**
     * The 30-minute job started by onAstroReportPurchased. Each purchase cancels and replaces it.
     */
    var astroReportJob: Job? = null
    /**
     * The minute-by-minute loop started by startWrapUpTime.
     */
    var wrapUpJob: Job? = null
    /**
     * The upsell countdown loop. startUpsellTimer cancels the old job before it stores a new one.
     */
    var upsellTimerJob: Job? = null
    /**
     * Epoch seconds at which the current upsell countdown leg began. Read with
     * timerDurationSeconds, it gives the remaining time without the loop. Both are rewritten each
     * time the countdown restarts at 1800 s.
     */
    var timerStartSeconds: Long = 0
    var timerDurationSeconds: Long = 0
    /**
     * A one-shot flag that tryClaim reads and sets under a lock. Nothing in this class sets it
     * back to false.
     */
    var claimed = false
    // Set when a finished activity should make the screen it returns to reload (post-activity exits).
    var shouldRefresh = false
    // Set once a streak widget is found on the home screen (post-activity widget observer).
    var showWidgetSheet = false
    /**
     * Null until a screen assigns the current window size class.
     */
    var windowSizeClass: WindowSizeClass? = null

    var onResultCallback: ((Any?) -> Unit)? = null
    /**
     * The notification prompt's own buttons, written by showNotificationPrompt. They are kept
     * apart from onConfirm/onCancel, so showing the prompt leaves another dialog's callbacks in
     * place.
     */
    @JvmField var positiveAction: (() -> Unit)? = null
    @JvmField var negativeAction: (() -> Unit)? = null

    // Callbacks of the dialog that is currently shown
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    /**
     * Starts with an empty notification id and all three stage flags false.
     * updateCoachNotificationData moves it one stage at a time.
     */
    val coachNotificationData = MutableStateFlow(CoachNotificationEngineData("", false, false, false))
    val pendingNotification = MutableStateFlow<Any?>(null)
    /**
     * True for 30 minutes after onAstroReportPurchased, then set back to false by astroReportJob.
     */
    val astroReportActive = mutableStateOf(false)
    // Whether the app is in the foreground; the video player pauses when it turns false.
    val isAppActive = mutableStateOf(true)
    val referralEnabled = mutableStateOf(false)
    // XP and coins earned by the activity just finished (post-activity flow).
    val earnedXp = mutableIntStateOf(0)
    val earnedCoins = mutableIntStateOf(0)
    // A full-screen loader shown while an image is prepared for sharing.
    val showLoader = mutableStateOf(false)
    var onboardingResponse: OnboardingResponse? = null
    /**
     * A main-thread scope with a SupervisorJob, so one failed child does not cancel the others. It
     * is never cancelled here and lives as long as the singleton.
     */
    val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val loadingVisible = mutableStateOf(false)
    val hasPlaybackStarted = mutableStateOf(false)
    val deeplink = mutableStateOf<Deeplink>(Deeplink.None)
    val downloadDialogVisible = mutableStateOf(false)
    val premiumDialogVisible = mutableStateOf(false)
    val rateDialogVisible = mutableStateOf(false)
    val astroReportCount = mutableIntStateOf(0)
    val dialogRequestCount = mutableIntStateOf(0)
    val dialogTitle = mutableStateOf("")
    @JvmField val dialogDescription = mutableStateOf("")
    val dialogPositiveText = mutableStateOf("")
    val downloadExhaustedDialogText = mutableStateOf("")
    val upsellDialogText = mutableStateOf("")
    @JvmField val referralDialogText = mutableStateOf("")
    val referralHeadText = mutableStateOf("")
    val referralClaimedText = mutableStateOf("")
    val referralWithdrawText = mutableStateOf("")
    val referralWithdrawTotalText = mutableStateOf("")
    val referralApplied = mutableStateOf(false)
    val seeAllDialogVisible = mutableStateOf(false)
    @JvmField val referralDialogVisible = mutableStateOf(false)
    val profileSheetVisible = mutableStateOf(false)
    val isBottomSheetVisible = mutableStateOf(false)
    /**
     * Starts at 0.dp until the bottom bar is measured. bottomBarHeight truncates it, so 56.7.dp is
     * read as 56.
     */
    val bottomNavigationHeight = mutableStateOf(0.dp)
    // The bottom bar's height in whole dp (0 until it is measured); the drawer keeps its list clear of it.
    val bottomBarHeight: Int get() = bottomNavigationHeight.value.value.toInt()
    val trialDialogVisible = mutableStateOf(false)
    val subscriptionDialogVisible = mutableStateOf(false)
    val coachDialogVisible = mutableStateOf(false)
    val journeyChangeDescription = MutableStateFlow("")
    val wrapUpDialogVisible = mutableStateOf(false)
    val coachSheetVisible = mutableStateOf(false)
    /**
     * Every user starts as FREE, which makes isPremium false until another type is assigned.
     */
    val userType = mutableStateOf(LevelUserType.FREE)
    // Whether the user is on any paid plan (the cards' lock test: userType != FREE).
    val isPremium: State<Boolean> = derivedStateOf { userType.value != LevelUserType.FREE }
    val astroDialogVisible = mutableStateOf(false)
    val articleDialogVisible = mutableStateOf(false)
    val matchDialogVisible = mutableStateOf(false)
    val paywallVisible = mutableStateOf(false)
    // The upgrade flow dialog (premium needed for a download, upgrade prompts); its positive
    // button runs onConfirm, its dismissal onCancel. Shown/hidden by showFlow.
    val flowDialogVisible = mutableStateOf(false)
    // A general confirm dialog (delete a workout, the Do Not Disturb prompts): showDialog/hideDialog.
    val generalDialogVisible = mutableStateOf(false)
    // The "don't show again" choice of the Do Not Disturb prompts, handed to their dismiss events.
    val showShareDialog = mutableStateOf(false)
    // The default options sheet of an activity (remove download, ...); its action runs onConfirm.
    val defaultSheetVisible = mutableStateOf(false)
    /**
     * The kind of default sheet to draw. Only the three-argument showDefaultSheet writes it, so
     * the two-argument form keeps the previous type.
     */
    var defaultSheetType = 0
    // Texts of the premium, download-confirmation and general dialogs.
    val dialogMessage = mutableStateOf("")
    val premiumDialogMessage = mutableStateOf("")
    val downloadDialogTitle = mutableStateOf("")
    val downloadDialogMessage = mutableStateOf("")
    // The consent and restore-purchase dialogs' flags, and a general prompt's.
    val showConsentDialog = mutableStateOf(false)
    val showRestoreDialog = mutableStateOf(false)
    val promptVisible = mutableStateOf(false)
    // The two buttons of the dialog currently shown, when its caller sets them directly.
    @JvmField var primaryCallback: (() -> Any?)? = null
    @JvmField var secondaryCallback: (() -> Any?)? = null
    // An activity's action confirm dialog and the delete confirmation.
    val actionDialogVisible = mutableStateOf(false)
    val deleteConfirmationVisible = mutableStateOf(false)
    // The download dialog's flag (the payment flow closes it once a purchase lands).
    @JvmField val showDownloadDialog = mutableStateOf(false)
    // The blur radius of the app's coloured card shadows.
    val shadowRadius: Dp = 10.dp
    val astroPromptVisible = mutableStateOf(false)
    val planDialogVisible = mutableStateOf(false)
    val postActivityAltVisible = mutableStateOf(false)
    val reportDialogVisible = mutableStateOf(false)
    /**
     * A snapshot state map from a See All title to its list, so Compose readers recompose when an
     * entry changes. updateSeeAllItem writes it asynchronously and storeList writes it
     * synchronously.
     */
    val seeAllItems = mutableStateMapOf<String, List<*>>()
    val selectedPlan = mutableStateOf<Any?>(null)
    val confirmDialogVisible = mutableStateOf(false)
    val cancelDialogVisible = mutableStateOf(false)
    val restoreDialogVisible = mutableStateOf(false)
    val errorDialogVisible = mutableStateOf(false)
    val infoDialogVisible = mutableStateOf(false)
    val ratingPromptVisible = mutableStateOf(false)
    val warningDialogVisible = mutableStateOf(false)
    /**
     * The number shown by the warning dialog. It starts at 1, and showWarningDialog replaces it
     * only when it shows the dialog.
     */
    val countdownValue = mutableIntStateOf(1)
    val feedbackDialogVisible = mutableStateOf(false)
    val trialEndDialogVisible = mutableStateOf(false)
    val shareDialogVisible = mutableStateOf(false)
    val coachCardVisible = mutableStateOf(false)
    val coachCardDismissed = mutableStateOf(false)
    val bannerHeight = mutableStateOf(0.dp)
    /**
     * A single blur state shared by every screen that applies or reads the haze effect.
     */
    val hazeState = HazeState()
    /**
     * Starts visible, and the five prompt texts below start equal to the defaults that
     * showDefaultPrompt passes. The prompt therefore has its default copy even before any call
     * writes it.
     */
    @JvmField val notificationPromptVisible = mutableStateOf(true)
    @JvmField val notificationPromptTitle = mutableStateOf("Don't Miss Out!")
    @JvmField val notificationPromptDescription = mutableStateOf("Get reminders about your trial and updates to make the most of Premium")
    @JvmField val notificationPromptPositiveText = mutableStateOf("Turn on Notifications")
    @JvmField val notificationPromptNegativeText = mutableStateOf("Maybe Later")
    val emptyStateVisible = mutableStateOf(false)
    val notificationsEnabled = mutableStateOf(true)
    val consentDialogVisible = mutableStateOf(false)
    val upsellTimerRunning = mutableStateOf(false)
    val upsellData = mutableStateOf<Any?>(null)
    /**
     * An IO-dispatcher scope with a SupervisorJob. The countdowns, the coach notification reports
     * and the See All updates run here, so the state they write changes off the main thread.
     */
    val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * 3,600,000 ms, which is one hour.
     */
    val wrapUpTimeMillis = MutableStateFlow(3600000L)
    /**
     * Seconds left in the upsell offer. The loop lowers it by 1 each second and resets it to 1800
     * when it reaches 0.
     */
    val upsellSecondsLeft = MutableStateFlow(0L)
    val wrapUpMillisLeft = MutableStateFlow(0L)
    /**
     * Countdown texts in HH:MM:SS form, produced by formatSeconds.
     */
    val upsellCountdownText = MutableStateFlow("")
    val wrapUpCountdownText = MutableStateFlow("")
    @JvmField val wrapUpFinished = MutableStateFlow(false)
    val wrapUpStarted = MutableStateFlow(false)
    val timerDialogVisible = mutableStateOf(false)
    /**
     * Increased on each showTimerDialog(true), so observers can react even when the dialog is
     * shown again while it is already visible.
     */
    @JvmField val timerTick = mutableIntStateOf(0)
    val coachNotification = mutableStateOf<CoachNotification?>(null)
    /**
     * -1.dp means not yet measured. getMinBannerHeight and getMaxBannerHeight treat any value that
     * is not above 0.dp as unset and fall back to 200.dp and 800.dp.
     */
    var bannerMinHeight: Dp = (-1).dp
    var bannerMaxHeight: Dp = (-1).dp
    /**
     * The top bar's height in whole dp.
     */
    var topBarHeight = 56
    val offerBannerVisible = mutableStateOf(true)
    val downloadExhaustedVisible = mutableStateOf(false)
    @JvmField val premiumPlanType = mutableStateOf(PremiumPlanType.NONE)
    val planPickerVisible = mutableStateOf(false)
    val coachPromptVisible = mutableStateOf(false)
    val skipDialogVisible = mutableStateOf(false)
    val reminderDialogVisible = mutableStateOf(false)
    val surveyVisible = mutableStateOf(false)
    val referralWithdrawDialogVisible = mutableStateOf(false)
    val journeyChangeDialogVisible = mutableStateOf(false)
    val coachSessionDialogVisible = mutableStateOf(false)
    val levelAboutDialogVisible = mutableStateOf(false)
    val syncErrorDialogVisible = mutableStateOf(false)
    val downloadErrorDialogVisible = mutableStateOf(false)
    val seekInfoDialogVisible = mutableStateOf(false)
    val notificationSettingsVisible = mutableStateOf(false)
    val notificationHelpVisible = mutableStateOf(false)
    val notificationAboutVisible = mutableStateOf(false)
    val legacyDialogVisible = mutableStateOf(false)
    val subscriptionSheetVisible = mutableStateOf(false)
    val liveOverlaySheetVisible = mutableStateOf(false)
    val trialDetailDialogVisible = mutableStateOf(false)
    val snapshotSheetVisible = mutableStateOf(false)
    val previewSheetVisible = mutableStateOf(false)
    val postPreviewVisible = mutableStateOf(false)
    val addToAlarmDialogVisible = mutableStateOf(false)
    val leavePopupVisible = mutableStateOf(false)
    val metricsDrawerErrorVisible = mutableStateOf(false)
    val npsSurveyVisible = mutableStateOf(false)
    /**
     * Mirrors the _viewLevel argument of the last showNotificationPrompt call.
     */
    val showDialogVisible = mutableStateOf(false)

    fun hideLeavePopup() {
        leavePopupVisible.value = false
    }

    /**
     * Clears the shared callbacks as well as the flag, so the next dialog does not find the error
     * dialog's actions still stored.
     */
    fun hideErrorDialog() {
        errorDialogVisible.value = false
        onConfirm = null
        onCancel = null
    }

    /**
     * onCancel is always cleared, and onConfirm takes the argument, which defaults to null. This
     * happens both when showing and when hiding.
     */
    fun showSubscriptionSheet(show: Boolean, onConfirm: (() -> Unit)? = null) {
        subscriptionSheetVisible.value = show
        onCancel = null
        this.onConfirm = onConfirm
    }

    fun hideFeedbackDialog() {
        feedbackDialogVisible.value = false
        onConfirm = null
        onCancel = null
    }

    /**
     * Follows the same pattern as showSubscriptionSheet: onCancel is cleared and onConfirm is
     * replaced whatever show is.
     */
    fun showNotificationAbout(show: Boolean, onConfirm: (() -> Unit)? = null) {
        notificationAboutVisible.value = show
        onCancel = null
        this.onConfirm = onConfirm
    }

    fun hideMatchDialog() {
        matchDialogVisible.value = false
        onConfirm = null
        onCancel = null
    }

    /**
     * Always passes show = true and the default texts. visible becomes _viewLevel, so true shows
     * the prompt with the default copy. False only clears showDialogVisible and leaves the
     * prompt's texts and visibility as they were. The two actions are replaced either way.
     */
    fun showDefaultPrompt(
        visible: Boolean,
        onPositive: (() -> Unit)? = null,
        onNegative: (() -> Unit)? = null
    ) {
        showNotificationPrompt(
            title = "Don't Miss Out!",
            description = "Get reminders about your trial and updates to make the most of Premium",
            positiveBtnText = "Turn on Notifications",
            negativeBtnText = "Maybe Later",
            onPositive = onPositive,
            onNegative = onNegative,
            _viewLevel = visible,
            show = true
        )
    }

    /**
     * The texts and notificationPromptVisible are written only when _viewLevel is true.
     * showDialogVisible copies _viewLevel, and the actions are always replaced. For example,
     * _viewLevel = false with show = true leaves every prompt field unchanged, sets
     * showDialogVisible to false and still swaps both actions.
     */
    fun showNotificationPrompt(
        title: String,
        description: String,
        positiveBtnText: String,
        negativeBtnText: String,
        onPositive: (() -> Unit)?,
        onNegative: (() -> Unit)?,
        _viewLevel: Boolean,
        show: Boolean
    ) {
        if (_viewLevel) {
            notificationPromptVisible.value = show
            notificationPromptTitle.value = title
            notificationPromptDescription.value = description
            notificationPromptPositiveText.value = positiveBtnText
            notificationPromptNegativeText.value = negativeBtnText
        }
        showDialogVisible.value = _viewLevel
        positiveAction = onPositive
        negativeAction = onNegative
    }

    // Seconds until the given UTC date, or 12 hours if it cannot be parsed or has passed
    private fun getRemainingSeconds(premiumTillDate: String): Long {
        try {
            // The input must match this pattern exactly, with a space between date and time.
            // Anything else throws a ParseException and falls through to the 12-hour default.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // Reads the stored date as UTC rather than local time, so the result does not depend
            // on the device's time zone.
            format.timeZone = TimeZone.getTimeZone("UTC")
            val date = format.parse(premiumTillDate)
            val now = Date()
            // A date equal to or before now falls through to the default as well, so the result is
            // never zero or negative.
            if (date != null && date.time > now.time) {
                // Integer division truncates, so a gap of 90,500 ms gives 90 s.
                return (date.time - now.time) / 1000
            }
        } catch (e: Exception) {
        }
        // 43,200 s is 12 hours. Both unparseable and past dates return this value.
        return 43200L
    }

    /**
     * Hours are not wrapped at 24. For example, 3725 s gives 01:02:05 and 90,000 s gives 25:00:00.
     */
    private fun formatSeconds(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, secs)
    }

    /**
     * An explicit positive duration wins. Otherwise the time left until premiumTillDate is used,
     * or 1800 s when the date is empty. With both defaults, the countdown starts at 1800 and the
     * first tick, one second later, shows 00:29:59. upsellCountdownText keeps its old value until
     * that first tick. The loop has no end of its own and stops only when the job is cancelled.
     */
    fun startUpsellTimer(premiumTillDate: String = "", durationSeconds: Long = 0L) {
        // Returns if a countdown is already running, so it does not restart.
        if (upsellTimerRunning.value) return
        // Cancels any earlier job that is still referenced before replacing it.
        upsellTimerJob?.cancel()
        upsellTimerJob = ioScope.launch {
            try {
                // The flag is set inside the coroutine, on an IO thread.
                upsellTimerRunning.value = true
                var remaining = durationSeconds
                if (remaining <= 0L) {
                    remaining = if (premiumTillDate.isNotEmpty()) getRemainingSeconds(premiumTillDate) else 1800L
                }
                upsellSecondsLeft.value = remaining
                timerStartSeconds = System.currentTimeMillis() / 1000
                timerDurationSeconds = remaining
                // The first decrement comes one second after the start value is published.
                delay(1000L)
                while (true) {
                    upsellSecondsLeft.value = upsellSecondsLeft.value - 1
                    upsellCountdownText.value = formatSeconds(upsellSecondsLeft.value)
                    // Restart the offer countdown at 30 minutes once it runs out
                    if (upsellSecondsLeft.value <= 0L) {
                        // After the tick that reaches 0 (text 00:00:00), the count resets to 1800,
                        // so the next tick shows 00:29:59. The restart time is also saved to
                        // preferences in epoch seconds, which needs dataPreferences to be
                        // assigned.
                        upsellSecondsLeft.value = 1800L
                        timerStartSeconds = System.currentTimeMillis() / 1000
                        timerDurationSeconds = 1800L
                        dataPreferences.trialOfferBannerLastStartTime = System.currentTimeMillis() / 1000
                    }
                    delay(1000L)
                }
            } finally {
                // Runs when the job is cancelled, which lets the next startUpsellTimer call pass
                // the running check.
                upsellTimerRunning.value = false
            }
        }
    }

    /**
     * Both branches store the given callbacks and only the flag differs. Hiding with null
     * arguments clears them, while hiding with non-null arguments keeps them.
     */
    fun showRatingPrompt(onConfirm: (() -> Unit)?, show: Boolean, onCancel: (() -> Unit)?) {
        if (show) {
            ratingPromptVisible.value = true
            this.onConfirm = onConfirm
            this.onCancel = onCancel
            return
        }
        ratingPromptVisible.value = false
        this.onConfirm = onConfirm
        this.onCancel = onCancel
    }

    /**
     * Works like showRatingPrompt: the flag follows show and both callbacks are replaced in either
     * case.
     */
    fun showAstroPrompt(onConfirm: (() -> Unit)?, show: Boolean, onCancel: (() -> Unit)?) {
        if (show) {
            astroPromptVisible.value = true
            this.onConfirm = onConfirm
            this.onCancel = onCancel
            return
        }
        astroPromptVisible.value = false
        this.onConfirm = onConfirm
        this.onCancel = onCancel
    }

    /**
     * With its defaults, a call hides the help and clears both callbacks.
     */
    fun showNotificationHelp(onConfirm: (() -> Unit)? = null, show: Boolean = false, onCancel: (() -> Unit)? = null) {
        notificationHelpVisible.value = show
        this.onCancel = onCancel
        this.onConfirm = onConfirm
    }

    /**
     * The dialog text is written even when hiding, so the last text stays in place for the next
     * show.
     */
    fun showDownloadExhaustedDialog(
        show: Boolean,
        onConfirm: (() -> Unit)?,
        onCancel: (() -> Unit)?,
        downloadExhaustedDialogText: String
    ) {
        downloadExhaustedVisible.value = show
        this.onCancel = onCancel
        this.onConfirm = onConfirm
        this.downloadExhaustedDialogText.value = downloadExhaustedDialogText
    }

    /**
     * Hiding ignores the passed callbacks and clears both. When showing, the callbacks are stored
     * before the flag turns true.
     */
    fun showDownloadErrorDialog(onConfirm: (() -> Unit)?, show: Boolean, onCancel: (() -> Unit)?) {
        if (show) {
            this.onConfirm = onConfirm
            this.onCancel = onCancel
            downloadErrorDialogVisible.value = true
            return
        }
        this.onConfirm = null
        this.onCancel = null
        downloadErrorDialogVisible.value = false
    }

    /**
     * showAlternative can only set postActivityAltVisible to true. Nothing here clears it, hiding
     * included. The callbacks are replaced on both show and hide.
     */
    fun showPlanDialog(show: Boolean, onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?, showAlternative: Boolean) {
        if (show) {
            if (showAlternative) {
                postActivityAltVisible.value = true
            }
            planDialogVisible.value = true
            this.onConfirm = onConfirm
            this.onCancel = onCancel
            return
        }
        planDialogVisible.value = false
        this.onConfirm = onConfirm
        this.onCancel = onCancel
    }

    fun showNpsSurvey(show: Boolean, onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?) {
        npsSurveyVisible.value = show
        this.onCancel = onCancel
        this.onConfirm = onConfirm
    }

    /**
     * Clears the shared callbacks and then hides the dialog. journeyChangeDescription is left
     * untouched.
     */
    fun hideJourneyChangeDialog(journeyChangeDesc: String) {
        onConfirm = null
        onCancel = null
        journeyChangeDialogVisible.value = false
    }

    /**
     * count is stored only when showing, and defaults to 1. Called with no arguments, it hides the
     * dialog and clears both callbacks.
     */
    fun showWarningDialog(
        count: Int = 1,
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        show: Boolean = false
    ) {
        if (show) {
            warningDialogVisible.value = true
            countdownValue.intValue = count
            this.onConfirm = onConfirm
            this.onCancel = onCancel
            return
        }
        warningDialogVisible.value = false
        this.onConfirm = onConfirm
        this.onCancel = onCancel
    }

    /**
     * The skip dialog has no cancel action, so onCancel is cleared even when the dialog is shown.
     */
    fun showSkipDialog(onConfirm: (() -> Unit)?, show: Boolean) {
        if (show) {
            this.onConfirm = onConfirm
            this.onCancel = null
            skipDialogVisible.value = true
            return
        }
        this.onConfirm = null
        this.onCancel = null
        skipDialogVisible.value = false
    }

    /**
     * Hiding ignores the passed callbacks and clears both.
     */
    fun showReminderDialog(onConfirm: (() -> Unit)?, show: Boolean, onCancel: (() -> Unit)?) {
        if (show) {
            this.onConfirm = onConfirm
            this.onCancel = onCancel
            reminderDialogVisible.value = true
            return
        }
        this.onConfirm = null
        this.onCancel = null
        reminderDialogVisible.value = false
    }

    /**
     * Showing also clears the dismissed mark. Hiding leaves that mark as it is, which differs from
     * dismissCoachCard.
     */
    fun setCoachCardVisible(show: Boolean) {
        coachCardVisible.value = show
        if (show) {
            coachCardDismissed.value = false
        }
    }

    /**
     * Same pattern as showRatingPrompt, applied to the astro dialog flag.
     */
    fun showAstroDialog(onConfirm: (() -> Unit)?, show: Boolean, onCancel: (() -> Unit)?) {
        if (show) {
            astroDialogVisible.value = true
            this.onConfirm = onConfirm
            this.onCancel = onCancel
            return
        }
        astroDialogVisible.value = false
        this.onConfirm = onConfirm
        this.onCancel = onCancel
    }

    // Shown and hidden like the astro dialog (callers: ui/LevelContextAction2, ui/LevelContextActions, unnamed/LevelContextAction).
    val o1DialogVisible = mutableStateOf(false)

    /**
     * The flag follows show directly, and both callbacks are replaced in either case.
     */
    fun showO1Dialog(onConfirm: (() -> Unit)?, show: Boolean, onCancel: (() -> Unit)?) {
        o1DialogVisible.value = show
        this.onConfirm = onConfirm
        this.onCancel = onCancel
    }

    /**
     * With its defaults, a call hides the dialog and clears both callbacks.
     */
    fun showInfoDialog(onConfirm: (() -> Unit)? = null, show: Boolean = false, onCancel: (() -> Unit)? = null) {
        if (show) {
            infoDialogVisible.value = true
            this.onConfirm = onConfirm
            this.onCancel = onCancel
            return
        }
        infoDialogVisible.value = false
        this.onConfirm = onConfirm
        this.onCancel = onCancel
    }

    /**
     * Clears the callbacks, closes the withdraw dialog and sets the referral dialog's visibility.
     * It empties the claimed and withdraw texts so the next opening starts blank. The head and
     * dialog texts are kept.
     */
    fun resetReferralDialog(show: Boolean) {
        onConfirm = null
        onCancel = null
        referralWithdrawDialogVisible.value = false
        referralDialogVisible.value = show
        referralClaimedText.value = ""
        referralWithdrawText.value = ""
        referralWithdrawTotalText.value = ""
    }

    /**
     * The tick is increased only when showing, so hiding does not signal observers of timerTick.
     */
    fun showTimerDialog(show: Boolean) {
        timerDialogVisible.value = show
        if (show) {
            timerTick.intValue = timerTick.intValue + 1
        }
    }

    /**
     * Hiding ignores the passed callbacks and clears both.
     */
    fun showSurvey(onConfirm: (() -> Unit)?, show: Boolean, onCancel: (() -> Unit)?) {
        if (show) {
            this.onConfirm = onConfirm
            this.onCancel = onCancel
            surveyVisible.value = true
            return
        }
        this.onConfirm = null
        this.onCancel = null
        surveyVisible.value = false
    }

    /**
     * Clears the shared callbacks and then hides the coach session dialog.
     */
    fun hideCoachSessionDialog() {
        onConfirm = null
        onCancel = null
        coachSessionDialogVisible.value = false
    }

    /**
     * Same pattern as showRatingPrompt, applied to the add-to-alarm flag.
     */
    fun showAddToAlarmDialog(onConfirm: (() -> Unit)?, show: Boolean, onCancel: (() -> Unit)?) {
        if (show) {
            addToAlarmDialogVisible.value = true
            this.onConfirm = onConfirm
            this.onCancel = onCancel
            return
        }
        addToAlarmDialogVisible.value = false
        this.onConfirm = onConfirm
        this.onCancel = onCancel
    }

    /**
     * Note the argument order: confirm, cancel, then show. Hiding ignores the passed callbacks and
     * clears both.
     */
    fun showCoachPrompt(onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?, show: Boolean) {
        if (show) {
            this.onConfirm = onConfirm
            this.onCancel = onCancel
            coachPromptVisible.value = true
            return
        }
        this.onConfirm = null
        this.onCancel = null
        coachPromptVisible.value = false
    }

    /**
     * Same pattern as showRatingPrompt, applied to the preview sheet.
     */
    fun showPreviewSheet(onConfirm: (() -> Unit)?, show: Boolean, onCancel: (() -> Unit)?) {
        if (show) {
            previewSheetVisible.value = true
            this.onConfirm = onConfirm
            this.onCancel = onCancel
            return
        }
        previewSheetVisible.value = false
        this.onConfirm = onConfirm
        this.onCancel = onCancel
    }

    /**
     * Hiding changes only the flag and leaves the stored callbacks in place.
     */
    fun showNotificationSettings(onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?, show: Boolean) {
        if (show) {
            this.onConfirm = onConfirm
            this.onCancel = onCancel
            notificationSettingsVisible.value = true
            return
        }
        notificationSettingsVisible.value = false
    }

    /**
     * Same pattern as showRatingPrompt. Both callbacks default to null.
     */
    fun showCoachSheet(onConfirm: (() -> Unit)? = null, show: Boolean, onCancel: (() -> Unit)? = null) {
        if (show) {
            coachSheetVisible.value = true
            this.onConfirm = onConfirm
            this.onCancel = onCancel
            return
        }
        coachSheetVisible.value = false
        this.onConfirm = onConfirm
        this.onCancel = onCancel
    }

    /**
     * Synchronized on this instance, so among concurrent callers exactly one gets true. Every
     * later call returns false until claimed is set back to false.
     */
    fun tryClaim(): Boolean = synchronized(this) {
        if (claimed) false else {
            claimed = true
            true
        }
    }

    /**
     * Each call advances at most one stage. With no id stored, it saves the given id, even an
     * empty one. With an id but not started, it marks the activity started and reports it. Once
     * started and not skipped, a call with pause marks it skipped and reports that; without pause,
     * an unfinished activity is reported completed and marked finished. Example: ("n1"), then (),
     * then (pause = true) gives stored, started, skipped, and later calls do nothing.
     */
    fun updateCoachNotificationData(notificationId: String = "", pause: Boolean = false) {
        if (coachNotificationData.value.notificationId.isEmpty()) {
            coachNotificationData.update {
                it.copy(
                    notificationId = notificationId
                )
            }
        } else if (!coachNotificationData.value.activityStart && coachNotificationData.value.notificationId.isNotEmpty()) {
            // Marks the activity started before the network call, so the stage is recorded even
            // when the report fails.
            ioScope.launch {
                coachNotificationData.update {
                    it.copy(
                        activityStart = true
                    )
                }

                try {
                    if (coachNotificationData.value.notificationId.isNotEmpty()) {
                        // The service receives a JWT built from a map with the single key
                        // notification_id. Any exception is caught and its message discarded, so a
                        // failed report ends quietly.
                        notificationEngineApiService.onActivityStarted(
                            jwtBuilder.createJwt(
                                mapOf("notification_id" to coachNotificationData.value.notificationId)
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.message
                }
            }
        } else if (!coachNotificationData.value.activitySkipped && coachNotificationData.value.activityStart && pause) {
            ioScope.launch {
                coachNotificationData.update {
                    it.copy(
                        activitySkipped = true
                    )
                }

                try {
                    // No empty-id check is needed here, because activityStart is only ever set in
                    // the branch that requires a non-empty id.
                    notificationEngineApiService.onActivitySkipped(
                        jwtBuilder.createJwt(
                            mapOf("notification_id" to coachNotificationData.value.notificationId)
                        )
                    )
                } catch (e: Exception) {
                    e.message
                }
            }
        } else if (
            !coachNotificationData.value.activitySkipped &&
            coachNotificationData.value.activityStart &&
            !coachNotificationData.value.activityFinished
        ) {
            // The finished flag is set after the report, and it is set even when the report threw.
            ioScope.launch {
                try {
                    if (coachNotificationData.value.notificationId.isNotEmpty()) {
                        notificationEngineApiService.onActivityCompleted(
                            jwtBuilder.createJwt(
                                mapOf("notification_id" to coachNotificationData.value.notificationId)
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.message
                }
                coachNotificationData.update {
                    it.copy(
                        activityFinished = true
                    )
                }
            }
        }
    }

    /**
     * Same pattern as showRatingPrompt, applied to the snapshot sheet.
     */
    fun showSnapshotSheet(onConfirm: (() -> Unit)?, show: Boolean, onCancel: (() -> Unit)?) {
        if (show) {
            snapshotSheetVisible.value = true
            this.onConfirm = onConfirm
            this.onCancel = onCancel
            return
        }
        snapshotSheetVisible.value = false
        this.onConfirm = onConfirm
        this.onCancel = onCancel
    }

    /**
     * Same pattern as showRatingPrompt, but show comes first in the argument list.
     */
    fun showPostPreview(show: Boolean, onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?) {
        if (show) {
            postPreviewVisible.value = true
            this.onConfirm = onConfirm
            this.onCancel = onCancel
            return
        }
        postPreviewVisible.value = false
        this.onConfirm = onConfirm
        this.onCancel = onCancel
    }

    /**
     * A coach image and a name, both non-empty, are needed to show the reminder. If either is
     * empty, the reminder is cleared after two seconds on ioScope.
     */
    fun updateCoachReminderNotificationData(coachImageUrl: String, coachName: String) {
        if (coachImageUrl.isNotEmpty() && coachName.isNotEmpty()) {
            coachNotification.value = CoachNotification(coachImageUrl, coachName)
            return
        }
        // Without coach details, clear the notification after a short delay
        ioScope.launch {
            delay(2000L)
            coachNotification.value = null
        }
    }

    /**
     * Hides the card and marks it dismissed. setCoachCardVisible(true) is the only call here that
     * clears this mark.
     */
    fun dismissCoachCard() {
        coachCardVisible.value = false
        coachCardDismissed.value = true
    }

    /**
     * Runs on ioScope, so the map changes after the call returns. With clear set, title and list
     * are ignored and every key is removed. Otherwise the entry for title is replaced.
     */
    fun updateSeeAllItem(title: String, list: List<*>, clear: Boolean) {
        ioScope.launch {
            if (clear) {
                seeAllItems.clear()
            } else {
                seeAllItems[title] = list
            }
        }
    }

    /**
     * For example, the unmeasured -1.dp or 0.dp both give 800.dp.
     */
    fun getMaxBannerHeight(): Dp {
        return if (bannerMaxHeight > 0.dp) bannerMaxHeight else 800.dp
    }

    /**
     * Any value not above 0.dp gives 200.dp.
     */
    fun getMinBannerHeight(): Dp {
        return if (bannerMinHeight > 0.dp) bannerMinHeight else 200.dp
    }

    // The same heights as properties, as the screens read them.
    val maxBannerHeight: Dp
        @JvmName("maxBannerHeight") get() = getMaxBannerHeight()
    val minBannerHeight: Dp
        @JvmName("minBannerHeight") get() = getMinBannerHeight()

    /** The screen's size in dp, read from the display's current configuration. */
    val screenWidth: Dp
        get() = Resources.getSystem().configuration.screenWidthDp.dp
    /**
     * Read from the system configuration on every access and never cached, so the value follows
     * rotation and size changes.
     */
    val screenHeight: Dp
        get() = Resources.getSystem().configuration.screenHeightDp.dp
    // The same sizes for callers that read them as functions.
    @JvmName("screenWidthFun") fun getScreenWidth(): Dp = screenWidth
    @JvmName("screenHeightFun") fun getScreenHeight(): Dp = screenHeight
    @JvmName("screenWidthCall") fun screenWidth(): Dp = screenWidth
    @JvmName("screenHeightCall") fun screenHeight(): Dp = screenHeight
    /** The width left for a screen's content inside the usual 20dp padding on each side. */
    val contentWidth: Dp
        get() = screenWidth - 40.dp

    /** The status bar's height in dp, from the system's dimension (0 when it has none). */
    val statusBarHeight: Dp
        get() {
            // Looks up the platform's status bar dimension by name on every access. The pixel size
            // is divided by density to get dp; for example, 63 px at density 2.625 gives 24.dp.
            val resources = Resources.getSystem()
            val id = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) (resources.getDimensionPixelSize(id) / resources.displayMetrics.density).dp else 0.dp
        }

    /** The activity a purchase in the app was started from, while that purchase is open. */
    val iapActivityDetails = mutableStateOf<IapActivityDetails?>(null)

    /** The course ad parameter the app was opened with ("" when none). */
    val courseAdParam = MutableStateFlow("")

    /** The id of the activity just completed, for screens that react to it; null once handled. */
    val completedActivityId = MutableStateFlow<Int?>(null)

    /** True while MainActivity is routing a deep link; cleared when the activity is destroyed. */
    val isDeeplinkBeingHandled = mutableStateOf(false)
    /** True while the app has switched the phone to silent (do-not-disturb) for a session. */
    val isSilentModeOn = mutableStateOf(false)
    /** Set when MainActivity resumes. */
    val isAppResumed = mutableStateOf(false)
    /** True between MainActivity's onStop and its next onStart. */
    val isInBackground = mutableStateOf(false)
    /** True while foregroundTaskJob runs; leaving the foreground cancels that job. */
    val isForegroundTaskRunning = mutableStateOf(false)
    /**
     * The job tracked by isForegroundTaskRunning.
     */
    var foregroundTaskJob: Job? = null
    /** Whether the app-open handling already ran for the current intent (each new intent clears it). */
    var isAppOpenHandled = false
    /** Set when a coach notification opened the dynamic link: the link is then logged as "Ad Banner". */
    val showCoachNotificationDialog = mutableStateOf(false)
    /** A request to open the navigation drawer; MainActivityContent resets it. */
    val showDrawer = mutableStateOf(false)
    /** The selected bottom page. */
    val selectedPage = mutableIntStateOf(0)
    /** Lets MainActivityContent's back handler step back through the screens away from home. */
    val canUseTwoXAction = mutableStateOf(false)

    /** The mini player shows while audio plays (AudioStateCollector sets it through setPlayerVisible). */
    val isMiniPlayerActive = mutableStateOf(false)
    /** The player was closed by the user; only a playing update shows it again. */
    val isPlayerDismissed = mutableStateOf(false)
    /** Hides the mini player without ending the audio. */
    val isMiniPlayerHidden = mutableStateOf(false)
    /** Hides the floating section banner of the section screens. */
    val isSectionBannerHidden = mutableStateOf(false)
    /** The user holds a paid plan (premium or a subscribed trial). */
    val showProfileSheet = mutableStateOf(false)
    /** The Google subscription renews itself. */
    val isAutoRenewing = mutableStateOf(false)

    /**
     * Writes only isMiniPlayerActive. isPlayerDismissed and isMiniPlayerHidden are left to their
     * own writers.
     */
    fun setPlayerVisible(visible: Boolean) {
        isMiniPlayerActive.value = visible
    }

    // Other names the screens use for the members above.
    val showUpsellDialog get() = upsellDialogText
    /**
     * Each getter returns the same state object, not a copy, so a write through an alias is seen
     * under the original name.
     */
    val upsellTimerError get() = iapActivityDetails
    val showRateDialog get() = rateDialogVisible
    val shouldShowRatingPopup get() = ratingPromptVisible

    /**
     * Throws if dataPreferences has not been assigned yet.
     */
    fun preferences(): DataPreferencesManager = dataPreferences

    /**
     * Same as dismissCoachCard, so the card is also marked dismissed.
     */
    fun hideCoachCard() = dismissCoachCard()

    /**
     * action becomes onConfirm, and onCancel defaults to null, so any earlier cancel callback is
     * cleared.
     */
    fun setLegacyDialogVisible(show: Boolean, action: (() -> Unit)? = null) =
        showLegacyDialog(onConfirm = action, show = show)

    /**
     * A repeated purchase cancels the running job and starts a fresh full 30 minutes (1,800,000
     * ms) on the main scope.
     */
    fun onAstroReportPurchased() {
        astroReportActive.value = true
        astroReportJob?.cancel()
        astroReportJob = mainScope.launch {
            delay(1800000L)
            astroReportActive.value = false
        }
    }

    /**
     * showPositiveButton is the visibility flag. Each Any?-returning lambda is wrapped in one that
     * discards its result so it fits the () -> Unit fields, and null stays null.
     */
    fun showFlow(onClick: (() -> Any?)?, showPositiveButton: Boolean, action: (() -> Any?)?) {
        flowDialogVisible.value = showPositiveButton
        this.onConfirm = onClick?.let { f -> { f() } }
        this.onCancel = action?.let { f -> { f() } }
    }

    /**
     * shouldRunOnFailure is the visibility flag. dialog becomes onConfirm and onDismiss becomes
     * onCancel.
     */
    fun showDialog(dialog: (() -> Any?)?, shouldRunOnFailure: Boolean, onDismiss: (() -> Any?)?) {
        generalDialogVisible.value = shouldRunOnFailure
        this.onConfirm = dialog?.let { f -> { f() } }
        this.onCancel = onDismiss?.let { f -> { f() } }
    }

    /**
     * action becomes onConfirm, and onCancel is cleared.
     */
    fun showDialog(show: Boolean, action: (() -> Any?)?) = showDialog(action, show, null)

    /**
     * Hides the general dialog and clears both shared callbacks.
     */
    fun hideDialog() = showDialog(null, false, null)

    /**
     * Only onConfirm is replaced, so an onCancel left by an earlier dialog stays.
     */
    fun showDefaultSheet(isVisible: Boolean, defaultSheetContent: (() -> Any?)? = null) {
        defaultSheetVisible.value = isVisible
        this.onConfirm = defaultSheetContent?.let { f -> { f() } }
    }

    /**
     * The type is stored even when hiding.
     */
    fun showDefaultSheet(state: Boolean, onConfirm: (() -> Any?)?, type: Int) {
        defaultSheetType = type
        showDefaultSheet(state, onConfirm)
    }

    /**
     * Results of the callbacks are discarded by the wrapping, in the same way as showFlow.
     */
    fun showPremiumDialog(onConfirm: (() -> Any?)?, show: Boolean, onCancel: (() -> Any?)?) {
        premiumDialogVisible.value = show
        this.onConfirm = onConfirm?.let { f -> { f() } }
        this.onCancel = onCancel?.let { f -> { f() } }
    }

    /**
     * Hides the premium dialog and clears both callbacks.
     */
    fun hidePremiumDialog() = showPremiumDialog(null, false, null)

    /**
     * Replaces only onConfirm and leaves onCancel as it was.
     */
    fun showActionDialog(show: Boolean, onConfirm: (() -> Any?)?) {
        actionDialogVisible.value = show
        this.onConfirm = onConfirm?.let { f -> { f() } }
    }

    /** The confirmation before a download that uses one of the month's free downloads. */
    fun showDownloadDialog(show: Boolean, onConfirm: (() -> Any?)?) {
        // Inside this function, showDownloadDialog.value refers to the state property of the same
        // name, not to the function.
        showDownloadDialog.value = show
        this.onConfirm = onConfirm?.let { f -> { f() } }
    }

    /**
     * Another name for showDownloadDialog.
     */
    fun showDownloadConfirmation(show: Boolean, onConfirm: (() -> Any?)?) = showDownloadDialog(show, onConfirm)

    /**
     * Passes straight through showLimitExhaustedDialog to showDownloadExhaustedDialog, which
     * stores the message even when hiding.
     */
    fun showDownloadExhausted(show: Boolean, action: (() -> Any?)?, dismissAction: (() -> Any?)?, message: String) =
        showLimitExhaustedDialog(show, action, dismissAction, message)

    /**
     * Wraps both lambdas so their results are discarded before they reach the () -> Unit
     * parameters.
     */
    fun showLimitExhaustedDialog(show: Boolean, onConfirm: (() -> Any?)?, onCancel: (() -> Any?)?, message: String) =
        showDownloadExhaustedDialog(show, onConfirm?.let { f -> { f() } }, onCancel?.let { f -> { f() } }, message)

    /**
     * Replaces only onConfirm.
     */
    fun showDeleteConfirmation(show: Boolean, onConfirm: (() -> Any?)?) {
        deleteConfirmationVisible.value = show
        this.onConfirm = onConfirm?.let { f -> { f() } }
    }

    /**
     * The message goes to dialogMessage. dialogDescription is not touched.
     */
    fun setDialogTexts(title: String, message: String) {
        dialogTitle.value = title
        dialogMessage.value = message
    }

    /**
     * Follows the showDialog pattern, but with the general prompt's flag.
     */
    fun prompt(onConfirm: (() -> Any?)?, show: Boolean, onCancel: (() -> Any?)?) {
        promptVisible.value = show
        this.onConfirm = onConfirm?.let { f -> { f() } }
        this.onCancel = onCancel?.let { f -> { f() } }
    }

    /** Keeps a list for the See All screen under key (added to what is there when append). */
    fun storeList(key: String, list: List<*>, append: Boolean = false) {
        // Synchronous, unlike updateSeeAllItem. With append, an entry [a, b] plus [c] becomes [a,
        // b, c], and a missing key simply takes the list.
        seeAllItems[key] = if (append) seeAllItems[key].orEmpty() + list else list
    }

    /** The screen's size in whole dp. */
    fun screenWidthDp(): Int = Resources.getSystem().configuration.screenWidthDp
    /**
     * Read from the system configuration on each call.
     */
    fun screenHeightDp(): Int = Resources.getSystem().configuration.screenHeightDp

    /** The height taken by the status bar at the top. */
    fun topInset(): Dp = statusBarHeight

    /** Opens the paywall. */
    fun goToPremium() {
        // Only opens the paywall. No method in this class sets the flag back to false.
        paywallVisible.value = true
    }

    /**
     * The first link wins: a new link is stored only while the current one is None, so later links
     * are ignored until deeplink is reset to None.
     */
    fun setDeeplink(deeplink: Deeplink) {
        deeplink.toString()
        if (this.deeplink.value == Deeplink.None) {
            this.deeplink.value = deeplink
        }
    }

    /**
     * The code is saved to preferences only while no referral has been applied, and saving needs
     * dataPreferences to be assigned.
     */
    fun setReferralCode(referralCode: String) {
        if (!referralApplied.value)
            dataPreferences.referralCode = referralCode
    }

    /**
     * Runs once, because wrapUpStarted is never set back to false in this class. The text is
     * written once, before the loop. The loop subtracts a minute every minute and exits once the
     * value drops below zero. Example: 150,000 ms shows 00:02:30 and then becomes 90,000, 30,000
     * and -30,000, which ends the loop after three minutes.
     */
    fun startWrapUpTime(timeMillis: Long) {
        if (wrapUpStarted.value) return
        wrapUpJob?.cancel()
        wrapUpJob = ioScope.launch {
            wrapUpMillisLeft.value = timeMillis
            wrapUpStarted.value = true
            wrapUpCountdownText.value = formatSeconds(wrapUpMillisLeft.value / 1000)
            while (wrapUpMillisLeft.value >= 0L) {
                delay(60000L)
                wrapUpMillisLeft.value = wrapUpMillisLeft.value - 60000
            }
        }
    }

    /** Activities finished since the app started; callers pass true once an activity is completed. */
    val wrapUpCount = mutableIntStateOf(0)

    /**
     * A call with false does nothing.
     */
    fun incrementWrapUpCount(shouldForceWrap: Boolean) {
        if (shouldForceWrap) wrapUpCount.intValue += 1
    }

    /**
     * The flag follows show, and both callbacks are replaced with the arguments, which default to
     * null.
     */
    fun showLegacyDialog(onConfirm: (() -> Unit)? = null, show: Boolean, onCancel: (() -> Unit)? = null) {
        legacyDialogVisible.value = show
        this.onCancel = onCancel
        this.onConfirm = onConfirm
    }

    /**
     * Hiding changes only the flag and leaves the stored callbacks in place.
     */
    fun showSeeAllDialog(onConfirm: (() -> Unit)?, show: Boolean, onCancel: (() -> Unit)?) {
        if (show) {
            this.onConfirm = onConfirm
            this.onCancel = onCancel
            seeAllDialogVisible.value = true
            return
        }
        seeAllDialogVisible.value = false
    }

    /**
     * Same pattern as showRatingPrompt, applied to the article dialog.
     */
    fun showArticleDialog(onConfirm: (() -> Unit)?, show: Boolean, onCancel: (() -> Unit)?) {
        if (show) {
            articleDialogVisible.value = true
            this.onConfirm = onConfirm
            this.onCancel = onCancel
            return
        }
        articleDialogVisible.value = false
        this.onConfirm = onConfirm
        this.onCancel = onCancel
    }

    /**
     * Hiding changes only the flag, so the callbacks stay in place.
     */
    fun showLevelAboutDialog(onConfirm: (() -> Unit)? = null, show: Boolean = false, onCancel: (() -> Unit)? = null) {
        if (show) {
            levelAboutDialogVisible.value = true
            this.onConfirm = onConfirm
            this.onCancel = onCancel
            return
        }
        levelAboutDialogVisible.value = false
    }

    /**
     * Only shows the loader. No method in this class hides it again.
     */
    fun showLoading() {
        loadingVisible.value = true
    }
}
