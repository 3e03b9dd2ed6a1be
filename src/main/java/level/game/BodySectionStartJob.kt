/*
 * Asks the body section view model for its continue-playing data when run; the scope it receives
 * is unused.
 */
package level.game

import kotlinx.coroutines.CoroutineScope
import level.game.feature_body.presentation.BodySectionViewModel

internal class BodySectionStartJob(private val bodySectionViewModel: BodySectionViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bodySectionViewModel.getContinuePlaying()
    }
}
