/*
 * Watches a lifecycle, and on each resume checks whether LevelContext marks an astrology report as
 * active. If it does, it clears the flag, cancels the report job and refreshes the current coach
 * conversation. Every other event is ignored.
 */
package level.game.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import level.game.feature_personal_coach.ui.PersonalCoachViewModel
import level.game.level_core.components.LevelContext

class PersonalCoachLifecycleObserver(
    private val levelContext: LevelContext,
    private val personalCoachViewModel: PersonalCoachViewModel
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (levelContext.astroReportActive.value) {
                    // Clearing the flag first means a later resume does nothing until the flag is
                    // set again.
                    levelContext.astroReportActive.value = false
                    levelContext.astroReportJob?.cancel()
                    personalCoachViewModel.refreshCurrentConversation()
                }
            }
            else -> {}
        }
    }
}
