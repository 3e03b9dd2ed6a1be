package level.game.level_core.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A LevelScaffold whose body is one lazy list: topBar is drawn in the bar (with the back arrow
 * calling onBack), content adds the list's items and gets the scaffold padding and the list state,
 * and showLoader puts the full-screen loader in place of the list.
 */
@Composable
fun LevelListScreen(
    showLoader: Boolean,
    backgroundColor: Color,
    topBar: @Composable () -> Unit,
    topBarColor: Color,
    statusBarColor: Color,
    onBack: () -> Unit,
    content: LazyListScope.(PaddingValues, LazyListState) -> Unit,
    lazyListState: LazyListState,
    horizontalPadding: Dp = 0.dp,
) {
    LevelScaffold(
        title = topBar,
        onBackClick = onBack,
        backgroundColor = backgroundColor,
        topBarColor = topBarColor,
        statusBarColor = statusBarColor,
    ) { padding ->
        if (showLoader) {
            FullScreenLoader()
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = horizontalPadding),
                state = lazyListState,
            ) {
                content(padding, lazyListState)
            }
        }
    }
}
