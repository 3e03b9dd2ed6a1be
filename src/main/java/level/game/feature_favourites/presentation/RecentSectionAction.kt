/*
 * Function object for a () -> Unit callback, visible only inside this module.
 */
package level.game.feature_favourites.presentation

internal class RecentSectionAction : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
