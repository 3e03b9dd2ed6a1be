/*
 * Shows a dimmed full-screen layer holding a sheet dialog whose texts follow a set of shared
 * boolean states for loading and two affirmation steps. The caller owns these states and passes
 * them into two handlers built here: one is wired to the dialog's dismiss action and the other to
 * its call-to-action. Because invoke reads the states, the dialog recomposes with new texts
 * whenever any of them changes. When none is set, all four texts are empty.
 */
package level.game.feature_post_activity.presentation

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import level.game.feature_affirmation.presentation.EventLevelActionHandler
import level.game.feature_post_activity.R
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelSheetDialogLayout
import level.game.level_core.data.EventHelper
import level.game.level_core.data.RuntimePermissionHelper

/**
 * Callbacks and helpers go to the handlers; the MutableState fields are the same objects handed to
 * both handlers, so both work on one shared set of flags.
 */
class PostActivitySheetContent2(
    val eventHelper: EventHelper,
    val runtimePermissionHelper: RuntimePermissionHelper,
    val onPrimaryAction: () -> Unit,
    val context: Context,
    val onDismiss: () -> Unit,
    val onConfirm: () -> Unit,
    val onSkip: () -> Unit,
    val onRetry: () -> Unit,
    val levelContext: LevelContext,
    val onLater: () -> Unit,
    val onFinish: () -> Unit,
    val onOpen: () -> Unit,
    val isLoading: MutableState<Boolean>,
    val firstAffirmationState: MutableState<Boolean>,
    val secondAffirmationState: MutableState<Boolean>,
    val pendingResultState: MutableState<Boolean>,
    val selectedIndex: MutableIntState,
    val permissionGrantedState: MutableState<Boolean>,
    val dismissedState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // A 50% black rectangle over the full size dims whatever lies beneath the dialog.
        val backgroundModifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f), shape = RectangleShape)
        Box(modifier = backgroundModifier) {
            // Reading these values here subscribes this composition to them; isLoading is read
            // inside each when below.
            val affirmationFirstRequest = firstAffirmationState.value
            val dialogAffirmationRequest = secondAffirmationState.value

            // Texts come from the first active state: loading, first affirmation, then second affirmation.
            val mainTxtAffirmationReady = when (true) {
                // when(true) takes the first true branch, so loading outranks both affirmations:
                // isLoading true with the first affirmation also true still gives the
                // permission-granted text.
                isLoading.value -> {
                    stringResource(id = R.string.post_activity_permission_granted_main)
                }
                affirmationFirstRequest -> {
                    stringResource(id = R.string.post_activity_first_affirmation_main)
                }
                dialogAffirmationRequest -> {
                    stringResource(id = R.string.post_activity_second_affirmation_main)
                }
                else -> ""
            }
            // Follows the same order as the main text; this text is passed as dismissText, not
            // confirmText.
            val confirmTxtAffirmationReady = when (true) {
                isLoading.value -> {
                    stringResource(id = R.string.post_activity_permission_granted_cta)
                }
                affirmationFirstRequest -> {
                    stringResource(id = R.string.post_activity_first_affirmation_cta)
                }
                dialogAffirmationRequest -> {
                    stringResource(id = R.string.post_activity_second_affirmation_cta)
                }
                else -> ""
            }
            // The title follows the same priority and is empty when no state is set.
            val titleAffirmationReady = when (true) {
                isLoading.value -> {
                    stringResource(id = R.string.post_activity_permission_granted_title)
                }
                affirmationFirstRequest -> {
                    stringResource(id = R.string.post_activity_first_affirmation_title)
                }

                dialogAffirmationRequest -> {
                    stringResource(id = R.string.post_activity_second_affirmation_title)
                }

                else -> ""
            }
            // The subtitle, shown as the dialog description, uses the same priority.
            val subtitleAffirmationReady = when (true) {
                isLoading.value -> {
                    stringResource(id = R.string.post_activity_permission_granted_subtitle)
                }
                affirmationFirstRequest -> {
                    stringResource(id = R.string.post_activity_first_affirmation_subtitle)
                }

                dialogAffirmationRequest -> {
                    stringResource(id = R.string.post_activity_second_affirmation_subtitle)
                }

                else -> ""
            }
            // remember rebuilds the handler only when one of the listed keys changes; the state
            // objects are not keys, so the handler keeps the ones it received first.
            val onEventAction =
                remember(eventHelper, runtimePermissionHelper, onPrimaryAction, context, onDismiss, onConfirm) {
                    EventNavigationHandler(
                        eventHelper,
                        runtimePermissionHelper,
                        onPrimaryAction,
                        context,
                        onDismiss,
                        onConfirm,
                        pendingResultState,
                        isLoading,
                        selectedIndex,
                        permissionGrantedState,
                        dismissedState,
                        firstAffirmationState,
                        secondAffirmationState,
                    )
                }

            // Built the same way with its own key set; it receives pendingResultState, isLoading
            // and both affirmation states, but not the selectedIndex, permission or dismissed
            // states.
            val onConfirmAction =
                remember(eventHelper, onSkip, onRetry, levelContext, onLater, onFinish, onOpen) {
                    EventLevelActionHandler(
                        eventHelper,
                        onSkip,
                        onRetry,
                        levelContext,
                        onLater,
                        onFinish,
                        onOpen,
                        pendingResultState,
                        isLoading,
                        firstAffirmationState,
                        secondAffirmationState,
                    )
                }
            // The main text fills confirmText and the cta text fills dismissText; the navigation
            // handler backs onDismiss and the level action handler backs onCtaClick.
            LevelSheetDialogLayout(
                title = titleAffirmationReady,
                description = subtitleAffirmationReady,
                onDismiss = onEventAction,
                onCtaClick = onConfirmAction,
                confirmText = mainTxtAffirmationReady,
                dismissText = confirmTxtAffirmationReady
            )
        }
    }
}
