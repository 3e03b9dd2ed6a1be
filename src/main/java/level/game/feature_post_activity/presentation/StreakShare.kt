/*
 * Shares the streak text as an image through the view model, then clears the text, image and share
 * state and closes the dialog.
 */
package level.game.feature_post_activity.presentation

import android.content.Context
import android.graphics.Picture
import androidx.compose.runtime.MutableState

private fun streakShare(
    viewModel: PostActivityViewModel,
    context: Context,
    picture: Picture,
    showShareDialog: MutableState<Boolean>,
    streakText: MutableState<String?>,
    isSharing: MutableState<Boolean>,
    streakImageState: MutableState<Any?>,
    shareState: MutableState<Any?>,
) {
    // Nothing happens unless the share dialog is showing.
    if (showShareDialog.value) {
        // A null text is shared as an empty string.
        val textToShare = streakText.value ?: ""
        viewModel.shareStreakImage(context = context, picture = picture, textToShare = textToShare)
        isSharing.value = false
        streakText.value = null
        streakImageState.value = null
        shareState.value = null
        showShareDialog.value = false
    }
}
