/*
 * Gathers several screen callbacks into one Function2 class. invoke casts both arguments and the
 * three slots to the types the chosen action expects. Callers must therefore put each value in the
 * slot that this mode uses, and any mismatch throws ClassCastException when the callback runs.
 * Slot roles shift between modes: primary holds a LevelContext in mode 0 but an EventHelper in
 * mode 4 and the default branch. Each action logs through EventHelper, forwards an event to a view
 * model, navigates, or does several of these.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_performance.events.PerformanceEvents
import level.game.feature_performance.presentation.PerformanceViewModel
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.safeNavigate

// mode selects the callback; primary, secondary and tertiary hold its captured values
class ScreenActionHandler(
    val mode: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    flag: Boolean // not used
) : Function2<Any?, Any?, Unit> {

    /**
     * The parameter order differs from the primary constructor: secondary comes first and mode
     * second. The unused flag is filled in as false. Positional callers must follow this order.
     */
    constructor(secondary: Any?, mode: Int, primary: Any?, tertiary: Any?) :
        this(mode, primary, secondary, tertiary, false)

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            // Mode 0: p1 is the DND state and p2 the permission. Primary is a LevelContext,
            // secondary a MeditationViewModel and tertiary a Context.
            0 -> onDndToggled(
                isDndOn      = p1 as Boolean,
                isPermitted  = p2 as Boolean,
                viewModel    = secondary as MeditationViewModel,
                levelContext = primary as LevelContext,
                context      = tertiary as Context
            )

            // Mode 1: p1 is the sleep activity and p2 the series flag. Primary is the
            // SleepViewModel and secondary the EventHelper.
            1 -> onShareClicked(
                sleep         = p1 as ActivityResponse,
                isSeries      = p2 as Boolean,
                eventHelper   = secondary as EventHelper,
                viewModel     = primary as SleepViewModel,
                context       = tertiary as Context
            )

            // Mode 2: secondary is a function that receives the link. The cast checks only that it
            // is a one-argument function, not its parameter type.
            2 -> onAdClicked(
                link               = p1 as String,
                name               = p2 as String,
                levelContext       = primary as LevelContext,
                onNotificationLink = secondary as (String) -> Unit,
                eventHelper        = tertiary as EventHelper
            )

            // Mode 3: tertiary must be the filter state. Its generic type is not checked by the
            // cast.
            3 -> onCoachClicked(
                coachId = p1 as String,
                fullName = p2 as String,
                navController = primary as NavHostController,
                eventHelper = secondary as EventHelper,
                filterState = tertiary as MutableState<FilterState>
            )

            // Mode 4: p1 is the user id. Primary is an EventHelper, secondary a
            // PerformanceViewModel and tertiary a Context.
            4 -> onAppraisalClicked(
                userId = p1 as String,
                eventHelper = primary as EventHelper,
                viewModel = secondary as PerformanceViewModel,
                context = tertiary as Context
            )

            else -> {
                // Default branch: a DND toggle that also logs analytics. Its slots are arranged
                // differently from mode 0.
                val eventHelper     = primary as EventHelper
                val viewModel       = secondary as MeditationViewModel
                val context         = tertiary as Context
                val isDndOn         = p1 as Boolean
                val isPermitted     = p2 as Boolean
                handleDnd(isDndOn, isPermitted, viewModel, context, eventHelper)
            }
        }
    }

    /**
     * Analytics is logged only when permission was given. The view model receives the toggle
     * either way.
     */
    private fun handleDnd(
        isDndOn     : Boolean,
        isPermitted : Boolean,
        viewModel   : MeditationViewModel,
        context     : Context,
        eventHelper : EventHelper
    ) {
        if (isPermitted) {
            eventHelper.buttonClickedEvent(
                buttonName = "DND",
                itemName   = if (isDndOn) "On" else "Off",
                screenName = "Meditation Player",
            )
        }
        // This is sent whether or not permission was given. isPermitted travels inside the first
        // argument together with the context.
        viewModel.onEvent(
            MeditationScreenEvents.OnDndModeToggled(
                androidx.activity.compose.d(isPermitted, context, 13),
                isDndOn = isDndOn
            )
        )
    }

    /**
     * Unlike handleDnd, this logs no analytics and wraps the permission state with the
     * LevelContext instead.
     */
    private fun onDndToggled(
        isDndOn      : Boolean,
        isPermitted  : Boolean,
        viewModel    : MeditationViewModel,
        levelContext : LevelContext,
        context      : Context
    ) {
        viewModel.onEvent(
            MeditationScreenEvents.OnDndModeToggled(
                onGranted = SessionEventAction(isPermitted, levelContext, context, 1),
                isDndOn = isDndOn
            )
        )
    }

    private fun onShareClicked(
        sleep         : ActivityResponse,
        isSeries      : Boolean,
        eventHelper   : EventHelper,
        viewModel     : SleepViewModel,
        context       : Context
    ) {
        // Uses the same screen labels as the favourite toggles: series actions come from the audio
        // controllers, single activities from the bottom sheet.
        val screen = if (isSeries) "Audio Controllers" else "Activity Options Bottom Sheet"

        eventHelper.buttonClickedEvent(
            buttonName = "Share",
            imFrom = screen,
        )

        // The share event goes to the view model after the click is logged.
        viewModel.onEvent(
            SleepEvents.ShareSleep(
                context = context,
                sleep = sleep,
                series = isSeries
            )
        )
    }

    private fun onAdClicked(
        link               : String,
        name               : String,
        levelContext       : LevelContext,
        onNotificationLink : (String) -> Unit,
        eventHelper        : EventHelper,
    )  {
        // An empty link does nothing at all: no dialog, no callback and no analytics.
        if (link.isNotEmpty()) {
            // The dialog flag is set before the link is handed to the callback.
            levelContext.showCoachNotificationDialog.value = true
            onNotificationLink(link)
            eventHelper.buttonClickedEvent(
                buttonName = "Ad Banner",
                itemName   = name,
                screenName = "Today",
            )
        }
    }

    private fun onCoachClicked(
        coachId        : String,
        fullName       : String,
        navController  : NavHostController,
        eventHelper    : EventHelper,
        filterState    : MutableState<FilterState>
    ) {
        // Logs the click and then a page visit, both tagged with the coach's full name.
        eventHelper.buttonClickedEvent(
            buttonName = "Coach",
            screenName = "All Meditation Screen",
            itemName   = fullName
        )
        eventHelper.pageVisitEvent(
            pageName   = "Coach Details",
            screenName = "All Meditation Screen",
            origin     = fullName
        )

        // the coach button is shown only when no coach filter is applied
        val showCoachButton =
            !filterState.value.selectedFilterOption.containsKey("coach")

        // Navigation comes after both analytics events. The route carries fullName as its origin
        // and the show-button choice derived above.
        navController.safeNavigate(
            Screens.CoachDetailsScreen(
                coachId             = coachId,
                origin              = fullName,
                currentRoute        = "All Meditation Screen",
                coachDetailsVersion = 32,
                showCoachButton     = showCoachButton,
                false
            )
        )
    }


    private fun onAppraisalClicked(
        userId: String,
        eventHelper: EventHelper,
        viewModel: PerformanceViewModel,
        context: Context
    ) {
        // This mode only forwards to the view model. The event helper and context are handed on
        // inside ActionCallback2 with request code 10 rather than used here.
        viewModel.onEvent(
            PerformanceEvents.AppraiseClicked(
                userId,
                ActionCallback2(
                    requestCode = 10,
                    eventHelper = eventHelper,
                    context = context
                )
            ))
    }
}
