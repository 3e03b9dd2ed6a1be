package level.game.level_core.components

/** How a day of the streak week stands: nothing done, an activity completed, or a freeze used. */
enum class DayState {
    EMPTY,
    COMPLETED,
    FREEZE
}
