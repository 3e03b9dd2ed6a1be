/*
 * Each call sets counter to 1 when shouldUpdate is true; otherwise counter keeps its value.
 */
package level.game.feature_profile.presentation

import androidx.compose.runtime.MutableIntState

internal class ProfileDetailCounterEffect(
    private val shouldUpdate: Boolean,
    private val counter: MutableIntState
) {
    suspend operator fun invoke() {
        if (shouldUpdate) {
            counter.intValue = 1
        }
    }
}
