/*
 * Calls onShow with the sheet only when the sheet exists and has not been seen.
 */
package unnamed

import level.game.level_core.data.YearEndBottomSheet

suspend fun festivalSheetShow(sheet: YearEndBottomSheet?, onShow: (YearEndBottomSheet) -> Unit) {
    if (sheet != null && !sheet.isSeen) {
        onShow(sheet)
    }
}
