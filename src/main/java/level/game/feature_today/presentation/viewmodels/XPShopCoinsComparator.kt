/*
 * Orders XPShopOfferItem values by coins, ascending. An argument that is not an XPShopOfferItem
 * fails the cast with ClassCastException.
 */
package level.game.feature_today.presentation.viewmodels

import level.game.level_core.data.XPShopOfferItem

class XPShopCoinsComparator<T> : Comparator<T> {
    override fun compare(
        a: T,
        b: T,
    ): Int = compareValues((a as XPShopOfferItem).coins, (b as XPShopOfferItem).coins)
}
