package level.game.feature_astro.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Both parts run concurrently in this scope; neither waits for the other.
 */
fun CoroutineScope.astroOnEvent12(viewModel: AstroViewModel) {
    launch {
        // Part 1 is the same astro-data save as astroOnEvent14's (the two part 2s match too)
        astroOnEvent14Part1(viewModel)
    }
    launch {
        astroOnEvent12Part2(viewModel)
    }
}
