package level.game.level_core.components

/**
 * The header of a [BottomSheetContentData]. No file reads its fields, so it holds none yet.
 */
class BottomSheetHeaderData
