/*
 * Groups changelog entries with update flags and a message; every field has an empty or false
 * default.
 */
package level.game.level_core.domain

data class UpdatePopupResponse(
    val changelog: List<UpdateChangelog> = emptyList(),
    val forceUpdate: Boolean = false,
    val message: String = "",
    val showUpdatePopup: Boolean = false
)
