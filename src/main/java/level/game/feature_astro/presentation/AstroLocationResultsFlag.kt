/*
 * Sets hasResults to whether the results list currently holds any items.
 */
package level.game.feature_astro.presentation

import androidx.compose.runtime.MutableState

fun astroLocationResultsFlag(
    results: MutableState<List<*>>,
    hasResults: MutableState<Boolean>
) {
    hasResults.value = results.value.isNotEmpty()
}
