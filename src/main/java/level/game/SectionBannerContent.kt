package level.game

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The expanded part of the floating section banner (fixed content: it captures nothing). Its content
 * exists nowhere in the tree; it shows nothing until it is written.
 */
val expandedBannerContent: @Composable AnimatedVisibilityScope.() -> Unit = {}

/** The gap between the expanded part and the banner's icon. */
val expandedBannerSpacer: @Composable AnimatedVisibilityScope.() -> Unit = { Spacer(Modifier.width(10.dp)) }
