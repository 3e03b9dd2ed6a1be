/*
 * Places a tooltip popup next to its anchor. It tries candidate x positions in an order that
 * depends on layout direction and keeps the first one that lies fully inside the window. It then
 * puts the popup above or below the anchor depending on the anchor's vertical position. The
 * spacing is converted from dp to pixels with the stored density on every call.
 */
package level.game.level_core.components

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

// Prefers a centered x, then start- or end-aligned; shows the tooltip above the anchor
// when the anchor sits in the bottom tenth of the window, below it otherwise.
data class TooltipPositionProvider(val density: Density) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val tooltipSpacing = with(density) { TooltipDefaults.TooltipSpacing.roundToPx() }

        val anchorCenterX = anchorBounds.left + (anchorBounds.width / 2)
        val centeredX = anchorCenterX - (popupContentSize.width / 2)
        val alignStartX = anchorBounds.left
        val alignEndX = anchorBounds.right - popupContentSize.width

        // The fourth candidate pins the popup to the left window edge when the anchor starts
        // off-screen to the left, and to the right edge otherwise; the RTL list mirrors this with
        // the right edge.
        val offsetOptions = if (layoutDirection == LayoutDirection.Ltr) {
            listOf(
                centeredX,
                alignStartX,
                alignEndX,
                if (anchorBounds.left < 0) 0 else windowSize.width - popupContentSize.width
            )
        } else {
            listOf(
                centeredX,
                alignEndX,
                alignStartX,
                if (anchorBounds.right > windowSize.width) windowSize.width - popupContentSize.width else 0
            )
        }
        // When no candidate fits, for example a popup wider than the window, end alignment is used
        // even though it overflows.
        val chosenX = offsetOptions.firstOrNull { candidate ->
            candidate >= 0 && (candidate + popupContentSize.width) <= windowSize.width
        } ?: alignEndX

        // For example, in a 2000 px window an anchor whose bottom is at 1800 px or lower meets the
        // threshold, so the popup's bottom sits spacing pixels above the anchor's top.
        val thresholdY = anchorBounds.bottom >= windowSize.height * 0.9f
        val chosenY = if (thresholdY) {
            anchorBounds.top - popupContentSize.height - tooltipSpacing
        } else {
            anchorBounds.bottom + tooltipSpacing
        }

        return IntOffset(chosenX, chosenY)
    }
}
