package level.game.level_core.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

/** Keeps the screen from being captured or recorded while this composable is shown. */
@Composable
fun SecureVideoFromBeingRecorded() {
    val context = LocalContext.current
    DisposableEffect(Unit) { secureVideoEffect(context, this) }
}
