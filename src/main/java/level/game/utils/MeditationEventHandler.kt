/*
 * Turns one untyped argument into a meditation view model event, chosen by mode. Modes 0 to 2 and
 * every mode other than 3 treat the argument as a result callback. They send a follow-coach toggle
 * tagged with that mode's screen name. Mode 3 treats the argument as a ready-made event and
 * forwards it. Every branch sets notificationSettingsVisible first.
 */
package level.game.utils

import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelContext

class MeditationEventHandler(
    private val mode: Int,
    private val viewModel: MeditationViewModel,
    private val levelContext: LevelContext,
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> toggleFollowingCoach("Breathwork Player", arg)
            1 -> toggleFollowingCoach("Sleep Series List", arg)
            2 -> toggleFollowingCoach("Sleep Player", arg)
            3 -> {
                // An argument that is null or not a MeditationScreenEvents makes this cast throw.
                val event = arg as MeditationScreenEvents
                levelContext.notificationSettingsVisible.value = true
                viewModel.onEvent(event)
            }
            else -> toggleFollowingCoach("Meditation Player", arg)
        }
    }

    // Raises both flags and asks the view model to toggle following the coach from the given screen.
    private fun toggleFollowingCoach(
        screen: String,
        arg: Any?,
    ) {
        // At run time the cast only checks that arg is a one-argument function. A function with a
        // different parameter type passes here and fails only when the view model calls it.
        @Suppress("UNCHECKED_CAST")
        val onResult = arg as (Boolean) -> Unit
        levelContext.notificationSettingsVisible.value = true
        levelContext.emptyStateVisible.value = true
        viewModel.onEvent(MeditationScreenEvents.ToggleFollowingCoach(screen, onResult))
    }
}
