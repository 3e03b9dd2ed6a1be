package level.game.feature_astro.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Both parts run concurrently in this scope; neither waits for the other.
 */
fun CoroutineScope.astroOnEvent12(viewModel: AstroViewModel) {
    launch {
        astroOnEvent12Part1(viewModel)
    }
    launch {
        astroOnEvent12Part2(viewModel)
    }
}
