package level.game.feature_mantra_meditation.presentation

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerPageSelectAction(
    @JvmField val pagerState: PagerState,
    @JvmField val page: Int,
    @JvmField val onPageClick: Function1<*, *>,
    @JvmField val scope: CoroutineScope
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // A tap on the page already shown is reported; any other page is scrolled to
        if (pagerState.currentPage == page) {
            // The argument is null, so the callback must accept a null value.
            (onPageClick as (Any?) -> Any?).invoke(null)
            return
        }
        // onPageClick is not called on this path; the pager scrolls to the tapped page, as the
        // mantra pager's own card tap does.
        scope.launch { pagerState.animateScrollToPage(page) }
    }
}
