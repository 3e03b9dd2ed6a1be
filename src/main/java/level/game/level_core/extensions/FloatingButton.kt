package level.game.level_core.extensions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.LevelTheme

/**
 * The round "add" action at the bottom end of a screen: the icon-only form of the create-playlist
 * pill, placed the same way (above the navigation bar, 30 + extraPadding dp from the bottom).
 */
@Composable
fun BoxScope.FloatingButton(extraPadding: Float, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .align(Alignment.BottomEnd)
            .navigationBarsPadding()
            .padding(end = 20.dp, bottom = (30 + extraPadding).dp)
            .size(50.dp)
            .background(LevelTheme.colors.primary, CircleShape)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(level.game.level_resources.R.drawable.add),
            contentDescription = "Add",
            modifier = Modifier.size(18.dp),
            tint = LevelTheme.colors.background
        )
    }
}
