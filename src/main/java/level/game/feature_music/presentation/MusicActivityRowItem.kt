/*
 * Renders one row of activity cards as a single LazyColumn item, then a LevelSpacer and, on some
 * rows, a premium banner. Each card click calls onActivityClick with the card's own activity, the
 * screen name "Music" and an empty third argument. Whether a banner appears depends only on
 * rowIndex and on the isFirst flag supplied by the list builder.
 */
package level.game.feature_music.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import level.game.level_core.components.ActivityCard
import level.game.level_core.components.LevelSpacer
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.ui.LevelTheme

class MusicActivityRowItem(
    private val isFirst: Boolean,
    private val rowIndex: Int,
    private val screenState: () -> Unit,
    private val activities: List<ActivityResponse>,
    private val onActivityClick: MusicTopBarSlot,
    private val cardWidth: Float,
    private val cardSpacing: Float,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LevelTheme.colors.background, RectangleShape)
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)
            ) {
                // The cards receive cardWidth as their width and cardSpacing as their height, so
                // both values must be given in the units ActivityCard expects.
                activities.forEach { activity: ActivityResponse ->
                    ActivityCard(
                        onCardClick = { onActivityClick(activity, "Music", "") },
                        width = cardWidth,
                        height = cardSpacing,
                        activityResponse = activity,
                        activityScreenName = "Music"
                    )
                }
                // With fewer than two cards, the weighted Spacer fills the rest of the row width.
                // The single card stays at the start, and an empty list yields a blank row.
                if (activities.size < 2) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
            LevelSpacer()
            // Banner after every second row for free users
            if (!isFirst) {
                // Only odd row indexes get a banner. Rows 1 and 3 show one and rows 0 and 2 do
                // not, and this applies only while isFirst is false.
                if (rowIndex % 2 == 1) {
                    // screenState is passed straight through as the banner's click callback.
                    PremiumBanner(screenState)
                }
            }
        }
    }
}
