/*
 * Launches the astro-data upload and the birthday save concurrently in the receiver scope; neither
 * awaits the other.
 */
package level.game.feature_astro.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.astroOnEvent14(viewModel: AstroViewModel) {
    launch {
        astroOnEvent14Part1(viewModel)
    }
    launch {
        astroOnEvent14Part2(viewModel)
    }
}
