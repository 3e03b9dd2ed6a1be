/*
 * LazyList item builders for the end of a journey list: an optional fixed-height bottom spacer and
 * a surface-coloured footer whose invite hint hides once the invite section is expanded.
 */
package level.game.feature_journey.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyMedium

/**
 * The item is added even when shouldShow is false, just with empty content, so the list's item
 * count stays the same either way.
 */
fun LazyListScope.bottomSpacerItem(
    shouldShow: Boolean
) {
    item {
        if (shouldShow) {
            Spacer(Modifier.height(150.dp))
        }
    }
}

fun LazyListScope.inviteFooterItem(
    inviteExpanded: Boolean
) {
    item {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = LevelTheme.colors.surface,
                    shape = RectangleShape
                )
                .padding(20.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The hint shows only while the invite is collapsed; the spacer below keeps the
                // footer from being empty when it is expanded.
                if (!inviteExpanded) {
                    Text(
                        text = "Invite more friends to earn more days!",
                        color = LevelTheme.colors.onSurface,
                        style = bodyMedium
                    )
                }
                // Navigation-bar padding comes before the 20dp height, so the spacer's total
                // height is the system inset plus 20dp.
                Spacer(Modifier.navigationBarsPadding().height(20.dp))
            }
        }
    }
}
