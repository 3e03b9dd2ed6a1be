/*
 * Builds click handlers for several screens. Each returned lambda reads its screen state only when
 * it runs, so it uses the latest value and not the one present when the handler was built. It then
 * logs analytics through EventHelper and navigates to a typed Screens route with safeNavigate. The
 * functions share nothing but the controller and helper passed to each.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import level.game.event.HomeScreenEvents
import level.game.feature_journey.presentation.JourneyState
import level.game.feature_mantra_meditation.presentation.MantraScreenState
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.screens.referral.ReferralScreenState

fun ClickNavigator(
    navController: NavHostController,
    eventHelper: EventHelper,
    state: MutableState<TodayScreenState>
): () -> Unit {
    return {
        // The button event is logged before the page visit, and both carry the same three labels.
        eventHelper.buttonClickedEvent("Journey", "Today", "Recent")
        eventHelper.pageVisitEvent("Journey", "Today", "Recent")
        // The journey id is read at click time and turned into text, because the route's
        // ATCProgramId is a string.
        val journeyId = state.value.journeyId

        val journeyRoute = Screens.JourneyScreen(
            ATCProgramId = journeyId.toString(),
            entryScreen = "Today"
        )
        navController.safeNavigate(journeyRoute)
    }
}
fun ClickNavigator2(
    navController: NavHostController,
    eventHelper: EventHelper,
    state: MutableState<ReferralScreenState>
): () -> Unit {
    return {
        val value = state.value
        // A selectedTab of 0 gives "Referral Information"; any other value, such as 1, gives "My
        // Referrals".
        val sec = if (value.selectedTab == 0) "Referral Information" else "My Referrals"
        // Here the page visit is logged before the button click, the reverse of the journey
        // handler above.
        eventHelper.pageVisitEvent(
            "Rewards History",
            sec
        )
        eventHelper.buttonClickedEvent(
            "Rewards History",
            if (value.selectedTab== 0) "Referral Information" else "My Referrals"
        )
        val justValue = Screens.ReferralPaymentHistory
        navController.safeNavigate(justValue)
    }
}

fun ClickNavigator3(
    navController: NavHostController,
    eventHelper: EventHelper,
    state: State<JourneyState>,
    onEvent: (HomeScreenEvents) -> Unit
): () -> Unit {
    return {
        val data = state.value.journeyItem
        // orEmpty turns a null journey name or sub-goal title into an empty string, in the label
        // and in the map alike.
        eventHelper.pageVisitEvent("Journey Goal", "Journey", data.journeyName.orEmpty(), mapOf("goal" to data.journeyName.orEmpty(), "subGoal" to data.subGoalTitle.orEmpty()))
        // Each edit starts at the goal list, not where the last one ended.
        onEvent(HomeScreenEvents.ResetJourneyChangeStates)
        val arg = Screens.JourneyEdit(
            entryScreen = "Journey")
        navController.safeNavigate(arg)
    }
}

fun ClickNavigator4(
    navController: NavHostController,
    eventHelper: EventHelper,
    state: MutableState<MantraScreenState>
): () -> Unit {
    return {
        eventHelper.buttonClickedEvent("Add Digi Mala", "Digi Mala List")
        val mantraScreenState = state.value
        val mantraData = mantraScreenState.mantraData
        // The page visit is logged only when mantraData is non-null and at least one entry's data
        // has category "My Mantras". A null list or null data compares unequal to true, so no
        // event is logged. Navigation below happens in every case.
        if (mantraData?.any { it.data?.category == "My Mantras"} == true) {
            eventHelper.pageVisitEvent("Add Digi Mala", "Digi Mala List")
        }
        val arg = Screens.AddMantra(
            entry = 0,
            previousScreen = "Digi Mala List"
        )
        navController.safeNavigate(arg)
    }
}
