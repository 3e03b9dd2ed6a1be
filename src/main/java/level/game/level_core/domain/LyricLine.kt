package level.game.level_core.domain

import kotlinx.serialization.Serializable

/**
 * Defaults let absent keys decode; endMs and text may still be null.
 */
@Serializable
data class LyricLine(
    val startMs: Long = 0L,
    /**
     * Optional end time for this line.
     */
    val endMs: Long? = null,
    /**
     * Plain visible text for this line.
     */
    val text: String? = ""
)
