package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.LevelBrand

/** The top edge of a prompt card: a thin brand-coloured strip across the card. */
@Composable
fun CardHeader() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(4.dp)
            .background(LevelBrand.primary)
    )
}
