/*
 * Pairs a maximum and a minimum length; the constructor takes max first, then min.
 */
package level.game.level_core.constants

data class PhoneLengthInfo(
    val maxLength: Int,
    val minLength: Int
)
