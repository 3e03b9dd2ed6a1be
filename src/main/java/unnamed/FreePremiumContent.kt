package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.AccentColor
import level.game.ui.freePremiumContent
import level.game.ui.freePremiumContentSecond

/**
 * The list of the churned-premium page (FreePremiumScreen): room for the header, the welcome-back texts, one row per
 * benefit and the "What you get" picture. The trial length is the fixed text of the welcome item, so [count] shows
 * nowhere here.
 */
@Suppress("UNUSED_PARAMETER")
fun FreePremiumContent(
    headerHeight: Dp,
    typography: Typography,
    count: Int,
    benefits: List<String>,
): LazyListScope.() -> Unit = {
    // The confetti is drawn over this space (FreePremiumScreen places it at headerHeight - 20.dp).
    item { Spacer(Modifier.height(headerHeight)) }
    item { freePremiumContent.invoke(this, currentComposer, 0) }
    items(benefits) { benefit ->
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Filled.Check, contentDescription = null, tint = AccentColor)
            Text(benefit, color = Color.White, style = typography.bodyMedium)
        }
    }
    item { freePremiumContentSecond.invoke(this, currentComposer, 0) }
}
