package level.game.level_core.components

/**
 * One item of a [BottomSheetSection]. No file reads its fields, so it holds none yet.
 */
class BottomSheetItemData
