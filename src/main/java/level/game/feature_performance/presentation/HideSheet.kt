/*
 * Suspends until the given bottom sheet's hide animation completes.
 */
package level.game.feature_performance.presentation

import androidx.compose.material3.SheetState

private suspend fun hideSheet(sheetState: SheetState) {
    sheetState.hide()
}
