package level.game.level_core.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import level.game.level_core.ui.LevelBrand

/** A spinner centred in the space it is given, shown while a screen's data loads. */
@Composable
fun LevelLoadingIndicator() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = LevelBrand.brandColor)
    }
}
