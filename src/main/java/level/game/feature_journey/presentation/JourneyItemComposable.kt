/*
 * Factories for journey UI pieces: lambdas that render the prompt card and snackbar, plus a list
 * item holding the add button.
 */
package level.game.feature_journey.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.window.Popup
import kotlinx.coroutines.CoroutineScope
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.JourneyResponse

/**
 * Dismissing only sets promptVisible to false and leaves onConfirm uncalled.
 */
fun journeyPromptContent(
    typography: Typography,
    onConfirm: () -> Unit,
    promptVisible: MutableState<Boolean>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    JourneyPromptCard(
        typography,
        { onConfirm() },
        { promptVisible.value = false }
    )
}

/**
 * Each snackbar is drawn inside a Popup, so it renders in its own window above the screen instead
 * of within the host's layout.
 */
fun journeySnackbar(
    scope: CoroutineScope,
    state: JourneyState,
    snackbarHostState: SnackbarHostState
): @Composable (SnackbarData) -> Unit = { snackbarData ->
    Popup {
        JourneySnackbarContent(snackbarData, scope, state, snackbarHostState)
    }
}

fun LazyListScope.JourneyItemComposable(
    eventHelper: EventHelper?,
    journey: JourneyResponse?,
    onAdd: () -> Unit
) {
    item {
        // Clicks go through handleAddClick with the nullable helper and journey; the last argument
        // is passed as false.
        JourneyActionButton(
            "Add",
            { handleAddClick(eventHelper, journey, onAdd) },
            false
        )
    }
}
