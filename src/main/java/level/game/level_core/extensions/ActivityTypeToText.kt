/*
 * Turns an activity type code from 1 to 5 into its display word, and any other code into an empty
 * string.
 */
package level.game.level_core.extensions

fun Int.toActivityText(): String {
    return when (this) {
        1 -> "workout"
        2 -> "meditation"
        3 -> "music"
        4 -> "breathwork"
        5 -> "sleep story"
        else -> ""
    }
}
