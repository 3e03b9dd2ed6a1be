/*
 * Lays out a full-size colored box that holds an optional header, a lazy list and an optional
 * overlay pinned to the bottom center. The padding argument is not applied to any modifier. It
 * only reaches the list builder as the argument of itemContent.
 */
package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The caller's modifier goes to the LazyColumn, not the outer Box. It comes before the fill, the
 * navigation-bar insets added only when useStatusInsets is true, and the bottomSpacer gap read as
 * dp, e.g. 80f leaves 80.dp.
 */
@Composable
internal fun PaddedScaffoldLambda(
    padding: PaddingValues,
    backgroundColor: Color,
    header: @Composable (() -> Unit)?,
    modifier: Modifier,
    useStatusInsets: Boolean,
    bottomSpacer: Float,
    listState: LazyListState,
    contentPadding: PaddingValues,
    itemContent: LazyListScope.(PaddingValues) -> Unit,
    overlayContent: @Composable ((Modifier) -> Unit)?
) {
    // Box stacks its children in composition order, so the full-size list draws over the header
    // and the overlay draws over both.
    Box(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
        // Header (non-scrollable)
        if (header != null) {
            header()
        }

        // Scrollable Lazy List
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .then(if (useStatusInsets) Modifier.navigationBarsPadding() else Modifier)
                .padding(bottom = bottomSpacer.dp),
            state = listState,
            contentPadding = contentPadding,
            content = { itemContent(padding) }
        )

        // Optional overlay, given a modifier that aligns it inside the box
        if (overlayContent != null) {
            // The overlay must apply the given modifier for the BottomCenter alignment to take
            // effect.
            overlayContent(Modifier.align(Alignment.BottomCenter))
        }
    }
}
