/*
 * Orders XPShopOfferItem values by coins through the wrapped XPShopCoinsComparator and breaks ties
 * by id, ascending, so offers with equal coins still get a fixed order.
 */
package level.game.feature_today.presentation.viewmodels

import level.game.level_core.data.XPShopOfferItem

class XPShopCoinsThenIdComparator<T>(
    comparator: XPShopCoinsComparator<T>,
) : Comparator<T> {
    val primaryComparator = comparator

    override fun compare(
        a: T,
        b: T,
    ): Int {
        val primary = primaryComparator.compare(a, b)
        // Example: two offers with 50 coins each compare as 0 here, so their ids 7 and 3 decide,
        // and id 3 sorts first.
        return if (primary != 0) {
            primary
        } else {
            compareValues((a as XPShopOfferItem).id, (b as XPShopOfferItem).id)
        }
    }
}
