/*
 * Places a popup beside an anchor rectangle given in window coordinates and ignores the target
 * bounds that Compose passes in. Vertically it prefers above the anchor, then below, and otherwise
 * takes the roomier side, clamped by the margin. Horizontally it centres the popup on the anchor
 * and clamps it inside the window margins.
 */
package level.game.feature_media_player.audio.presentation

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class ChipAnchoredPositionProvider(
    val anchorBounds: IntRect?,
    val gapPx: Int,
    val marginPx: Int
) : PopupPositionProvider {
    override fun calculatePosition(
        targetBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        if (anchorBounds == null) {
            // With no anchor, the popup is pushed fully off the top-left corner by its own width
            // and height.
            return IntOffset(-popupContentSize.width, -popupContentSize.height)
        }
        val popupHeight = popupContentSize.height
        val popupWidth = popupContentSize.width
        val windowHeight = windowSize.height
        val spaceBelow = windowHeight - anchorBounds.bottom
        val requiredSpace = popupHeight + gapPx
        // Prefer above the anchor, then below; otherwise use the larger side and keep it within the margin
        var y: Int
        if (anchorBounds.top >= requiredSpace) {
            y = anchorBounds.top - popupHeight - gapPx
        } else if (spaceBelow >= requiredSpace) {
            y = anchorBounds.bottom + gapPx
        } else if (anchorBounds.top >= spaceBelow) {
            y = (anchorBounds.top - popupHeight - gapPx).coerceAtLeast(marginPx)
        } else {
            // Example: window height 800, anchor top 300 and bottom 340, popup 500, gap 8, margin
            // 16. Above needs 508 but has 300. Below has 460. Since 300 < 460 the popup goes
            // below, and y = min(348, 284) = 284.
            y = (anchorBounds.bottom + gapPx).coerceAtMost(windowHeight - popupHeight - marginPx)
        }
        val anchorCenter = (anchorBounds.left + anchorBounds.right) / 2
        var x = anchorCenter - popupWidth / 2
        val windowWidth = windowSize.width
        // The upper bound is raised to marginPx when the popup is wider than the window minus both
        // margins. This keeps the range for coerceIn from being empty, and x then stays at the
        // left margin.
        x = x.coerceIn(marginPx, (windowWidth - popupWidth - marginPx).coerceAtLeast(marginPx))
        return IntOffset(x, y)
    }
}
