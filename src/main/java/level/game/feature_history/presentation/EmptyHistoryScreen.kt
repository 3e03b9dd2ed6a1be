/*
 * Renders a full-screen empty state on the theme background. It shows a centred message above a
 * 300dp illustration, with both strings and images taken from app resources.
 */
package level.game.feature_history.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import level.game.R
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyLarge

@Composable
fun EmptyHistoryContent(typography: Typography) {
    // spacedBy puts a fixed 40dp gap between the text and the image. Children are only centred
    // horizontally, so the pair stacks from the top of the screen.
    Column(
        modifier = Modifier
            .background(LevelTheme.colors.background)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The explicit fontSize of 20sp overrides the size carried by the bodyLarge style.
        // fillMaxWidth with TextAlign.Center keeps wrapped lines centred.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.empty_history_message),
            color = LevelTheme.colors.primaryText,
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            style = bodyLarge
        )
        Image(
            painter = painterResource(id = R.drawable.ic_astronaut1),
            contentDescription = "",
            modifier = Modifier.size(300.dp)
        )

    }
}
