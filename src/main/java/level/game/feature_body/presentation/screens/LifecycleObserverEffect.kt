package level.game.feature_body.presentation.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_body.presentation.states.BodyMainScreenState

/**
 * The Body main screen's lifecycle effect: while it is composed, a FavoriteRefreshObserver refreshes
 * favourites on each resume; BodyNavigationOnDispose removes it again.
 */
class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: BodySectionViewModel,
    private val screenState: State<BodyMainScreenState>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val observer = FavoriteRefreshObserver(viewModel, screenState)
        lifecycleOwner.lifecycle.addObserver(observer)
        return BodyNavigationOnDispose(lifecycleOwner, observer)
    }
}
