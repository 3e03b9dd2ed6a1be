package level.game.level_core.extensions

/**
 * A duration in seconds as "<count> <unit>": whole minutes under an hour ("0 mins", "1 min",
 * "45 mins"), whole hours from an hour on ("1 hr", "3 hrs"). Callers split the text at the space.
 */
fun Int.toMinsOrHours(): String {
    val minutes = this / 60
    return if (minutes < 60) {
        if (minutes == 1) "1 min" else "$minutes mins"
    } else {
        val hours = minutes / 60
        if (hours == 1) "1 hr" else "$hours hrs"
    }
}
