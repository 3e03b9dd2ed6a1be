/*
 * Supplies the composable content of a diary navigation destination, with the screen chosen by
 * screenIndex. Each invocation resolves a DiaryViewModel, preferring one scoped to the parent
 * graph's back stack entry so that destinations under that graph share one instance, and otherwise
 * using the local ViewModelStoreOwner. It then collects the view model's state and renders the
 * add-category sheet for 0, the diary display screen for 1 and the sync progress screen for any
 * other value. Back and other navigation callbacks are built as DiaryNavigationActions with a
 * per-button number and remembered against the NavHostController.
 */
package level.game.feature_diary.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import level.game.feature_diary.events.DiaryEvents
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.getSafeBackStackEntry
import level.game.level_core.extensions.safeNavigate

class DiaryNavigationContent(
    val navController: NavHostController,
    val screenIndex: Int,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * Throws instead of yielding null when no owner is provided, so each fallback hiltViewModel
     * call below needs a composition that supplies one.
     */
    val currentStoreOwner: ViewModelStoreOwner
        @Composable get() {
            return LocalViewModelStoreOwner.current
                ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The view model is shared through the parent graph's back stack entry when there is one.
        val sharedViewModel = entry.destination.parent?.route?.let { route ->
            val remembered = remember(entry) {
                // Remembered per entry, so the parent entry lookup runs once for each destination
                // entry rather than on every recomposition; a null result falls back to the local
                // owner.
                navController.getSafeBackStackEntry(route)
            }
            remembered?.let { backStackEntry ->
                hiltViewModel<DiaryViewModel>(backStackEntry)
            } ?: hiltViewModel<DiaryViewModel>(currentStoreOwner)
        }

        // sharedViewModel is null here only when the destination has no parent or the parent has
        // no route.
        val safeViewModel: DiaryViewModel =
            sharedViewModel ?: hiltViewModel<DiaryViewModel>(currentStoreOwner)
        // collectAsState recomposes this content whenever the view model's state changes.
        val state by safeViewModel.state.collectAsState()

        when (screenIndex) {
            0 -> {
                // Remembered per controller so the sheet receives the same lambda across
                // recompositions; navigation itself goes through safeNavigate.
                val action: (Screens) -> Unit = remember(navController) {
                    { screen -> navController.safeNavigate(screen) }
                }
                DiaryAddCategorySheet(
                    onNavigate = action,
                    state = state,
                    onEvent = safeViewModel::onEvent,
                    onBack = remember(navController) {
                        { DiaryNavigationActions(navController, 0).invoke() }
                    },
                )
            }

            1 -> {
                DiaryDisplayScreen(
                    onBack = remember(navController) {
                        { DiaryNavigationActions(navController, 7).invoke() }
                    },
                    // The edit icon selects the shown entry and opens it in the edit screen (kind 8).
                    onRefresh = remember(navController, safeViewModel) {
                        {
                            // state is a delegated local, so this remembered lambda reads the
                            // current value at tap time; with no detail data loaded, the tap does
                            // nothing.
                            state.diaryDetailData?.let { diary ->
                                DiaryEditClickAction(safeViewModel.eventHelper, safeViewModel::onEvent, diary, { _, _ ->
                                    DiaryNavigationActions(navController, 8).invoke()
                                }, 0).invoke()
                            }
                        }
                    },
                    state = state,
                    onEvent = safeViewModel::onEvent,
                )
            }

            else -> {
                // Any screenIndex other than 0 or 1 lands here.
                SyncProgressScreen(
                    onBack = remember(navController) {
                        { DiaryNavigationActions(navController, 5).invoke() }
                    },
                    onRefresh = remember(navController) {
                        { DiaryNavigationActions(navController, 6).invoke() }
                    },
                    state = state,
                    // The sync switches report a Boolean; either one starts a sync of all entries.
                    onEvent = { safeViewModel.onEvent(DiaryEvents.SyncAllData) },
                )
            }
        }
    }
}
