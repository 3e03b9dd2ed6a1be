/*
 * Reports the current page wrapped into the mantra list's range.
 */
package level.game.feature_mantra_meditation.presentation

internal suspend fun notifyPageChanged(onPageChanged: (Int) -> Unit, pagerState: androidx.compose.foundation.pager.PagerState, mantras: List<level.game.feature_mantra_meditation.domain.MantraData>) {
    // Page 7 with 3 mantras reports 1; an empty list throws ArithmeticException.
    onPageChanged(pagerState.currentPage % mantras.size)
}
