package level.game.level_core.data

/**
 * Holds a message text together with a boolean status flag.
 */
data class MindPage(
    val message: String,
    val status: Boolean
)
