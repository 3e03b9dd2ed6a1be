/*
 * Builds a screen that stacks an optional 56 dp top bar over its content inside one Box, so the
 * content scrolls beneath the bar. The bar's colour is derived from listState, and the bottom
 * inset is applied only when showBottomBar is false.
 */
package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A screen whose top bar lies over its content: painted topBarColor while the list's first item
 * is in view, collapsedTopBarColor once it has scrolled away. The content fills the screen above
 * bottomPadding (and draws its own bottom bar space when showBottomBar is false).
 */
@Composable
fun CollapsingTopBarScaffold(
    showTopBar: Boolean,
    backgroundColor: Color,
    navigationIcon: @Composable () -> Unit,
    title: @Composable () -> Unit,
    topBarColor: Color,
    collapsedTopBarColor: Color,
    onNavigationClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    content: @Composable () -> Unit,
    listState: LazyListState,
    bottomPadding: Dp,
    showBottomBar: Boolean,
) {
    // derivedStateOf recomposes only when the boolean flips, not on every scroll offset; index 0
    // keeps topBarColor, and any index above 0 switches to collapsedTopBarColor.
    val isCollapsed by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    // Padding follows the background, so backgroundColor still fills the bottom padding area while
    // the content stops above it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .padding(bottom = if (showBottomBar) 0.dp else bottomPadding)
    ) {
        // The content is composed before the bar, so the bar draws on top of it; the content is
        // not pushed down, so any room under the bar comes from the content itself.
        content()
        if (showTopBar) {
            // statusBarsPadding sits before height, so the bar is the status bar inset plus 56 dp
            // tall and its colour reaches behind the status bar.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (isCollapsed) collapsedTopBarColor else topBarColor)
                    .statusBarsPadding()
                    .height(56.dp)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only this box is clickable, so the tap area is just the icon's own size.
                Box(modifier = Modifier.clickable { onNavigationClick() }) { navigationIcon() }
                Spacer(modifier = Modifier.width(16.dp))
                // weight(1f) gives the title all the space left after the icon, spacer and
                // actions, pushing the actions to the end.
                Box(modifier = Modifier.weight(1f)) { title() }
                actions()
            }
        }
    }
}
