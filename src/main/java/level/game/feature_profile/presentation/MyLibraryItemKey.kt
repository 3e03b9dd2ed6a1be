/*
 * Returns null for every input, whatever value is passed in.
 */
package level.game.feature_profile.presentation

class MyLibraryItemKey : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return null
    }
}
