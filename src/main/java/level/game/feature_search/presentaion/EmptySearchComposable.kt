/*
 * Compose screen shown when search has nothing to display. It stacks a message, a large
 * illustration and a second message in a centred column over the theme background. All text and
 * colours come from string resources and LevelTheme, so copy and styling change without touching
 * this function.
 */
package level.game.feature_search.presentaion

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import level.game.feature_search.R
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodySmall

/**
 * The caller's modifier comes first, and the background and full size are chained after it.
 */
@Composable
fun EmptySearchComposable(
    typography: Typography,
    modifier: Modifier,

    ) {
    // The column fills the space and spaces its three children 20 dp apart, each centred
    // horizontally.
    Column(
        modifier = modifier
            .background(LevelTheme.colors.backgroundColor)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        // This heading uses the theme text colour, so it stays readable on the theme background.
        Text(
            text = stringResource(id = R.string.search_people_history),
            color = LevelTheme.colors.textColor,
            style = bodySmall
        )
        // The picture is fixed at 300 dp square and does not scale with the screen.
        Image(
            modifier = Modifier.size(300.dp),
            painter = painterResource(id = R.drawable.top_people),
            contentDescription = ""
        )

        // This second message uses the same colour and bodySmall style as the first, so both texts
        // match.
        Text(
            text = stringResource(id = R.string.your_search_history_not_available),
            color = LevelTheme.colors.textColor,
            style = bodySmall,

            )
    }


}
