/*
 * This suspend callback shows a do-not-disturb access request dialog through the level context. It
 * does so only when the meditation details state asks for the auto do-not-disturb dialog and the
 * entry point is neither the excluded source nor the welcome banner.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import level.game.feature_mind.presentation.states.MeditationDetailsUiState
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelContext

class SeriesDndPromptEffect(
    private val source: String,
    private val bannerName: String,
    private val levelContext: LevelContext,
    private val uiStateState: MutableState<MeditationDetailsUiState>,
    private val meditationViewModel: MeditationViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // All three conditions must hold. For example, a visible dialog flag with source "DFAD"
        // shows nothing.
        val shouldShowDnd =
            uiStateState.value.isAutoDndDialogVisible && source != "DFAD" && bannerName != "Welcome Banner"

        if (shouldShowDnd) {

            // The request and its dismiss action are built fresh on each run and share the same
            // view model and level context.
            levelContext.showDialog(
                DndAccessRequest(
                    levelContext,
                    meditationViewModel,
                    context,
                    0
                ),
                true,
                MeditationDndDismissAction(2, meditationViewModel, levelContext)
            )
        }
    }
}
