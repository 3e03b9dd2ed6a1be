/*
 * Turns a stored string into a LocalDateTime in the system default zone, either as a day count
 * before or after currentTime or as a parsed instant, then compares it; isEqual checks the full
 * date-time while the others check only dates.
 */
package com.moengage.condition.evaluator.internal.model.datatype

import com.moengage.condition.evaluator.internal.model.DateValueType
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

internal class DateTimeDataType(
    private val rawValue: String,
    private val type: DateValueType,
    private val currentTime: Instant = Clock.System.now()
) : DataType<LocalDateTime> {

    /**
     * Recomputed on every read; a non-integer rawValue throws from toInt, and a malformed ABSOLUTE
     * string throws from Instant.parse.
     */
    override val value: LocalDateTime
        get() = when (type) {
            DateValueType.PAST -> {
                val x = rawValue.toInt()
                // With rawValue "3", this steps back three calendar days in the system zone.
                currentTime.minus(x, DateTimeUnit.DAY, TimeZone.currentSystemDefault())
                    .toLocalDateTime(TimeZone.currentSystemDefault())
            }

            DateValueType.FUTURE -> {
                val x = rawValue.toInt()
                currentTime.plus(x, DateTimeUnit.DAY, TimeZone.currentSystemDefault())
                    .toLocalDateTime(TimeZone.currentSystemDefault())
            }

            DateValueType.ABSOLUTE -> {
                Instant.parse(rawValue).toLocalDateTime(TimeZone.currentSystemDefault())
            }
        }

    override fun isEqual(expected: LocalDateTime): Boolean = value.compareTo(expected) == 0

    // after, before and on compare only the calendar date
    fun after(lowerRange: LocalDateTime): Boolean {
        return value.date.compareTo(lowerRange.date) > 0
    }

    fun before(upperRange: LocalDateTime): Boolean {
        return value.date.compareTo(upperRange.date) < 0
    }

    fun isBetween(lowerRange: LocalDateTime, upperRange: LocalDateTime): Boolean {
        // A value on lowerRange's date passes via on, while one on upperRange's date fails before,
        // so the start day counts and the end day does not.
        return on(lowerRange) || (after(lowerRange) && before(upperRange))
    }

    fun on(expected: LocalDateTime): Boolean {
        return value.date == expected.date
    }
}
