/*
 * Composes every app-wide dialog inside one full-width Box. The level context comes from a
 * composition local, and the theme typography is read once. Both are handed to each content
 * object, which is built with an integer index and then invoked at once. Each dialog sits in its
 * own AnimatedVisibility tied to one context flag, so several dialogs can show together, and later
 * blocks draw over earlier ones.
 */
package level.game.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import level.game.feature_favourites.presentation.FavouritesComposables
import level.game.feature_payments.presentation.PaymentDialogLambda
import level.game.level_core.data.EventHelper
import unnamed.LocalLevelContext
import unnamed.ScreenContentLambda2

// Hosts the app-wide dialogs; each one is shown while its flag in the level context is set.
@Composable
fun showDialogs(eventHelper: EventHelper) {
    // Every flag below is read from this single context object, and showDialogs has no other
    // source of dialog state.
    val context = LocalLevelContext.current
    // Read once per composition and passed to every dialog that takes typography, so they all
    // share the current theme's text styles.
    val typography = MaterialTheme.typography

    // Box stacks its children in declaration order with the last on top, so moving a block changes
    // which dialog covers another when flags overlap. The width fills the parent, and the height
    // wraps the tallest visible dialog, which is zero when no flag is set.
    Box(modifier = Modifier
        .fillMaxWidth()) {
        // This is the only dialog that receives eventHelper. The others get the context and
        // typography, or only the context in the case of PaymentDialogLambda. Because it is the
        // first child, it draws beneath every other dialog.
        AnimatedVisibility(visible = context.showFeedbackDialog.value) {
            // The constructed object is called directly as the content, with this as the
            // AnimatedVisibilityScope, followed by the current composer and 0.
            ScreenContentLambda2(context, 28, eventHelper, typography)(this, currentComposer, 0)
        }

        // Indices do not follow Box order. FavouritesComposables 17 and 27 and
        // AnimatedDialogContent 7 are placed early here, so they draw below the numbered runs
        // further down.
        AnimatedVisibility(
            visible = context.showCoachPrompt.value,
            content = {
                FavouritesComposables(context, typography, 17)(this, currentComposer, 0)
            }
        )

        // When a flag turns false, AnimatedVisibility keeps its content composed through the
        // default fade-and-shrink exit animation, so the dialog's code still runs briefly after
        // dismissal.
        AnimatedVisibility(
            visible = context.showSkipDialog.value,
            content = {
                FavouritesComposables(context, typography, 27)(this, currentComposer, 0)
            }
        )

        // AnimatedDialogContent uses indices 0 to 7 in this function. Index 7 sits here, below
        // indices 0 to 6, which appear near the end.
        AnimatedVisibility(
            visible  = context.showReminderDialog.value,
            content = {
                AnimatedDialogContent(context, typography, 7)(this, currentComposer, 0)
            }
        )

        // From here, FavouritesComposables indices 1 through 29 follow in order, skipping 17 and
        // 27, which are placed above. Index 0 of that type is never used here.
        AnimatedVisibility(visible = context.showSurvey.value) {
            FavouritesComposables(context, typography, 1)(this, currentComposer, 0)
        }

        AnimatedVisibility(visible = context.showProgressDialog.value) {
            FavouritesComposables(context, typography, 2)(this, currentComposer, 0)
        }

        AnimatedVisibility(
            visible = context.showRatingPrompt.value
        ) {
            FavouritesComposables(context, typography, 3)(this, currentComposer, 0)
        }

        AnimatedVisibility(
            visible = context.showDismissDialog.value
        ) {
            FavouritesComposables(context, typography, 4)(this, currentComposer, 0)
        }

        AnimatedVisibility(
            visible  = context.showConsentDialog.value,
            content = {
                FavouritesComposables(context, typography, 5)(this, currentComposer, 0)
            }
        )

        AnimatedVisibility(
            visible = context.showWarningDialog.value
        ) {
            FavouritesComposables(context, typography, 6)(this, currentComposer, 0)
        }

        AnimatedVisibility(
            visible = context.showCountdownDialog.value
        ) {
            FavouritesComposables(context, typography, 7)(this, currentComposer, 0)
        }

        AnimatedVisibility(
            visible = context.showTrialEndDialog.value
        ) {
            FavouritesComposables(context, typography, 8)(this, currentComposer, 0)
        }

        AnimatedVisibility(
            visible = context.showInfoDialog.value
        ) {
            FavouritesComposables(context, typography, 9)(this, currentComposer, 0)
        }

        AnimatedVisibility(
            visible = context.showRestoreDialog.value
        ) {
            FavouritesComposables(context, typography, 10)(this, currentComposer, 0)
        }

        AnimatedVisibility(visible = context.showErrorDialog.value) {
            FavouritesComposables(context, typography, 11)(this, currentComposer, 0)
        }

        AnimatedVisibility(visible = context.showAstroPrompt.value) {
            FavouritesComposables(context, typography, 12)(this, currentComposer, 0)
        }

        AnimatedVisibility(visible = context.showAlertDialog.value) {
            FavouritesComposables(context, typography, 13)(this, currentComposer, 0)
        }

        AnimatedVisibility(visible = context.showLockDialog.value) {
            FavouritesComposables(context, typography, 14)(this, currentComposer, 0)
        }

        AnimatedVisibility(
            visible = context.showOfferDialog.value
        ) {
            FavouritesComposables(context, typography, 15)(this, currentComposer, 0)
        }

        AnimatedVisibility(visible = context.showGenericDialog.value) {
            FavouritesComposables(context, typography, 16)(this, currentComposer, 0)
        }

        AnimatedVisibility(
            visible = context.showLegacyDialog.value
        ) {
            FavouritesComposables(context, typography, 18)(this, currentComposer, 0)
        }

        AnimatedVisibility(
            visible = context.showSubscriptionSheet.value
        ) {
            FavouritesComposables(context, typography, 19)(this, currentComposer, 0)
        }

        AnimatedVisibility(visible = context.showUpgradeDialog.value) {
            FavouritesComposables(context, typography, 20)(this, currentComposer, 0)
        }

        AnimatedVisibility(visible = context.showLinkDialog.value) {
            FavouritesComposables(context, typography, 21)(this, currentComposer, 0)
        }

        AnimatedVisibility(
            visible = context.showArticleDialog.value
        ) {
            FavouritesComposables(context, typography, 22)(this, currentComposer, 0)
        }

        AnimatedVisibility(
            visible = context.showCoachDialog.value
        ) {
            FavouritesComposables(context, typography, 23)(this, currentComposer, 0)
        }

        AnimatedVisibility(
            visible = context.showPlayerSheet.value,
            content = {
                FavouritesComposables(context, typography, 24)(this, currentComposer, 0)
            }
        )

        // PaymentDialogLambda takes no typography. It appears with index 1 here and index 2 in the
        // final block.
        AnimatedVisibility(
            visible = context.showSeeAllDialog.value
        ) {
            PaymentDialogLambda(context, 1)(this, currentComposer, 0)
        }

        AnimatedVisibility(
            visible = context.showCoachSheet.value,
            content = {
                FavouritesComposables(context, typography, 25)(this, currentComposer, 0)
            }
        )

        AnimatedVisibility(
            visible = context.showChoiceDialog.value
        ) {
            FavouritesComposables(context, typography, 26)(this, currentComposer, 0)
        }

        AnimatedVisibility(
            visible = context.showDownloadExhausted.value,
            content = {
                FavouritesComposables(context, typography, 28)(this, currentComposer, 0)
            }
        )

        AnimatedVisibility(
            visible = context.showListDialog.value
        ) {
            FavouritesComposables(context, typography, 29)(this, currentComposer, 0)
        }

        // The AnimatedDialogContent run of indices 0 to 6 starts here, after all the
        // FavouritesComposables blocks, so these dialogs draw above them.
        AnimatedVisibility(
            visible = context.showProfileDialog.value
        ) {
            AnimatedDialogContent(context, typography, 0)(this, currentComposer, 0)
        }

        AnimatedVisibility(
            visible = context.showSettingsDialog.value
        ) {
            AnimatedDialogContent(context, typography, 1)(this, currentComposer, 0)
        }

        AnimatedVisibility(
            visible = context.showAstroDialog.value
        ) {
            AnimatedDialogContent(context, typography, 2)(this, currentComposer, 0)
        }

        AnimatedVisibility(
            visible = context.showMatchDialog.value
        ) {
            AnimatedDialogContent(context, typography, 3)(this, currentComposer, 0)
        }

        AnimatedVisibility(
            visible = context.showHelpDialog.value
        ) {
            AnimatedDialogContent(context, typography, 4)(this, currentComposer, 0)
        }

        // Index 5 is the subscription dialog: its dismiss action clears that flag.
        AnimatedVisibility(
            visible = context.showSubscriptionDialog.value
        ) {
            AnimatedDialogContent(context, typography, 5)(this, currentComposer, 0)
        }

        AnimatedVisibility(
            visible = context.showAboutDialog.value
        ) {
            // Index 6 comes after index 5 in the Box, so it draws above it when both flags are
            // set.
            AnimatedDialogContent(context, typography, 6)(this, currentComposer, 0)
        }

        // As the last child of the Box, this payment dialog draws above every other dialog whose
        // flag is set at the same time.
        AnimatedVisibility(
            visible = context.showDialogVisible.value,
            content = {
                PaymentDialogLambda(context, 2)(this, currentComposer, 0)
            })
    }
}
