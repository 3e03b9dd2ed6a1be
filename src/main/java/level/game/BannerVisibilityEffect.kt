package level.game

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The section banner's effect keyed on showBanner: the banner is expanded (its text shown) while
 * showBanner is set and collapsed to its icon otherwise.
 */
class BannerVisibilityEffect(
    private val scope: CoroutineScope,
    private val showBanner: MutableState<Boolean>,
    private val expanded: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        expanded.value = showBanner.value
    }
}
