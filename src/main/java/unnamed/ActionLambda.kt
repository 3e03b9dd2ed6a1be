/*
 * Packs the state and callbacks for one of five screen actions into a no-argument function that
 * can be run later, for example on a click or a back press. Each public constructor stores a fixed
 * variant and places its arguments in the generic slots. invoke casts the slots back according to
 * that variant and runs the matching action. Variant 0 handles a home back press, 1 the workout
 * planner unlock button, 2 saving a reminder, 3 closing the sleep player, and 4 forwards to
 * UserAttributeHandler.a. Branches 0 to 3 return Unit; only variant 4 returns the result of its
 * call.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.database.entity.AttributeEntity
import level.game.UiHelpers
import level.game.event.HomeScreenState
import level.game.feature_body.data.WorkoutPlannerSetupQuesPages
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_body.presentation.states.WorkoutPlannerState
import level.game.feature_create_playlist.presentation.PlaylistToastHandler
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_reminder.presentation.ReminderNavHandler
import level.game.feature_reminder.presentation.SetReminderEvents
import level.game.feature_reminder.presentation.SetReminderScreenState
import level.game.feature_settings.ui.SettingsNavigationAction
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.data.RuntimePermissionHelper
import level.game.level_core.extensions.ActivityNavigationKt
import level.game.utils.MindPlayerNavigationKt
import level.game.utils.NavigationLambda2

/**
 * Click and back-press actions shared by several screens; [variant] selects which action runs.
 */
