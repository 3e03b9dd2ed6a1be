/*
 * Renders one row of a lazy list: items holds activities already grouped per row, and invoke draws
 * the row at the given index as a full-width, padded, background-filled strip of activity cards.
 * Each card's selection callback reports the activity with screen "Mind" and the states' selected
 * tag. A row holding a single card also gets a weighted spacer after it.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import level.game.UiHelpers
import level.game.feature_mind.presentation.states.MeditationMainScreenStates
import level.game.level_core.components.ActivityListCard
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.ui.LevelTheme

internal class MindScreenItemContent(
    private val items: ArrayList<List<ActivityResponse>>,
    private val onActivitySelected: (ActivityResponse, String, String) -> Unit,
    private val states: MeditationMainScreenStates,
    private val spacingX: Float,
    private val spacingY: Float,
) {
    /**
     * Called with the lazy list's item scope and index; itemIndex must be within items, or
     * items[itemIndex] throws.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, itemIndex: Int) {
        itemScope.run {
            val rowItems = items[itemIndex]
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth(1.0f)
                        .background(LevelTheme.colors.howItWorksItems, RectangleShape)
                        .padding(horizontal = 20.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.g,
                verticalAlignment = Alignment.j,
            ) {
                // Cards are emitted in list order; an empty row draws no card and no spacer.
                rowItems.forEach { item ->
                    ActivityListCard(
                        onActivitySelected = remember(onActivitySelected, states) {
                            MindScreenActivitySelection(onActivitySelected, states)
                        },
                        spacingX = spacingX,
                        spacingY = spacingY,
                        activity = item,
                        imageUrl = null,
                        isLockedActivity = false,
                        onActivityClick = null,
                        isTodayActivityDone = false,
                        activityLogoGradient = null,
                        categoryImageUrl = null,
                        screenName = "Mind",
                        sourceBlock = states.selectedTag,
                    )
                }
                // Only a one-item row gets the call to UiHelpers.addWeightSpacer with weight 1.0f;
                // rows of two or more get none.
                if (rowItems.size == 1) {
                    UiHelpers.addWeightSpacer(this, Modifier, 1.0f, true)
                }
            }
        }
    }
}
