/*
 * Delegates to LevelScaffold, passing its parameters through and always hiding the bottom bar. It
 * then wraps the content in a full-size Box shifted down by contentTopPadding.
 */
package level.game.level_core.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.LevelTheme

/**
 * LevelScaffold with its top bar (back arrow, title, actions): onBackClick or onBackIcon is the
 * back arrow's action; the content starts contentTopPadding below the bar.
 */
@Composable
fun LevelTopBarScaffold(
    backgroundColor: Color = LevelTheme.colors.background,
    title: @Composable () -> Unit = {},
    titleColor: Color = LevelTheme.colors.onBackground,
    topBarColor: Color = backgroundColor,
    iconColor: Color = titleColor,
    onBackClick: (() -> Unit)? = null,
    onBackIcon: (() -> Unit)? = onBackClick,
    actions: @Composable RowScope.() -> Unit = {},
    topBarElevation: Dp = 0.dp,
    isScrollable: Boolean = false,
    contentTopPadding: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    // onBackIcon, not onBackClick, reaches the scaffold. It defaults to onBackClick, so passing
    // only onBackClick works, and an explicit onBackIcon overrides it. iconColor tints the actions
    // and defaults to titleColor.
    LevelScaffold(
        title = title,
        onBack = onBackIcon,
        actions = actions,
        backgroundColor = backgroundColor,
        topBarColor = topBarColor,
        titleColor = titleColor,
        actionsColor = iconColor,
        topBarElevation = topBarElevation,
        isScrollable = isScrollable,
        showBottomBar = false
    ) {
        // The padding value the scaffold hands to this lambda is ignored; content gets only
        // contentTopPadding as an offset.
        Box(Modifier.fillMaxSize().padding(top = contentTopPadding)) {
            content()
        }
    }
}
