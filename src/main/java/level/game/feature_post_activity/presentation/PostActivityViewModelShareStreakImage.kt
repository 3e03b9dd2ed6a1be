/*
 * Shares a streak image with caller-supplied text. It reads the current user once and renders the
 * Picture to a bitmap. It passes both to the share helper with code "6", the referral code (empty
 * when null) and a false flag.
 */
package level.game.feature_post_activity.presentation

import android.content.Context
import android.graphics.Picture
import kotlinx.coroutines.flow.first

@Suppress("FunctionName")
internal class PostActivityViewModelShareStreakImage(
    private val viewModel: PostActivityViewModel,
    private val picture: Picture,
    private val shareText: String,
    private val context: Context,
) {

    suspend operator fun invoke() {

        val user = viewModel.userDataRepository.data.first()

        val bitmap = viewModel.urlShareHelper.createBitmapFromPicture(picture)
        viewModel.urlShareHelper.shareTextWithBitmap(
            shareText,
            context,
            bitmap,
            "6",
            user.referal_code ?: "",
            false
        )
    }

}
