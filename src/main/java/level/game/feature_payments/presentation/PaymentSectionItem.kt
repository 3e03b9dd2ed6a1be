/*
 * Renders a list of navigation items as one rounded card, each row drawn by SettingsItem with a
 * thin divider between rows. Every row gets an action object built from the shared
 * navigationHandler and that row's item.
 */
package level.game.feature_payments.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import level.game.feature_settings.ui.NavigationItemTitleAction
import level.game.feature_settings.ui.SettingsItem
import level.game.level_core.domain.NavigationItem
import level.game.level_core.ui.LevelTheme

@Composable
fun LazyItemScope.PaymentSectionItem(
    items: List<NavigationItem>,
    spacing: Float,
    typography: Typography,
    navigationHandler: (NavigationItem) -> Unit,
    count: Int
) {
    // Padding comes before background in the modifier chain, so the card background is inset 20dp
    // on each side.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .background(
                color = LevelTheme.colors.cardBackground,
                shape = RoundedCornerShape(15.dp)
            )
    ) {
        items.forEach { element ->
            val itemEvent = remember(navigationHandler, element) { NavigationItemTitleAction(navigationHandler, element, 2) }
            SettingsItem(element, spacing, typography, itemEvent, count)
            // No divider after the last item.
            if (items.lastOrNull()?.title != element.title) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1.0F)
                        .height(0.5.dp)
                        .background(color = LevelTheme.colors.divider, shape = RectangleShape)
                )
            }
        }
    }
}