class ActionLambda private constructor(
    @JvmField val variant: Int,
    @JvmField val subject: Any?,
    @JvmField val environment: Any?,
    @JvmField val handler: Any?,
    @JvmField val holder: Any?,
    @JvmField val value: Any?,
    @JvmField val flag: Boolean,
    @JvmField val extra: Any?,
) : Function0<Any?> {

    /**
     * Variant 4 stores the handler, context, event, saved attribute, new attribute and name in
     * slot order, so the else branch of invoke can pass them on to UserAttributeHandler.a
     * unchanged.
     */
    constructor(
        attributeHandler: UserAttributeHandler?,
        context: Context?,
        event: Event?,
        savedAttribute: AttributeEntity?,
        newAttribute: AttributeEntity?,
        flag: Boolean,
        name: String?,
    ) : this(4, attributeHandler, context, event, savedAttribute, newAttribute, flag, name)

    /**
     * Only the public constructors call the private one, so variant is always 0 to 4 and the else
     * branch serves variant 4. Each slot must hold the type its branch casts it to, or the cast
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val variant = this.variant
        val flag = this.flag
        val extra = this.extra
        val value = this.value
        val holder = this.holder
        val handler = this.handler
        val environment = this.environment
        val subject = this.subject
        when (variant) {
            0 -> {
                // For a home back press the first matching case wins. With flag set, the bottom
                // nav is shown even while voice search is open, and the hint appears only when no
                // earlier case used the press.
                val showBottomNav = subject as () -> Any?
                val uiState = environment as HomeScreenState
                val updateVoiceSearchState = handler as (Any?) -> Any?
                val voiceSearchConstraintsState = holder as MutableState<Any?>
                val backPressState = value as MutableState<Any?>
                val backPressHintVisible = extra as MutableState<Any?>
                if (flag) {
                    showBottomNav()
                } else if (uiState.isVoiceSearchOpen) {
                    updateVoiceSearchState(false)
                } else if (voiceSearchConstraintsState.value as Boolean) {
                    // Resetting the voice search constraints uses up this press by itself, so only
                    // a later press can reach the hint branch.
                    voiceSearchConstraintsState.value = false
                } else {
                    // The back press state moves to its first touch and the hint becomes visible
                    // in the same call.
                    backPressState.value = BackPress.InitialTouch
                    backPressHintVisible.value = true
                }
                return Unit
            }
            1 -> {
                val levelContext = subject as LevelContext
                val eventHelper = environment as EventHelper
                val navController = handler as NavHostController
                val loadingState = holder as MutableState<Any?>
                // The variant 1 constructor stores plannerState in value and viewModel in extra,
                // the reverse of its argument order.
                val viewModel = extra as BodySectionViewModel
                val plannerState = value as State<*>
                // The unlock path needs a premium user with flag false. A premium user with flag
                // true, or any other user type, falls through to the payment branch.
                if (levelContext.userType.value == LevelUserType.PREMIUM && !flag) {
                    EventHelper.`buttonClickedEvent$default`(eventHelper, "Unlock Now", "Workout Planner", null, null,
                        12, null)
                    // If diet data is already loaded, setup opens straight on the cuisine page.
                    // Otherwise the loading flag is raised and the view model is asked to load the
                    // data, so this click does not navigate.
                    if ((plannerState.value as WorkoutPlannerState).dietData.isNotEmpty()) {
                        ActivityNavigationKt.safeNavigate(navController,
                            Screens.WorkoutPlannerSetupQuestionWithPage(WorkoutPlannerSetupQuesPages.CUISINE_PAGE.value,
                                6))
                    } else {
                        loadingState.value = true
                        viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadDietData)
                    }
                } else {
                    EventHelper.`buttonClickedEvent$default`(eventHelper, "Upgrade to premium", "Workout Planner", null,
                        null, 12, null)
                    UiHelpers.navigateToPayment("WorkoutPlanner", null, 13, navController)
                }
                return Unit
            }
            2 -> {
                val permissionHelper = subject as RuntimePermissionHelper
                val context = environment as Context
                val onEvent = handler as (Any?) -> Any?
                val screenState = holder as SetReminderScreenState
                val onReminderSet = value as (Any?) -> Any?
                val navigationAction = extra as SettingsNavigationAction?
                if (permissionHelper.arePermissionsGranted(context)) {
                    // flag chooses between editing the reminder already in screenState and
                    // creating a new one. Each event carries its own helper built from the
                    // context.
                    if (flag) {
                        onEvent(SetReminderEvents.OnReminderEdited(screenState.reminder,
                            PlaylistToastHandler(context, 6)))
                    } else {
                        onEvent(SetReminderEvents.SetReminder(ReminderNavHandler(screenState, context,
                            navigationAction, 1)))
                    }
                    // This runs after either event, but only when permissions are granted.
                    onReminderSet(true)
                } else {
                    // Without permissions no event is sent and onReminderSet is not called; this
                    // press only requests the permissions.
                    permissionHelper.requestPermissions()
                }
                return Unit
            }
            3 -> {
                val audioViewModel = subject as AudioViewModel
                val context = environment as Context
                val sleepViewModel = handler as SleepViewModel
                val navController = holder as NavHostController
                val source = value as String?
                val eventHelper = extra as EventHelper
                // Playback is stopped, the player is closed and cleared, and sleep state is reset,
                // all before the back stack is touched.
                audioViewModel.stopAudio(true)
                MindPlayerNavigationKt.closeMindPlayer(context)
                audioViewModel.clearPlayer()
                sleepViewModel.onEvent(SleepEvents.Reset)
                // The pop always happens; the home navigations below only add to it.
                ActivityNavigationKt.safePopBackStack(navController)
                // flag takes priority over source. With flag false and a source other than DFAD,
                // including null, the call ends after the pop.
                if (flag) {
                    ActivityNavigationKt.safeNavigate(navController, Screens.HomeScreen(31), NavigationLambda2(19))
                } else if (source == "DFAD") {
                    // Only the DFAD source logs a payment page visit before going home.
                    EventHelper.`pageVisitEvent$default`(eventHelper, "Payment", "Sleep Player", "DFAD", null, 8, null)
                    ActivityNavigationKt.safeNavigate(navController, Screens.HomeScreen(23), NavigationLambda2(20))
                }
                return Unit
            }
            else -> return UserAttributeHandler.a(subject as UserAttributeHandler?, environment as Context?,
                handler as Event?, holder as AttributeEntity?, value as AttributeEntity?, this.flag, extra as String?)
        }
    }

    /**
     * Variant 3 stores source in value and eventHelper in extra, which matches the casts in
     * invoke.
     */
    constructor(
        audioViewModel: AudioViewModel,
        context: Context,
        sleepViewModel: SleepViewModel,
        navController: NavHostController,
        flag: Boolean,
        source: String?,
        eventHelper: EventHelper,
    ) : this(3, audioViewModel, context, sleepViewModel, navController, source, flag, eventHelper)

    /**
     * Variant 1 is the workout planner button; levelContext, eventHelper, navController and
     * loadingState fill the first four slots.
     */
    constructor(
        levelContext: LevelContext,
        flag: Boolean,
        eventHelper: EventHelper,
        navController: NavHostController,
        loadingState: MutableState<*>,
        viewModel: BodySectionViewModel,
        plannerState: MutableState<*>,
    ) : this(1, levelContext, eventHelper, navController, loadingState, plannerState, flag, viewModel)

    /**
     * Variant 2 stores onEvent in handler, screenState in holder and onReminderSet in value.
     */
    constructor(
        permissionHelper: RuntimePermissionHelper,
        context: Context,
        flag: Boolean,
        onEvent: (Any?) -> Any?,
        screenState: SetReminderScreenState,
        onReminderSet: (Any?) -> Any?,
        navigationAction: SettingsNavigationAction?,
    ) : this(2, permissionHelper, context, onEvent, screenState, onReminderSet, flag, navigationAction)

    /**
     * Variant 0 stores the three states in holder, value and extra, in the order voice search
     * constraints, back press, hint visible.
     */
    constructor(
        flag: Boolean,
        showBottomNav: () -> Any?,
        uiState: HomeScreenState,
        updateVoiceSearchState: (Any?) -> Any?,
        voiceSearchConstraintsState: MutableState<*>,
        backPressState: MutableState<*>,
        backPressHintVisible: MutableState<*>,
    ) : this(0, showBottomNav, uiState, updateVoiceSearchState, voiceSearchConstraintsState, backPressState, flag,
        backPressHintVisible)
}
