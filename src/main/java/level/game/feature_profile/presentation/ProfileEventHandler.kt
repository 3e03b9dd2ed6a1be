/*
 * Applies a value to two loosely typed state objects, casting them according to kind. The caller
 * must supply exactly the types the matching branch casts to, or invoke throws ClassCastException.
 * The kind is fixed at construction, so one instance serves one purpose.
 */
package level.game.feature_profile.presentation

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import level.game.feature_profile.events.ProfileEvents
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import androidx.compose.material3.SheetState

// kind 0 tracks the scroll offset, 1 opens the shop, any other value handles the league sheet closing
class ProfileEventHandler(
    private val kind: Int,
    private val state1: Any,
    private val state2: Any,
) : Function1<Any?, kotlin.Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val zoom = state1 as MutableState<Boolean>
                val maxScroll = state2 as MutableIntState
                val scroll = value as Int

                // Above 100, only zoom is switched off and maxScroll is left unchanged. At 100 or
                // below, maxScroll keeps the largest value seen; for example, 40 and then 30
                // leaves 40.
                if (scroll > 100) {
                    zoom.value = false
                } else {
                    maxScroll.intValue = maxOf(maxScroll.intValue, scroll)
                }
            }
            1 -> {
                val eventHelper = state1 as EventHelper
                @Suppress("UNCHECKED_CAST")
                val onNavigate = state2 as (Screens.XpShop) -> Unit
                val scroll = value as Int
                // The visit event is always logged before navigating.
                eventHelper.pageVisitEvent("LSM Shop","You Section","Insight")
                // The scroll value is carried into the XpShop route as its decimal string, so 250
                // becomes "250".
                onNavigate(Screens.XpShop("You Section","Insight",scroll.toString()))
            }
            else -> {
                val leagueSheetState = state1 as SheetState
                @Suppress("UNCHECKED_CAST")
                val onEvent = state2 as (ProfileEvents) -> Unit
                // ShowLeagueDialog is raised only while the sheet is hidden. If the sheet is still
                // visible, the call does nothing.
                if (!leagueSheetState.isVisible) {
                    onEvent(ProfileEvents.ShowLeagueDialog())
                }
            }
        }
    }
}
