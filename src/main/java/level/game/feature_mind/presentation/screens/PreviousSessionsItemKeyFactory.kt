/*
 * Returns null for any index, whatever its value or type.
 */
package level.game.feature_mind.presentation.screens

internal class PreviousSessionsItemKeyFactory : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}
