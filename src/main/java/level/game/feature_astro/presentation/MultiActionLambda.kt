/*
 * Puts many unrelated click handlers into one no-argument function object. Each public constructor
 * stores an action code and moves its arguments into six untyped slots, and invoke casts those
 * slots back to the types its branch expects. The slot order differs between constructors, so a
 * Context may sit in sixth for one code while the EventHelper sits in first or second for another.
 * Any change to a constructor's argument order must therefore be matched in the branch for its
 * code. Most branches log analytics, then update Compose state, navigate, or forward an event to a
 * ViewModel or callback.
 */
package level.game.feature_astro.presentation

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.compose.material3.q1_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.database.entity.AttributeEntity
import java.io.Serializable
import kotlin.jvm.internal.Ref
import level.game.NavigationHelpers
import level.game.feature_astro.domain.Report
import level.game.feature_astro.events.AstroEvents
import level.game.feature_astro.events.AstroState
import level.game.feature_body.data.WorkoutPlannerSetupQuesPages
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_body.presentation.states.BodyMainScreenState
import level.game.feature_body.presentation.states.WorkoutPlannerState
import level.game.feature_media_player.audio.presentation.AudioPlayerStates
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_media_player.audio.presentation.ScreenEventEmitter
import level.game.feature_media_player.audio.presentation.UIEvents
import level.game.feature_media_player.audio.presentation.isCountDownRunning
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_reminder.presentation.SetReminderScreenState
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.data.SuperSoulProduct
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.linkNavigation
import level.game.level_core.extensions.safeNavigate
import level.game.utils.DownloadAvailabilityHandler
import level.game.utils.NavigationActionLambda
import level.game.ui.LevelContextAction2

/**
 * Click handler shared by several screens; [action] selects which handler runs
 * and the six captured values are interpreted accordingly.
 */
