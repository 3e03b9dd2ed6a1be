package app.events

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import level.game.feature_profile.events.ProfileEvents
import level.game.level_core.data.EventHelper

/** Runs one of several small actions; the constructor used picks which one through [kind]. */
class EventActionLambda : () -> Any? {

    /**
     * Fixed by the constructor used: 3 switches the profile tab, and any other value runs the
     * referral "Learn More" action.
     */
    val kind: Int

    /**
     * These are untyped so one class can hold every action's captured values; each branch of
     * invoke casts them back, so a constructor and its branch must agree on types.
     */
    val target: Any?
    val argument: Any?
    val extra: Any?
    val index: Int

    constructor(index: Int, letterBox: MutableState<Boolean>, onSkipClick: () -> Unit, eventHelper: EventHelper) {
        this.kind = 4
        target = eventHelper
        this.index = index
        argument = onSkipClick
        extra = letterBox
    }

    constructor(index: Int, eventHelper: EventHelper, sendEvent: (ProfileEvents.StreakLeagueTabChange) -> Unit, selectedTab: MutableIntState) {
        this.kind = 3
        this.index = index
        target = eventHelper
        argument = sendEvent
        extra = selectedTab
    }

    override fun invoke(): Any? = when (kind) {
        // Kinds 0 to 2 were lambdas of the MoEngage SDK (0: its rich push service) and kotlinx-datetime
        // (1, 2), merged here by R8; they stay out with their SDK or library.
        3 -> {
            val eventHelper = target as EventHelper
            val sendEvent = argument as (ProfileEvents.StreakLeagueTabChange) -> Unit
            val selectedTab = extra as MutableIntState
            // Tapping the tab that is already selected sends no page visit event and no tab
            // change.
            if (index != selectedTab.value) {
                // Tab 0 is logged as a visit to "My Activity" from "Leagues"; any other index logs
                // the reverse.
                if (index == 0) eventHelper.pageVisitEvent("My Activity", "Leagues")
                else eventHelper.pageVisitEvent("Leagues", "My Activity")
                sendEvent(ProfileEvents.StreakLeagueTabChange(index))
            }
            Unit
        }
        else -> {
            val eventHelper = target as EventHelper
            val onSkipClick = argument as () -> Unit
            val letterBox = extra as MutableState<Boolean>
            eventHelper.buttonClickedEvent("Learn More", "Hall Of Fame Referral", index.toString())
            // The letter box is closed before onSkipClick runs, so the callback already sees it as
            // false.
            letterBox.value = false
            onSkipClick()
        }
    }
}
