package level.game.feature_body.presentation.components

/**
 * Kind of a [PickerElement]: a scrollable wheel of values or a fixed text label beside it.
 */
enum class ElementType {
    SCROLLABLE,
    STATIC_LABEL
}
