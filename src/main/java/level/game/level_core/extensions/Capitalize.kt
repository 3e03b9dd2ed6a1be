/*
 * Turns snake_case text into space-separated words, uppercasing each word's first letter if it is
 * lowercase. For example, "deep_sleep" becomes "Deep Sleep", and any exception gives an empty
 * string.
 */
package level.game.level_core.extensions

import java.util.Locale

fun String.toTitleCase(): String {
    return try {
        val parts = this.split("_")
        parts.joinToString(" ") { part ->
            part.replaceFirstChar {
                if (it.isLowerCase()) it.uppercase(Locale.ROOT) else it.toString()
            }
        }
    } catch (ex: Exception) {
        ""
    }
}
