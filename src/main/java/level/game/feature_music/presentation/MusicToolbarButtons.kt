/*
 * Two toolbar icon buttons, each of which hands its tap to the caller's onClick and draws a 22 dp
 * icon tinted with the theme's onBackground colour. The favourites button also composes a
 * caller-supplied badge over its icon.
 */
package level.game.feature_music.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.R

/** Toolbar button opening the favourites; [badge] is drawn over the icon. */
@Composable
fun FavoriteButton(onClick: () -> Unit, badge: @Composable () -> Unit) {
    IconButton(onClick = onClick) {
        // A Box stacks its children, so anything the badge draws overlaps the icon instead of
        // being placed beside it.
        Box {
            Icon(
                painter = painterResource(id = R.drawable.ic_favourites),
                contentDescription = "Favourites",
                tint = LevelTheme.colors.onBackground,
                modifier = Modifier.size(22.dp)
            )
            // The badge is composed after the Icon, so it paints on top of it. With no alignment
            // of its own, it sits at the Box's top-start corner.
            badge()
        }
    }
}

/** Toolbar button opening the downloads. */
@Composable
fun DownloadButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(
            painter = painterResource(id = R.drawable.ic_download),
            contentDescription = "Downloads",
            tint = LevelTheme.colors.onBackground,
            modifier = Modifier.size(22.dp)
        )
    }
}
