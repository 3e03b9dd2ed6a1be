/*
 * Key function that maps any item, including null, to a null key.
 */
package level.game.feature_mind.presentation.screens

class LanguageItemKeyDefault : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
