/*
 * Pairs a video's URL and title with a Media3 MediaItem as one immutable value.
 */
package level.game.feature_media_player.video.domain

import androidx.media3.common.MediaItem

data class VideoItem(
    val videoUrl : String,
    val mediaItem : MediaItem,
    val title : String
) {

}
