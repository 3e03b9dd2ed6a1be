/*
 * Shares the current affirmation as an image through the view model, then clears the sharing flag
 * and the affirmation and closes the dialog.
 */
package level.game.feature_post_activity.presentation

import android.content.Context
import android.graphics.Picture
import androidx.compose.runtime.MutableState
import level.game.feature_post_activity.data.Affirmations

private fun affirmationShare(
    viewModel: PostActivityViewModel,
    context: Context,
    picture: Picture,
    showShareDialog: MutableState<Boolean>,
    affirmationText: MutableState<Affirmations?>,
    isSharing: MutableState<Boolean>,
) {
    // Nothing happens unless the share dialog is showing.
    if (showShareDialog.value) {
        // A null affirmation falls back to category id 0.
        val categoryId = affirmationText.value?.categoryId ?: 0
        viewModel.shareAffirmationImage(context, picture, categoryId)
        isSharing.value = false
        affirmationText.value = null
        showShareDialog.value = false
    }
}
