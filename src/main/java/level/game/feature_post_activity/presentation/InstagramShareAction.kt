/*
 * Turns the picture into a bitmap, caches it and starts the Instagram share through the helper,
 * with the shared loader flag raised throughout and cleared in finally, even on failure or
 * cancellation.
 */
package level.game.feature_post_activity.presentation

import android.graphics.Picture
import level.game.level_core.components.LevelContext
import level.game.level_core.domain.ScreenShotsSharingHelper

suspend fun instagramShareAction(
    levelContext: LevelContext,
    sharingHelper: ScreenShotsSharingHelper,
    picture: Picture
) {
    levelContext.showLoader.value = true
    try {
        val bitmap = sharingHelper.createBitmapFromPicture(picture)
        sharingHelper.saveBitmapInCache(bitmap)
        sharingHelper.shareImageOnInstagram()
    } finally {
        levelContext.showLoader.value = false
    }
}
