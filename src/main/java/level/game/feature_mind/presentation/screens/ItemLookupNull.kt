/*
 * Reads the index against the list, throwing when it is out of range, and always returns null.
 */
package level.game.feature_mind.presentation.screens

import java.util.ArrayList

class ItemLookupNull(
    val items: ArrayList<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
