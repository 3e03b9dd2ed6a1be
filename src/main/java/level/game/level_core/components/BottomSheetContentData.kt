/*
 * Holds a bottom sheet's content: one header and its sections, in list order.
 */
package level.game.level_core.components

data class BottomSheetContentData(
	val header: BottomSheetHeaderData,
	val sections: List<BottomSheetSection>,
)
