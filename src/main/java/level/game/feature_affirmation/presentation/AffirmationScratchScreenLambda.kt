/*
 * Declares an internal suspending CoroutineScope extension for the affirmation scratch screen.
 */
package level.game.feature_affirmation.presentation

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.affirmationScratchScreenLambda(){
    TODO()
}
