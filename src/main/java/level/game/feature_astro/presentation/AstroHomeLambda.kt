/*
 * Turns a tap on an astro profile into two analytics events and a navigation request. It also
 * supplies a remembered list-content builder for the astro home LazyColumn.
 */
package level.game.feature_astro.presentation

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import level.game.feature_astro.events.AstroState
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

class AstroHomeLambda(
    private val astroState: AstroState,
    private val eventHelper: EventHelper,
    private val onProfileOpen: (profile: Screens.AstroUserProfile) -> Unit
) : Function2<Boolean, Int, Unit> {
    /**
     * Index 0 reports the moon sign and any other index the sun sign, so index 1 logs sunSign. A
     * missing report or missing user data logs an empty string.
     */
    override fun invoke(debugBottomSheet: Boolean, profileIndex: Int) {
        val sign = if (profileIndex == 0) {
            astroState.astroReportData?.userData?.moonSign ?: ""
        } else {
            astroState.astroReportData?.userData?.sunSign ?: ""
        }
        eventHelper.buttonClickedEvent("Astro Profile", "Astro Homepage", sign)
        eventHelper.pageVisitEvent("Astro Profile", "Astro Homepage", "")
        // Both arguments pass unchanged into the profile route, and only after the two events have
        // been sent.
        onProfileOpen(Screens.AstroUserProfile(debugBottomSheet, profileIndex))
    }
}

@Composable
fun AstroScreenContent(
    astroState: AstroState,
    onProfileOpen: (Screens.AstroUserProfile) -> Unit,
    eventHelper: EventHelper
) {
    // The builder is rebuilt only when one of these keys changes, so recomposing with the same
    // state, callback and helper reuses the same instance.
    val content = remember(astroState, onProfileOpen, eventHelper, "") {
        AstroHomeListContent(astroState, onProfileOpen, eventHelper)
    }
    LazyColumn(content = content)
}
