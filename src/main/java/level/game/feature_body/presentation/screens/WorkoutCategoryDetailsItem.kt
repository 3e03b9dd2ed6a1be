/*
 * Returns a lazy list item that places a tall spacer above the remaining-categories section. All
 * sizing, typography, the selected category id, the screen state and the event callback are passed
 * straight through to that section.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.states.BodyMainScreenState
import level.game.level_core.components.TallSpacer

fun WorkoutCategoryDetailsItem(
    maxWidth: Float,
    maxHeight: Float,
    typography: Typography,
    selectedCategoryId: String,
    onEvent: (BodySectionEvents) -> Unit,
    state: BodyMainScreenState,
): @Composable LazyItemScope.() -> Unit = {
    Column {
        TallSpacer()
        // The spacer is composed first, so the categories section always starts below it.
        RemainingCategoriesSection(typography, selectedCategoryId, state, maxWidth, maxHeight, onEvent)
    }
}
