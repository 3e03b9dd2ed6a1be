/*
 * Lists the fixed delays after which audio playback stops.
 */
package level.game.level_core.domain

/**
 * Every constant has hours 0, so value equals minutes; FIFTEEN_MINUTES gives 15, 0, 15.
 */
enum class AudioStoppageTime(val value: Int, val hours: Int, val minutes: Int, val description: String) {
    FIVE_MINUTES(5, 0, 5, "5 minutes"),
    TEN_MINUTES(10, 0, 10, "10 minutes"),
    FIFTEEN_MINUTES(15, 0, 15, "15 minutes"),
    TWENTY_MINUTES(20, 0, 20, "20 minutes"),
    TWENTY_FIVE_MINUTES(25, 0, 25, "25 minutes"),
}
