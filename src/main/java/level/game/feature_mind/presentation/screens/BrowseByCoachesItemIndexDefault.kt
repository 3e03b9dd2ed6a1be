/*
 * Function object from an Int index to a declared non-null Any.
 */
package level.game.feature_mind.presentation.screens

class BrowseByCoachesItemIndexDefault : (Int) -> Any {
    override fun invoke(index: Int): Any {
        throw NullPointerException()
    }
}
