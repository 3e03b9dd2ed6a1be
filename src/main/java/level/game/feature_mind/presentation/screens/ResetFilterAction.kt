package level.game.feature_mind.presentation.screens

import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.data.EventHelper

/**
 * Click handler that logs a "Reset Filter" event and emits [MeditationScreenEvents.ResetSleepStyleFilters].
 * [variant] 0 logs the "Mind Filter" screen, any other value the "Empty Mind" screen.
 */
class ResetFilterAction(
    val eventHelper: EventHelper,
    val onEvent: (MeditationScreenEvents) -> Unit,
    val variant: Int
) : () -> Unit {
    /**
     * Implementing the function type lets an instance be passed wherever a () -> Unit click
     * callback is expected.
     */
    override fun invoke() {
        // Both branches emit the same reset event; only the logged screen name differs, so any
        // nonzero variant, negative included, logs "Empty Mind".
        when (variant) {
            0 -> {
                eventHelper.buttonClickedEvent("Reset Filter", "Mind", "Mind Filter")
                onEvent(MeditationScreenEvents.ResetSleepStyleFilters)
            }
            else -> {
                eventHelper.buttonClickedEvent("Reset Filter", "Mind", "Empty Mind")
                onEvent(MeditationScreenEvents.ResetSleepStyleFilters)
            }
        }
    }
}
