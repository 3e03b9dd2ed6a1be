/*
 * Runs one of four actions chosen by kind, with primary and secondary as untyped slots that each
 * branch casts back to its own types. Kind 0 scrolls a pager one page on. Kind 1 runs a callback
 * only for a non-empty list of at most five. Kind 2 queries each listed permission's state. Any
 * other kind applies a function to a pair's first value.
 */
package level.game.feature_affirmation.presentation

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class MultiActionRunner(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val coroutineScope = primary as CoroutineScope
                val pagerState = secondary as PagerState
                // Moves to the next affirmation, as the scratch screen's own pager-only launches do.
                coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
            }
            1 -> {
                val list = primary as List<*>
                val onAuthenticated = secondary as Function0<*>
                // For example, a list of 3 runs onAuthenticated, while an empty list or one of 6
                // does nothing.
                if (list.size <= 5 && list.isNotEmpty()) {
                    onAuthenticated.invoke()
                }
            }
            2 -> {
                val list = primary as List<*>
                val context = secondary as Context
                for (permission in list) {
                    ContextCompat.checkSelfPermission(context, permission as String)
                }
            }
            else -> {
                val function1 = primary as (Any?) -> Any?
                val pair = secondary as Pair<*, *>
                function1.invoke(pair.first)
            }
        }
    }
}
