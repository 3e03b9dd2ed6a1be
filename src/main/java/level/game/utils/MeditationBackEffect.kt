/*
 * Refetches coach details once after the notification settings flag is raised, then lowers that
 * flag so later runs do nothing until it is set again.
 */
package level.game.utils

import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelContext

class MeditationBackEffect(
    private val levelContext: LevelContext,
    private val meditationViewModel: MeditationViewModel,
) {
    fun run() {
        if (levelContext.notificationSettingsVisible.value) {
            meditationViewModel.fetchCoachDetails()
            levelContext.notificationSettingsVisible.value = false
        }
    }
}
