/*
 * Groups bottom sheet items under a title, which may be null.
 */
package level.game.level_core.components

data class BottomSheetSection(
	val title: String?,
	val items: List<BottomSheetItemData>,
)
