/*
 * Forwards one mantra bead's options to the shared beadOptions component. It wraps this screen's
 * callbacks in remembered lambdas, and the delete lambda first records which bead's options are
 * open, then runs the deletion.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import level.game.feature_mantra_meditation.domain.MantraData
import level.game.level_core.components.beadOptions
import level.game.level_core.data.EventHelper

@Composable
fun AnimatedVisibilityScope.MantraAnimatedContent(selectedMantra: MantraData?, index: Int, beadSize: Int, screenType: Int, selectedResource: (MantraData) -> Unit, selectedToEditIndex: Int, onMantraSelected: (MantraData) -> Unit, deleteMantra: () -> Unit, editMantra: () -> Unit, eventHelper: EventHelper, shareMantra: (MantraData) -> Unit, beadOptionsExpanded: MutableIntState) {
    // isPaid falls back to 0 when no mantra is selected or the mantra has no data. The delete
    // lambda is rebuilt only when index or deleteMantra changes.
    beadOptions(index = index,
        beadSize = beadSize,
        screenType = screenType,
        isPaid = selectedMantra?.data?.isPaid ?: 0,
        selectedResource = selectedResource,
        selectedToEditIndex = selectedToEditIndex,
        onMantraSelected = onMantraSelected,
        onDeleteClicked = remember(index, deleteMantra) { { beadOptionsExpanded.intValue = index; deleteMantra() } },
        onEditClicked = remember(editMantra, eventHelper) { { editMantra();eventHelper } },
        onShareClick = remember(shareMantra) { { mantra: MantraData -> shareMantra(mantra) } })
}
