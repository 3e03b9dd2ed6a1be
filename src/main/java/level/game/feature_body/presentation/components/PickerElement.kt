/*
 * Describes one picker element: its type, an optional scroll configuration or static label, and a
 * width. Equality, hashing and text form all cover these four fields.
 */
package level.game.feature_body.presentation.components

import androidx.compose.ui.unit.Dp

class PickerElement(
    val type: ElementType,
    val scrollableConfig: ScrollableConfig? = null,
    val staticLabel: String? = null,
    val width: Dp
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickerElement) return false
        return type == other.type && scrollableConfig == other.scrollableConfig &&
                staticLabel == other.staticLabel && width == other.width
    }

    /**
     * Combines the fields with multiplier 31 and treats null fields as 0, matching equals.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (scrollableConfig?.hashCode() ?: 0)
        result = 31 * result + (staticLabel?.hashCode() ?: 0)
        result = 31 * result + width.hashCode()
        return result
    }

    override fun toString(): String {
        return "PickerElement(type=$type, scrollableConfig=$scrollableConfig, " +
                "staticLabel=$staticLabel, width=$width)"
    }
}
