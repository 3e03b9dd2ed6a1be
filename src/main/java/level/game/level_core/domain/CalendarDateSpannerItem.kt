/*
 * Pairs a calendar date with a flag for current-month membership.
 */
package level.game.level_core.domain

import java.time.LocalDate

data class CalendarDateSpannerItem(val date: LocalDate, val isCurrentMonth: Boolean)
