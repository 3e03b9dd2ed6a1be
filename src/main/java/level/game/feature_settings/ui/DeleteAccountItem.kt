/*
 * Renders one rounded card, inset 20dp from the sides, holding a single Delete Account settings
 * row. The class is a function of LazyItemScope, Composer and change flags, so it can serve as
 * lazy-list item content. Its constructor values pass straight into SettingsItem, and
 * animationSpec becomes the row's click handler.
 */
package level.game.feature_settings.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.game.R
import level.game.level_core.domain.NavigationItem
import level.game.level_core.ui.LevelTheme

internal class DeleteAccountItem(
    private val itemSpacing: Float,
    private val typography: Typography,
    private val animationSpec: () -> Unit,
    private val mode: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Builds the composable body and runs it with the caller's composer and changed flags, so the
     * card is composed within the current composition.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val body: @Composable LazyItemScope.() -> Unit = {
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .background(
                        color = LevelTheme.current.cardBackground,
                        shape = RoundedCornerShape(15.dp)
                    )
            ) {
                // The title and icon are fixed here. Only size, typography, click and progress
                // come from the constructor.
                val destructiveItem = NavigationItem("Delete Account", R.drawable.delete_account_icon)
                // onClick is remembered with animationSpec as the key, so the same wrapper lambda
                // survives recompositions until a different callback instance is passed in.
                SettingsItem(
                    item = destructiveItem,
                    size = itemSpacing,
                    typography = typography,
                    onClick = remember(animationSpec) { { animationSpec() } },
                    progress = mode
                )
            }
        }
        (body as ComposableLambda).invoke(scope, composer, changed)
    }
}
