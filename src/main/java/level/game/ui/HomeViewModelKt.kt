package level.game.ui

import kotlinx.coroutines.flow.flow

/**
 * Flow of the course parameter taken from the view model.
 *
 * @return Flow emitting the current course ID
 */
internal fun HomeViewModel.selectedCourseParam() =
    flow<String> {
        // Cold flow: every collector starts its own collection from the view model.
        collectCourseParam(viewModel = this@selectedCourseParam)
    }

/**
 * Flow of the number of days on which the app was launched.
 *
 * @return Flow emitting that number of days
 */
internal fun HomeViewModel.appOpenCount() = flow<Int> {
    // The day count is read once, each time collection starts.
    collectAppOpenCount(viewModel = this@appOpenCount)
}
