/*
 * Animates the pager to the page of the mantra with the given id, shifted by offset.
 */
package level.game.feature_mantra_meditation.presentation

internal suspend fun scrollToMantraPage(mantraId: Int, pagerState: androidx.compose.foundation.pager.PagerState, offset: Int, mantras: List<level.game.feature_mantra_meditation.domain.MantraData>) {
    // An id of 0 skips scrolling.
    if (mantraId != 0) {
        // An unmatched id falls back to index 0, so offset 5 lands on page 5.
        val id = mantras.indexOfFirst { it.data?.id == mantraId }.let { if (it < 0) 0 else it }
        pagerState.animateScrollToPage(page = id + offset, animationSpec = androidx.compose.animation.core.tween(durationMillis = 700))
    }
}
