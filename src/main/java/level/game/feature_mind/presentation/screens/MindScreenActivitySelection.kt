/*
 * Adapts a three-argument selection callback to a one-argument one by adding the screen name
 * "Mind" and the state's selected tag.
 */
package level.game.feature_mind.presentation.screens

import level.game.feature_mind.presentation.states.MeditationMainScreenStates
import level.game.level_core.domain.ActivityResponse

internal class MindScreenActivitySelection(
    private val onActivitySelected: (ActivityResponse, String, String) -> Unit,
    private val states: MeditationMainScreenStates,
) : (ActivityResponse) -> Unit {
    override fun invoke(activity: ActivityResponse) {
        // selectedTag is read at each invocation, not when the adapter is built.
        onActivitySelected(activity, "Mind", states.selectedTag)
    }
}
