/*
 * Suspends until the given sheet state finishes hiding its sheet.
 */
package level.game.feature_profile.presentation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun hideSheet(savedXpSheetState: SheetState,) {
    savedXpSheetState.hide()
}
