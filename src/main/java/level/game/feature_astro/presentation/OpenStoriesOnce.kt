/*
 * Opens the stories screen for storyId at most once per storiesOpened flag, and only when the
 * report has bubbles and storyId is non-empty.
 */
package level.game.feature_astro.presentation

import androidx.compose.runtime.MutableState
import level.game.feature_astro.events.AstroState
import level.game.level_core.constants.Screens

internal fun openStoriesOnce(
    astroState: AstroState,
    storyId: String,
    onStoriesOpen: (Screens.AstroStories) -> Unit,
    storiesOpened: MutableState<Boolean>,
) {
    // A null report or a null bubbles list counts as empty.
    if (!astroState.astroReportData?.bubbles.isNullOrEmpty() &&
        storyId.isNotEmpty() &&
        !storiesOpened.value
    ) {
        storiesOpened.value = true
        onStoriesOpen(Screens.AstroStories(storyId))
    }
}
