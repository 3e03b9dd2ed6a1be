/*
 * Shows the selected journey day in a full-height modal bottom sheet over the background. It
 * passes the day's first activity, animated title and subtitle opacities and the caller's shared
 * states down to JourneyDaySheet. Dismissing the sheet clears any snackbar and reports a closed
 * description card through onEvent.
 */
package level.game.feature_journey.presentation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Density
import level.game.feature_journey.events.JourneyEvent
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.JourneyResponse
import level.game.level_core.ui.BackgroundColor
import level.game.level_core.ui.ScrimColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JourneySheetContent(
    state: JourneyState,
    eventHelper: EventHelper?,
    journey: JourneyResponse?,
    onEvent: (JourneyEvent) -> Unit,
    snackbarHostState: SnackbarHostState,
    onActivityChange: (Any?, Any?, Any?) -> Unit,
    density: Density,
    offsetState: MutableFloatState,
    toggleState: MutableState<Boolean>,
    levelContext: LevelContext,
    paddingValues: PaddingValues
) {
    val currentDesc = state.descDay
    // Only the day's first activity is used; with no selected day or no activities it is null.
    val activity = currentDesc
        ?.activities
        ?.firstOrNull()
    val completed = activity?.completed == true
    // Keyed on Unit, so the open is logged once when this enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        logJourneyScreenOpened(eventHelper, journey)
    }
    // Falls back to day 0 when no day is selected.
    val day = currentDesc?.day ?: 0
    // Skipping the partial stop means the sheet moves only between fully expanded and hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // A completed day dims the title to 0.5 and shows the subtitle at full opacity; otherwise it
    // is the reverse, animating on change.
    val titleAlpha = animateFloatAsState(if (completed) 0.5f else 1f)
    val subtitleAlpha = animateFloatAsState(if (completed) 1f else 0.5f)
    Box(
        modifier = Modifier
            .background(BackgroundColor, RectangleShape)
    ) {
        ModalBottomSheet(
            onDismissRequest = {
                snackbarHostState.currentSnackbarData?.dismiss()
                onEvent(JourneyEvent.DescriptionCard(false, null, false))
            },
            sheetState = sheetState,
            containerColor = Color.White,
            scrimColor = ScrimColor.copy(alpha = 0.6f),
            dragHandle = { Unit }
        ) {
            // The alphas are passed as State objects, so their animated values are read inside
            // JourneyDaySheet.
            JourneyDaySheet(
                onEvent,
                snackbarHostState,
                journey,
                state,
                activity,
                eventHelper,
                onActivityChange,
                day,
                density,
                offsetState,
                toggleState,
                titleAlpha,
                levelContext,
                subtitleAlpha
            )
        }
    }
}
