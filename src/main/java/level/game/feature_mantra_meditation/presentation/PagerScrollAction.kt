package level.game.feature_mantra_meditation.presentation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Two handlers in one class. The constructor used fixes the mode, and the casts of the Object
 * fields in invoke rely on it.
 */
class PagerScrollAction private constructor(
    @JvmField val mode: Int,
    @JvmField val page: Int,
    // CoroutineScope in mode 0, Function0 in mode 1
    @JvmField val scopeOrCallback: Any,
    // PagerState in mode 0, MutableIntState in mode 1
    @JvmField val stateHolder: Any
) : Function0<Unit> {

    constructor(page: Int, pagerState: PagerState, coroutineScope: CoroutineScope) :
        this(0, page, coroutineScope, pagerState)

    constructor(page: Int, callback: Function0<*>, mutableIntState: MutableIntState) :
        this(1, page, callback, mutableIntState)

    override fun invoke() {
        when (mode) {
            0 -> {
                // Scrolls the pager to the page, as the mantra pager's own card tap does.
                val pagerState = stateHolder as PagerState
                (scopeOrCallback as CoroutineScope).launch { pagerState.animateScrollToPage(page) }
            }
            else -> {
                val callback = scopeOrCallback as Function0<*>
                val mutableIntState = stateHolder as MutableIntState
                // Only page 3 sets the state to 2 before the callback; for any other page the
                // callback runs alone.
                if (page == 3) {
                    mutableIntState.intValue = 2
                }
                callback.invoke()
            }
        }
    }
}
