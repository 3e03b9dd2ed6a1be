/*
 * Emits one lazy-list item for the lyrics area, sized at 52% of the LevelContext screen height.
 * When lyrics are hidden, an empty Spacer of the same height is emitted instead. Toggling
 * showLyrics therefore leaves the item's height unchanged and keeps the items after it in place.
 */
package level.game.feature_media_player.audio.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import level.game.level_core.components.LevelContext
import level.game.level_core.domain.LyricLine

class LyricsLazyItem(
    val showLyrics: Boolean,
    val lyrics: List<LyricLine>,
    val positionMs: Long,
    val context: LevelContext,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        val fillFraction = 0.52f
        if (showLyrics) {
            LyricsSection(
                lyrics,
                positionMs,
                Modifier
                    .fillMaxWidth()
                    .height(context.screenHeight * fillFraction)
            )
        } else {
            Spacer(Modifier.height(context.screenHeight * fillFraction))
        }
    }
}
