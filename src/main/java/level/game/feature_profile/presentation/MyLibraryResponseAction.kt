/*
 * Binds one response to a callback, so a no-argument action such as the card's onDelete reports
 * that item.
 */
package level.game.feature_profile.presentation

import level.game.level_core.domain.ActivityResponse

internal class MyLibraryResponseAction(
    private val onClick: (ActivityResponse) -> Unit,
    private val response: ActivityResponse
) : () -> Unit {
    override fun invoke() = onClick(response)
}
