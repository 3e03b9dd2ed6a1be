/*
 * Adapts a list-only call to LevelScaffold. Several parameters come in pairs with two names:
 * topBar and headerTitle, topBarColor and headerBackgroundColor, contentColor and
 * headerTitleColor. Each pair chains its defaults, so a caller may set either name and the later,
 * more specific one wins. One LazyListState is shared by the scaffold and the LazyColumn, so both
 * see the same scroll position.
 */
package level.game.level_core.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.LevelTheme

/**
 * LevelScaffold whose body is one LazyColumn: [content] adds its items, and gets the scaffold's
 * inner padding. [topBar] / [headerTitle] is the bar's title; the back arrow shows while
 * [showBackButton] and [onBack] is given.
 */
@Composable
fun LevelLazyScaffold(
    modifier: Modifier = Modifier,
    backgroundColor: Color = LevelTheme.colors.background,
    topBar: @Composable () -> Unit = {},
    headerTitle: @Composable () -> Unit = topBar,
    contentColor: Color = LevelTheme.colors.onSurface,
    headerTitleColor: Color = contentColor,
    topBarColor: Color = backgroundColor,
    headerBackgroundColor: Color = topBarColor,
    onBack: (() -> Unit)? = null,
    showBackButton: Boolean = true,
    actions: @Composable RowScope.() -> Unit = {},
    listState: LazyListState = rememberLazyListState(),
    horizontalPadding: Dp = 0.dp,
    content: LazyListScope.(PaddingValues) -> Unit,
) {
    // With showBackButton false, null is passed even when onBack is given; that is how the arrow
    // is hidden.
    LevelScaffold(
        modifier = modifier,
        title = headerTitle,
        onBack = if (showBackButton) onBack else null,
        actions = actions,
        backgroundColor = backgroundColor,
        topBarColor = headerBackgroundColor,
        contentColor = contentColor,
        titleColor = headerTitleColor,
        listState = listState,
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = horizontalPadding),
            state = listState,
            contentPadding = padding,
        ) {
            // The scaffold's padding is used twice: as the list's contentPadding, so it scrolls
            // with the items, and as content's argument, for items that must place themselves by
            // it.
            content(padding)
        }
    }
}
