package level.game.level_core.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyMedium

/** A list's load error in place of the list: the message, centred, and a Retry button under it. */
@Composable
fun ErrorComposable(error: String, onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = error, style = bodyMedium, color = LevelTheme.colors.textPrimary, textAlign = TextAlign.Center)
        LargeSpacer()
        PillButton(text = "Retry", onClick = onRetry)
    }
}
