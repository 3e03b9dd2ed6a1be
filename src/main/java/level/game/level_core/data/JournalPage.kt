/*
 * Holds one journal page's message text together with a boolean status.
 */
package level.game.level_core.data

data class JournalPage(val message: String, val status:Boolean)
