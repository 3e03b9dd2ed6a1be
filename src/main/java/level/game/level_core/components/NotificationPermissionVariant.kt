/*
 * Holds the four texts of one notification-permission prompt.
 */
package level.game.level_core.components

data class NotificationPermissionVariant(
    val title: String,
    val description: String,
    val positiveBtnText: String,
    val negativeBtnText: String
)
