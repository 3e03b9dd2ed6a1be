/*
 * Moves the pager to the bubble whose title matches, then sets opened so that later calls do
 * nothing.
 */
package level.game.feature_astro.presentation

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import level.game.feature_astro.events.AstroState

private fun ScrollToBubbleEffect(
    title: String,
    state: AstroState,
    pageCount: MutableIntState,
    opened: MutableState<Boolean>,
    pagerIndex: MutableIntState,
) {
    if (pageCount.intValue > 0 && !opened.value && title.isNotEmpty()) {
        val bubbleIndex =
            state.astroReportData?.bubbles?.indexOfFirst { it.title == title } ?: -1
        if (bubbleIndex != -1) {
            pagerIndex.intValue = bubbleIndex
            opened.value = true
        }
    }
}
