/*
 * Moves input focus to whatever composable the requester is attached to; it must be attached
 * through Modifier.focusRequester first.
 */
package level.game.level_core.screens.referral

import androidx.compose.ui.focus.FocusRequester

internal fun requestReferralCodeFocus(referralCodeFocusRequester: FocusRequester) {
    referralCodeFocusRequester.requestFocus()
}
