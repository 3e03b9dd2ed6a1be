/*
 * Builds a full screen on top of LevelScaffold: the scaffold draws the header and passes its inner
 * padding into a Box, which holds a LazyColumn filled by the caller's content lambda. While
 * loading, a spinner is stacked on top of the list.
 */
package level.game.level_core.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.LevelTheme

/**
 * A screen with a header bar (title, back arrow when showBackButton) over a lazy list built by
 * content; the list starts topPaddingValue below the bar. isLoading shows a spinner over it.
 */
@Composable
fun LevelScreenLayout(
    modifier: Modifier = Modifier,
    backgroundColor: Color = LevelTheme.colors.background,
    title: @Composable () -> Unit = {},
    titleColor: Color = LevelTheme.colors.onBackground,
    headerBackgroundColor: Color = backgroundColor,
    onBackButtonClicked: () -> Unit = {},
    content: LazyListScope.(PaddingValues) -> Unit,
    lazyListState: LazyListState = rememberLazyListState(),
    topPaddingValue: Dp = 0.dp,
    isLoading: Boolean = false,
    showBackButton: Boolean = true
) {
    // onBack is null when showBackButton is false, so onBackButtonClicked is dropped rather than
    // wired up. showBottomBar is fixed to false, so this layout never shows a bottom bar.
    LevelScaffold(
        modifier = modifier,
        title = title,
        onBack = if (showBackButton) onBackButtonClicked else null,
        backgroundColor = backgroundColor,
        topBarColor = headerBackgroundColor,
        titleColor = titleColor,
        showBottomBar = false
    ) { padding ->
        Box(Modifier.fillMaxSize()) {
            // The scaffold's padding is not applied to the LazyColumn itself; only topPaddingValue
            // offsets it, so the list fills the rest of the Box.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(top = topPaddingValue),
                state = lazyListState
            ) {
                // content receives the scaffold's padding and must apply it itself, for example to
                // its first item; nothing else here consumes it.
                content(padding)
            }
            // The spinner is drawn after the LazyColumn in the same Box, so it sits above the
            // list, which stays laid out underneath rather than being replaced.
            if (isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}
