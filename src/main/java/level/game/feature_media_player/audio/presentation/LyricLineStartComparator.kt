package level.game.feature_media_player.audio.presentation

import level.game.level_core.domain.LyricLine

/**
 * Compares [LyricLine] entries by their start timestamp.
 */
class LyricLineStartComparator<T> : Comparator<LyricLine> {
    /**
     * Lines with equal startMs compare as zero, so a stable sort keeps their order.
     */
    override fun compare(a: LyricLine, b: LyricLine): Int =
        compareValues(
            a.startMs,
            b.startMs
        )
}
