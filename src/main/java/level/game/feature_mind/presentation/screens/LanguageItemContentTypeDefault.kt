/*
 * Function object mapping an Int index to a non-null Any.
 */
package level.game.feature_mind.presentation.screens

class LanguageItemContentTypeDefault : (Int) -> Any {
    override fun invoke(index: Int): Any {
        throw NullPointerException()
    }
}
