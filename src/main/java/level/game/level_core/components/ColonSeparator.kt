package level.game.level_core.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** The vertical gap the sleep and search screens put between stacked items. */
@Composable
fun ColonSeparator() = HeightSpacer(10.dp)
