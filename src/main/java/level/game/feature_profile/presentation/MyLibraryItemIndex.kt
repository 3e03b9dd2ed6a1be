/*
 * Maps an Int index to a nullable value, but every call throws NullPointerException.
 */
package level.game.feature_profile.presentation

class MyLibraryItemIndex : (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        throw NullPointerException()
    }
}
