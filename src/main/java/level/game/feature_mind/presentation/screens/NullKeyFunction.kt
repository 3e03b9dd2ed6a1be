/*
 * Maps every item, null included, to null.
 */
package level.game.feature_mind.presentation.screens

class NullKeyFunction : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
