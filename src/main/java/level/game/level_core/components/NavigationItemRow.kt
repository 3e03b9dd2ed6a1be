package level.game.level_core.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.level_core.domain.NavigationItem
import level.game.level_core.ui.LevelTheme

/** One row of the profile's navigation list: the item's icon and title; a tap hands the item back. */
@Composable
fun NavigationItemRow(
    navigationItem: NavigationItem,
    horizontalPadding: Dp = 20.dp,
    typography: Typography,
    navigateToOption: (NavigationItem) -> Unit,
) {
    val colors = LevelTheme.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { navigateToOption(navigationItem) }
            .padding(horizontal = horizontalPadding, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(navigationItem.iconId),
            contentDescription = navigationItem.title,
            tint = colors.textPrimary,
            modifier = Modifier.size(22.dp)
        )
        Text(text = navigationItem.title, color = colors.textPrimary, style = typography.bodyLarge)
    }
}

/**
 * The navigation row in its drawer form (the shape NavigationItemComposable restarts): the drawer passes its selected
 * index first and opens options by their title. The row is drawn as NavigationItemRow above; no file shows the index
 * changing the row, so it is not drawn.
 */
@Composable
@JvmName("NavigationItemRow") // Java restart blocks call it by this name
fun NavigationItemRow(
    selectedIndex: Int,
    navigationItem: NavigationItem,
    horizontalPadding: Dp,
    typography: Typography,
    navigateToOption: (String) -> Unit,
) = NavigationItemRow(navigationItem, horizontalPadding, typography) { item -> navigateToOption(item.title) }
