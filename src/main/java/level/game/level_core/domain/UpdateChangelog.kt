/*
 * Holds one changelog entry; every field defaults to empty or false, so an instance needs no
 * arguments.
 */
package level.game.level_core.domain

data class UpdateChangelog(
    val type: String = "",
    val title: String = "",
    val description: String = "",
    val media: List<Any> = emptyList(),
    val points: List<String> = emptyList(),
    val video: String = "",
    val is_new: Boolean = false,
    val available: Boolean = false,
    val deep_link: String = "",
    val feature_version: String = ""
)
