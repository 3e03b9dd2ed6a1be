/*
 * Takes a captured Picture and passes it, together with the Context given at construction, to the
 * view model's shareImage.
 */
package level.game.feature_post_activity.presentation

import android.content.Context
import android.graphics.Picture

internal class PostActivityPictureHandler(
    private val viewModel: PostActivityViewModel,
    private val context: Context,
    // Every mode shares the captured picture the same way
    @Suppress("unused") private val mode: Int
) : (Picture) -> Unit {

    override fun invoke(capturedPicture: Picture) {
        viewModel.shareImage(
            context = context,
            picture = capturedPicture,
        )
    }
}
