package level.game.level_core.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A list under a header that fills in once the first item (the caller's header spacer) has
 * scrolled away; [onSnackbarShow] reports that collapsed state each time it changes. The title
 * starts [marginFromStart] in, the bar takes [progressColor] when collapsed, and [snackbarHost]
 * sits at the bottom.
 */
@Composable
fun CollapsingHeaderScreen(
    backgroundColor: Color,
    title: @Composable () -> Unit,
    headerColor: Color,
    progressColor: Color,
    onBack: () -> Unit,
    mainContent: LazyListScope.() -> Unit,
    lazyListState: LazyListState,
    marginFromStart: Dp,
    snackbarHost: @Composable () -> Unit,
    showBackButton: Boolean,
    onSnackbarShow: (Boolean) -> Unit,
) {
    val collapsed by remember(lazyListState) { derivedStateOf { lazyListState.firstVisibleItemIndex > 0 } }
    LaunchedEffect(collapsed) { onSnackbarShow(collapsed) }
    Box(Modifier.fillMaxSize()) {
        LevelLazyScaffold(
            backgroundColor = backgroundColor,
            headerTitle = { Box(Modifier.padding(start = marginFromStart)) { title() } },
            headerTitleColor = headerColor,
            headerBackgroundColor = if (collapsed) progressColor else Color.Transparent,
            onBack = onBack,
            showBackButton = showBackButton,
            listState = lazyListState,
            content = { mainContent() },
        )
        Box(Modifier.align(Alignment.BottomCenter)) { snackbarHost() }
    }
}
