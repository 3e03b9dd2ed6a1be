/*
 * Pairs a day's display name with a DayState value.
 */
package level.game.level_core.components

data class WeekDayInfo(val dayName: String, val state: DayState)
