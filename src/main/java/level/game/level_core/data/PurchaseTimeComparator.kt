/*
 * Sorts Purchase objects by their purchaseTime.
 */
package level.game.level_core.data

import com.android.billingclient.api.Purchase

// Orders purchases newest first.
class PurchaseTimeComparator : Comparator<Purchase> {

    override fun compare(o1: Purchase, o2: Purchase): Int {
        val secondTime = (o2.purchaseTime)
        val firstTime = (o1.purchaseTime)
        // The arguments are swapped: with o1 at 200 and o2 at 100, compareValues(100, 200) is
        // negative, so o1 sorts first.
        return compareValues(secondTime, firstTime)
    }
}
