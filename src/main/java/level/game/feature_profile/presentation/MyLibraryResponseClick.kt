/*
 * Binds one fixed response to a callback so it matches the card's click signature.
 */
package level.game.feature_profile.presentation

import level.game.level_core.domain.ActivityResponse

internal class MyLibraryResponseClick(
    private val onClick: (ActivityResponse) -> Unit,
    private val response: ActivityResponse
) : (ActivityResponse) -> Unit {
    /**
     * The argument is ignored, and the stored response is passed instead.
     */
    override fun invoke(it: ActivityResponse) = onClick(response)
}
