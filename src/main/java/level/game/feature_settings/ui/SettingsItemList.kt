/*
 * Renders a list of settings rows as one rounded card inside a lazy list, with thin dividers
 * between ordinary rows. A row titled "Update the App" is drawn only when showUpdate is true or
 * updateCount is positive. When that row is both present and shown, the whole card also gets
 * navigation-bar padding. Each row's click calls animationSpec with that row's NavigationItem.
 */
package level.game.feature_settings.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import level.game.level_core.domain.NavigationItem
import level.game.level_core.ui.LevelTheme

/**
 * items are walked in order, and rows are matched by title string. Two items that share a title
 * are therefore treated alike by both the update check and the divider check.
 */
internal class SettingsItemList(
    val items: List<NavigationItem>,
    val showUpdate: Boolean,
    val updateCount: Int,
    val itemHeight: Float,
    val typography: Typography,
    private val animationSpec: (NavigationItem) -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val body: @Composable LazyItemScope.() -> Unit = {
            val outerModifier = Modifier.padding(horizontal = 20.dp)
            val navBarPadding = if (items.any { it.title == "Update the App" } && (showUpdate || updateCount > 0)) {
                // Example: if items include the update row and updateCount is 2, the card is
                // lifted by the navigation-bar inset. If showUpdate is false and updateCount is 0,
                // the update row is hidden and no inset is applied.
                Modifier.navigationBarsPadding()
            } else {
                Modifier
            }
            Column(
                modifier = outerModifier
                    .then(navBarPadding)
                    .background(
                        color = LevelTheme.current.cardBackground,
                        shape = RoundedCornerShape(15.dp)
                    )
            ) {
                items.forEach { item ->
                    if (item.title == "Update the App") {
                        if (showUpdate || updateCount > 0) {
                            // The update row never draws a divider. Like every other row, it receives
                            // updateCount as progress.
                            SettingsItem(
                                item = item,
                                size = itemHeight,
                                typography = typography,
                                onClick = remember(animationSpec, item) { { animationSpec(item) } },
                                progress = updateCount
                            )
                        }
                    } else {
                        SettingsItem(
                            item = item,
                            size = itemHeight,
                            typography = typography,
                            onClick = remember(animationSpec, item) { { animationSpec(item) } },
                            progress = updateCount
                        )

                        // A divider is skipped when this row's title equals the last item's title,
                        // not when the index is last. With titles [A, B, A], neither A gets a
                        // divider. If the last item is a hidden update row, the visible row before
                        // it still draws a trailing divider.
                        if (items.lastOrNull()?.title != item.title){
                            // A half-dp, full-width line in the theme's divider color separates
                            // this row from the next.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth(1f)
                                    .height(0.5.dp)
                                    .background(
                                        color = LevelTheme.current.divider,
                                        shape = RectangleShape
                                    )
                            )
                        }
                    }
                }
            }
        }
        (body as ComposableLambda).invoke(scope, composer, changed)
    }
}
