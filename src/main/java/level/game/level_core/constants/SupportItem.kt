/*
 * Carries the title, description, an Int ticket type, field texts and a String callback for one
 * support entry.
 */
package level.game.level_core.constants

data class SupportItem(
    val title: String,
    val description: String,
    val ticketType: Int,
    val textFieldHint: String,
    val textFieldTitle: String,
    val onMenuItemAction: (String) -> Unit
)
