/*
 * Sends a page-visit event when the onboarding step in state differs from the one stored in
 * pageIndex, then stores the current step.
 */
package level.game.feature_astro.presentation

import androidx.compose.runtime.MutableIntState
import level.game.feature_astro.events.AstroState
import level.game.level_core.data.EventHelper

fun astroBirthdayScreenPageVisit(
    state: AstroState,
    route: String,
    eventHelper: EventHelper,
    pageIndex: MutableIntState
) {
    if (state.customiseScreenNum != pageIndex.intValue) {
        val fromPage = when (pageIndex.intValue) {
            // Step 0 is named by route: the profile route keeps its name, and any other route
            // counts as the intro.
            0 -> if (route == "Astro Profile") "Astro Profile" else "Astro Intro"
            1, 2, 3 -> when (pageIndex.intValue) {
                1 -> "Astro Onb DOB"
                2 -> "Astro Onb TOB"
                3 -> "Astro Onb POB"
                else -> "Astro Personalise Loader"
            }
            else -> "Astro Personalise Loader"
        }
        val toPage = when (state.customiseScreenNum) {
            1 -> "Astro Onb DOB"
            2 -> "Astro Onb TOB"
            3 -> "Astro Onb POB"
            else -> "Astro Personalise Loader"
        }
        eventHelper.pageVisitEvent(toPage, fromPage)
    }
    // This is updated on every call, so moving from step 1 to 2 logs TOB with DOB as the source.
    pageIndex.intValue = state.customiseScreenNum
}
