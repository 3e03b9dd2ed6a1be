/*
 * Links lifecycle events to BodySectionViewModel. Once added to a LifecycleOwner's lifecycle, it
 * sends RefreshFavoriteStatus on each resume and reads screenState afresh every time rather than
 * keeping a copy.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_body.presentation.states.BodyMainScreenState

/**
 * Lifecycle observer that refreshes favorite status when the screen resumes
 * and workouts are already loaded
 */
class FavoriteRefreshObserver(private val viewModel: BodySectionViewModel, private val screenState: State<BodyMainScreenState>) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {

            // An empty allWorkouts, as before the first load, suppresses the event. Every
            // lifecycle event other than ON_RESUME is ignored.
            if (screenState.value.allWorkouts.isNotEmpty()) {
                viewModel.onEvent(BodySectionEvents.RefreshFavoriteStatus)
            }
        }
    }

}