class MultiActionLambda private constructor(
    val action: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?
) : () -> Any? {

    /**
     * The caller passes the code. The Context goes to sixth and the Serializable to fifth, so this
     * overload suits only branches that read sixth as a Context.
     */
    constructor(first: Any?, context: Context, second: Any?, third: Any?, fourth: Any?, serializable: Serializable, action: Int) :
        this(action, first, second, third, fourth, serializable, context)

    /**
     * Keeps the six values in the order given, for callers that already match the slot layout
     * their branch reads.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, action: Int) :
        this(action, first, second, third, fourth, fifth, sixth)

    /**
     * The Boolean only tells this overload apart from the previous one. The fourth argument moves
     * to sixth, and the fifth and sixth shift down to fourth and fifth.
     */
    constructor(first: Any?, second: Any?, third: Any?, sixth: Any?, fourth: Any?, fifth: Any?, action: Int, overloadMarker: Boolean) :
        this(action, first, second, third, fourth, fifth, sixth)

    /**
     * Fixes code 9. Permissions go to first, the two callbacks to second and third, the dialog
     * state to fourth, the LevelContext to fifth and the Context to sixth, matching the casts in
     * branch 9.
     */
    constructor(
        permissions: List<*>,
        context: Context,
        onFirst: Function0<*>,
        onSecond: Function0<*>,
        levelContext: LevelContext,
        dialogState: MutableState<*>
    ) : this(9, permissions, onFirst, onSecond, dialogState, levelContext, context)

    /**
     * Fixes code 0. The result callback lands in second and the report in third, so the slot order
     * differs from the parameter order.
     */
    constructor(
        onEvent: Function1<*, *>,
        report: Report?,
        context: Context,
        dialogState: MutableState<*>,
        onResult: Function1<*, *>,
        purchaseState: MutableState<*>
    ) : this(0, onEvent, onResult, report, dialogState, purchaseState, context)

    /**
     * Fixes code 5. The UI event callback moves ahead of the helper into second, and the optional
     * property map sits in fifth.
     */
    constructor(
        setMenuVisible: Function1<*, *>,
        eventHelper: EventHelper,
        screenName: String,
        properties: Map<*, *>?,
        onUiEvent: Function1<*, *>,
        context: Context
    ) : this(5, setMenuVisible, onUiEvent, eventHelper, screenName, properties, context)

    /**
     * Fixes code 7. The UI callback goes to first, the warm-up state to fourth, the skip callback
     * to fifth and the LevelContext to sixth.
     */
    constructor(
        eventHelper: EventHelper,
        playerStates: AudioPlayerStates,
        onUiEvent: Function1<*, *>,
        levelContext: LevelContext,
        onSkip: Function0<*>,
        warmUpState: MutableState<*>
    ) : this(7, onUiEvent, eventHelper, playerStates, warmUpState, onSkip, levelContext)

    /**
     * Fixes code 14. The Context is moved from third to sixth, and the LevelContext, navController
     * and AudioViewModel shift up one slot each.
     */
    constructor(
        eventHelper: EventHelper,
        meditationViewModel: MeditationViewModel,
        context: Context,
        levelContext: LevelContext,
        navController: NavHostController,
        audioViewModel: AudioViewModel
    ) : this(14, eventHelper, meditationViewModel, levelContext, navController, audioViewModel, context)

    /**
     * Fixes code 10. Both callbacks go to the front, with onEvent in first and onBack in second,
     * followed by the helper, LevelContext, reminder state and Context.
     */
    constructor(
        eventHelper: EventHelper,
        levelContext: LevelContext,
        onEvent: Function1<*, *>,
        reminderState: SetReminderScreenState,
        context: Context,
        onBack: Function1<*, *>
    ) : this(10, onEvent, onBack, eventHelper, levelContext, reminderState, context)

    /**
     * Fixes code 6. The player states, which are the last argument, go to sixth, and the UI
     * callback goes to first.
     */
    constructor(
        eventHelper: EventHelper,
        response: ActivityResponse?,
        playerStates: AudioPlayerStates,
        onUiEvent: Function1<*, *>,
        warmUpState: MutableState<*>,
        countDownState: MutableState<*>
    ) : this(6, onUiEvent, eventHelper, response, warmUpState, countDownState, playerStates)

    /**
     * Generic casts such as Function1<AstroEvents, Unit> only check the raw type at runtime. A
     * slot holding a value of the wrong kind therefore fails only where it is cast to a concrete
     * class or used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Every code from 0 to 14 returns Unit. Any other code falls through to
        // UserAttributeHandler.e with all six slots cast to nullable types, and that call's return
        // value becomes the result.
        return when (action) {
            0 -> {
                val onEvent = first as Function1<AstroEvents, Unit>
                val report = third as Report?
                val context = sixth as Context?
                val dialogState = fourth as MutableState<Boolean>
                val onResult = second as Function1<Any?, Any?>
                val purchaseState = fifth as MutableState<Any?>
                // The dialog is closed before the purchase starts.
                dialogState.value = false
                // A null report still fires BuyReport, with an empty product id and title and a
                // zero id and price.
                val productId = report?.productId ?: ""
                val reportId = report?.reportId ?: 0
                // The Context must be an Activity, or this cast throws ClassCastException.
                val activity = context as Activity
                val title = report?.title ?: ""
                val price = report?.price ?: 0
                val callback = ReportPurchaseCallback(report, onResult, onEvent, purchaseState, 0)
                onEvent.invoke(AstroEvents.BuyReport(productId, reportId, activity, title, price, true, callback))
                Unit
            }
            1 -> {
                val levelContext = first as LevelContext
                val helper = second as EventHelper
                val state = third as AstroState
                val sheetState = fourth as MutableState<Boolean>
                val overlayState = fifth as MutableState<Boolean>
                val bubbleIndex = sixth as MutableIntState
                // The sheet and the overlay both open before logging, whatever the user type.
                sheetState.value = true
                overlayState.value = true
                // FREE users log a visit to the premium unlock popup, and every other user type
                // logs a story visit. An index past the bubble list, such as 5 with three bubbles,
                // or missing report data gives an empty title through getOrNull instead of
                // throwing.
                if (levelContext.userType.value != LevelUserType.FREE) {
                    val title = state.astroReportData?.bubbles?.getOrNull(bubbleIndex.intValue)?.title ?: ""
                    helper.pageVisitEvent("Astro Know More", "Astro Story", title)
                } else {
                    val title = state.astroReportData?.bubbles?.getOrNull(bubbleIndex.intValue)?.title ?: ""
                    helper.pageVisitEvent("Unlock Premium Astro Popup", "Astro Know More", title)
                }
                Unit
            }
            2 -> {
                val levelContext = first as LevelContext
                val helper = second as EventHelper
                val navController = third as NavHostController
                val viewModel = sixth as BodySectionViewModel
                val bodyState = fourth as State<BodyMainScreenState>
                val plannerState = fifth as State<WorkoutPlannerState>
                val userType = levelContext.userType
                // Only PREMIUM and FREE_TRIAL_SUBSCRIBED count as premium. FREE and any other type
                // take the payment path below.
                val hasPremiumAccess = userType.value == LevelUserType.PREMIUM ||
                    userType.value == LevelUserType.FREE_TRIAL_SUBSCRIBED
                val workoutDayData = bodyState.value.workoutDayData
                val isPlannerSetup = bodyState.value.isPlannerSetup
                // Null day data counts as no meal plan, so a set-up planner without day data does
                // nothing on this click.
                val hasMealPlan = workoutDayData != null && workoutDayData.hasMealPlan
                if (hasPremiumAccess) {
                    if (!isPlannerSetup) {
                        helper.buttonClickedEvent("Unlock Now", "Workout Planner")
                        // If diet data is already loaded, the click opens setup directly at the
                        // cuisine page. Otherwise it only sends the load event and does not
                        // navigate.
                        if (plannerState.value.dietData.isNotEmpty()) {
                            val page = WorkoutPlannerSetupQuesPages.CUISINE_PAGE.value
                            navController.safeNavigate(Screens.WorkoutPlannerSetupQuestionWithPage(page, 6))
                        } else {
                            viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadDietData)
                        }
                    } else if (hasMealPlan) {
                        // Toggle the healthy-meal mark of the current day
                        val markHealthy = !(workoutDayData?.isHealthyMealMarked ?: false)
                        // The event carries the new mark. For example, a day already marked gives
                        // markHealthy false, which clears the mark and logs the text false.
                        viewModel.onEvent(BodySectionEvents.WorkoutPlannerMarkHealthyMeal(markHealthy))
                        helper.buttonClickedEvent("Healthy Meals Selected", "Body", markHealthy.toString())
                    }
                } else {
                    helper.buttonClickedEvent("Upgrade to Unlock", "Body")
                    helper.pageVisitEvent("Payment", "Body")
                    // Non-premium users get an upgrade click and a Payment page visit logged
                    // before navigating to payment.
                    NavigationHelpers.navigateToPayment("WorkoutPlanner", null, 13, navController)
                }
                Unit
            }
            3 -> {
                val helper = first as EventHelper
                val screenName = second as String
                val activityName = third as String
                val onCoachClick = fourth as Function2<String, String, Unit>
                val response = fifth as ActivityResponse
                val properties = sixth as Map<String, Any>?
                helper.buttonClickedEvent("Coach", screenName, activityName, properties)
                // The click and the page-visit event share the same screen, activity name and
                // property map.
                helper.pageVisitEvent("Coach Details", screenName, activityName, properties)
                // A null coachId is passed to onCoachClick as an empty string.
                val coachId = response.coachId?.toString()
                onCoachClick.invoke(coachId ?: "", activityName)
                Unit
            }
            4 -> {
                val helper = first as EventHelper
                val screenName = second as String
                val response = third as ActivityResponse
                val activityName = fourth as String
                val product = fifth as SuperSoulProduct
                val context = sixth as Context?
                val properties = mapOf(
                    "activity_id" to response.id.toString(),
                    "activity_name" to activityName,
                    "product_name" to (product.name ?: ""),
                    "product_id" to product.id.toString()
                )
                // The purchase click is logged with the activity and product identifiers before
                // linkNavigation opens the product URL. The Context must be an Activity, or the
                // cast that follows throws.
                helper.buttonClickedEvent("Buy Super Soul", screenName, properties = properties)
                (context as Activity).linkNavigation(product.productUrl)
                Unit
            }
            5 -> {
                val setMenuVisible = first as Function1<Boolean, Unit>
                val helper = third as EventHelper
                val screenName = fourth as String
                val onUiEvent = second as Function1<UIEvents, Unit>
                val context = sixth as Context
                // The menu is hidden first. Then the click is logged with the optional property
                // map from fifth, a repeat-mode change is sent to the player, and a toast confirms
                // it.
                setMenuVisible.invoke(false)
                helper.buttonClickedEvent("Repeat On", screenName, "Audio Controllers", fifth as Map<String, Any>?)
                onUiEvent.invoke(UIEvents.ChangeRepeatMode(1))
                Toast.makeText(context, "This activity will repeat", Toast.LENGTH_SHORT).show()
                Unit
            }
            6 -> {
                val helper = second as EventHelper
                val response = third as ActivityResponse?
                val playerStates = sixth as AudioPlayerStates
                val onUiEvent = first as Function1<UIEvents, Unit>
                val warmUpState = fourth as State<Boolean>
                val countDownState = fifth as MutableState<Boolean>
                // During warm-up, the button drives the countdown state directly. The event name
                // comes from the state before the flip: when isCountDownRunning is true it logs
                // Count Down Pause, and then the state is negated.
                if (warmUpState.value) {
                    val buttonName = if (isCountDownRunning(countDownState)) "Count Down Pause" else "Count Down Play"
                    helper.buttonClickedEvent(buttonName, "Meditation Timer Player", response?.name ?: "")
                    countDownState.value = !countDownState.value
                } else {
                    // Outside warm-up, the label also reflects the state before the toggle: a
                    // playing player logs Pause, then PlayPause is sent.
                    val buttonName = if (playerStates.isPlaying) "Pause" else "Play"
                    helper.buttonClickedEvent(buttonName, "Meditation Timer Player", response?.name ?: "")
                    onUiEvent.invoke(UIEvents.PlayPause)
                }
                Unit
            }
            7 -> {
                val helper = second as EventHelper
                val playerStates = third as AudioPlayerStates
                val onUiEvent = first as Function1<UIEvents, Unit>
                val levelContext = sixth as LevelContext
                val onSkip = fifth as Function0<Unit>
                val warmUpState = fourth as MutableState<Boolean>
                // Skipping warm-up ends it and sends PlayPause only when the player is not already
                // playing, so this skip never pauses playback.
                if (warmUpState.value) {
                    helper.buttonClickedEvent("Skip Warm Up", "Meditation Timer Player")
                    warmUpState.value = false
                    if (!playerStates.isPlaying) {
                        onUiEvent.invoke(UIEvents.PlayPause)
                    }
                } else {
                    // A normal skip pauses playback if needed and then asks for confirmation.
                    // onSkip goes to LevelContext for the confirm path, together with an emitter
                    // built from onUiEvent.
                    helper.buttonClickedEvent("Skip", "Meditation Timer Player")
                    if (playerStates.isPlaying) {
                        onUiEvent.invoke(UIEvents.PlayPause)
                    }
                    levelContext.showSkipConfirmation(ScreenEventEmitter(4, onUiEvent), true, onSkip)
                }
                Unit
            }
            8 -> {
                val helper = first as EventHelper
                val filterState = second as FilterState
                val onDismiss = third as Function0<Unit>
                val levelContext = sixth as LevelContext
                val sheetState = fourth as MutableState<Boolean>
                val cancelledState = fifth as MutableState<Boolean>
                // The sheet is closed and marked cancelled before logging.
                sheetState.value = false
                cancelledState.value = true
                val coachStats = filterState.selectedCoach
                // With no selected coach, the safe call gives null and toString turns it into the
                // text null, so the event is still sent.
                helper.buttonClickedEvent("Cancel", "Coach Details Sheet", coachStats?.name.toString())
                onDismiss.invoke()
                // The dialog texts are cleared only after onDismiss has run.
                levelContext.setDialogTexts("", "")
                Unit
            }
            9 -> {
                val permissions = first as List<String>
                val context = sixth as Context
                val onFirst = second as Function0<Unit>
                val onSecond = third as Function0<Unit>
                val levelContext = fifth as LevelContext
                val dialogState = fourth as MutableState<Boolean>
                // Each permission is checked separately. With two permissions, granted then
                // denied, onFirst runs and then onSecond, and the dialog texts are cleared and the
                // dialog closed on every pass. An empty list runs neither callback and leaves the
                // dialog state untouched.
                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                        onFirst.invoke()
                    } else {
                        onSecond.invoke()
                    }
                    levelContext.setDialogTexts("", "")
                    dialogState.value = false
                }
                Unit
            }
            10 -> {
                val helper = third as EventHelper
                val levelContext = fourth as LevelContext
                val onEvent = first as Function1<Any?, Any?>
                val reminderState = fifth as SetReminderScreenState
                val context = sixth as Context
                val onBack = second as Function1<Any?, Any?>
                // Delete is logged both as a click and as a page visit before the confirmation is
                // shown.
                helper.buttonClickedEvent("Delete", "Set Reminder")
                helper.pageVisitEvent("Delete Reminder", "Set Reminder")
                // The confirmation gets an emitter built on onEvent and a q1_2 object built from
                // the helper, onEvent, reminder state, Context, onBack and 17.
                levelContext.showDeleteConfirmation(
                    ScreenEventEmitter(25, onEvent),
                    true,
                    q1_2(helper, onEvent, reminderState, context, onBack, 17)
                )
                Unit
            }
            11 -> {
                val label = first as String
                val progress = second as DownloadProgress
                val onDownload = third as Function0<Unit>
                val onCancelDownload = sixth as Function0<Unit>
                val onFavorite = fourth as Function0<Unit>
                val onOther = fifth as Function0<Unit>
                // The label match is exact and case-sensitive. For Download, ordinal 0 does
                // nothing, ordinal 1 calls onCancelDownload, and any higher ordinal, such as 2,
                // calls onDownload. Any label other than the two checked runs onOther.
                if (label == "Download") {
                    when (progress.ordinal) {
                        0 -> Unit
                        1 -> onCancelDownload.invoke()
                        else -> onDownload.invoke()
                    }
                } else if (label == "Added to favorites") {
                    onFavorite.invoke()
                } else {
                    onOther.invoke()
                }
                Unit
            }
            12 -> {
                val helper = first as EventHelper
                val focusManager = second as FocusManager
                val isAccountNumberValid = third as Boolean?
                val isIfscValid = sixth as Boolean?
                val isNameValid = fourth as Boolean?
                val onProceed = fifth as Function0<Unit>
                // The click is logged and focus is cleared even when validation fails.
                helper.buttonClickedEvent("Proceed", "Bank Details", "Net Banking")
                focusManager.clearFocus(false)
                // Each flag is a nullable Boolean, so only an explicit true passes and null counts
                // as invalid. For example, true, true and null does not proceed.
                if (isAccountNumberValid == true && isIfscValid == true && isNameValid == true) {
                    onProceed.invoke()
                }
                Unit
            }
            13 -> {
                val levelContext = first as LevelContext
                val context = sixth as Context
                val audioViewModel = second as AudioViewModel
                val navController = third as NavHostController
                val helper = fourth as EventHelper
                val screenName = fifth as String
                val dialogTitle = levelContext.dialogTitle
                // The dialog title is set from a string resource before the prompt appears.
                val string = context.getString(2132018797)
                dialogTitle.value = string
                // The confirm action is a navigation lambda holding the Context, audio model,
                // navController, helper and screen name. The other action is built on levelContext
                // with code 10.
                levelContext.showDownloadPrompt(
                    NavigationActionLambda(context, audioViewModel, navController, helper, screenName),
                    true,
                    LevelContextAction2(levelContext, 10)
                )
                Unit
            }
            14 -> {
                val helper = first as EventHelper
                val meditationViewModel = second as MeditationViewModel
                val context = sixth as Context
                val levelContext = third as LevelContext
                val navController = fourth as NavHostController
                val audioViewModel = fifth as AudioViewModel
                // The click is logged before the null check, so it is recorded even when no
                // activity is current and no download starts.
                helper.buttonClickedEvent("Download", "Meditation Player", "Add")
                val activity = meditationViewModel.currentActivity.value as ActivityResponse?
                if (activity != null) {
                    // The handler bundles the context, view models, current activity,
                    // navController and helper, and is sent with the start event so the download
                    // flow can use them.
                    val handler = DownloadAvailabilityHandler(
                        levelContext, context, meditationViewModel, activity, navController, audioViewModel, helper
                    )
                    meditationViewModel.onEvent(MeditationScreenEvents.StartSingleMeditationDownload(context, handler))
                }
                Unit
            }
            else -> UserAttributeHandler.e(
                first as UserAttributeHandler?,
                sixth as Context?,
                second as Event?,
                third as AttributeEntity?,
                fourth as AttributeEntity?,
                fifth as Ref.ObjectRef<Any?>?
            )
        }
    }
}
