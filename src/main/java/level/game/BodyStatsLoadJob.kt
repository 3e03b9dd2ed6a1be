/*
 * Sends the LoadBodyStats event to the body section view model when run, leaving the received
 * scope unused.
 */
package level.game

import kotlinx.coroutines.CoroutineScope
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel

internal class BodyStatsLoadJob(private val bodySectionViewModel: BodySectionViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bodySectionViewModel.onEvent(BodySectionEvents.LoadBodyStats)
    }
}
