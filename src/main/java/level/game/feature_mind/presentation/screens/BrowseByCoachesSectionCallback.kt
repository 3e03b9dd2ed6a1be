/*
 * Internal no-argument callback object whose invoke returns Unit.
 */
package level.game.feature_mind.presentation.screens

internal class BrowseByCoachesSectionCallback : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
