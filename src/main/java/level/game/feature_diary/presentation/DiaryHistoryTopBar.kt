/*
 * Draws the diary history title as one full-width text, padded 20dp at the sides and 10dp
 * vertically, using the colours passed in.
 */
package level.game.feature_diary.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.LevelColors
import level.game.level_resources.theme.TitleTextStyle

/** Title bar of the diary history screen (DiaryCommonHistoryScreen's topBar). */
@Composable
fun DiaryHistoryTopBar(colors: LevelColors) {
    Text(
        text = "Diary History",
        color = colors.textColor,
        style = TitleTextStyle,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp)
    )
}
