/*
 * Comparator that sorts coach list items by their followed flag alone.
 */
package level.game.feature_mind.presentation.screens

import level.game.level_core.data.CoachListItem

// Orders followed coaches before the others
class BrowseByCoachesSectionComparator<T> : Comparator<T> {
    /**
     * Swapping the arguments makes true rank first: first followed, second not gives
     * compareValues(false, true), which is negative; non-CoachListItem elements fail the cast.
     */
    override fun compare(first: T, second: T): Int {
        return compareValues((second as CoachListItem).isFollowed, (first as CoachListItem).isFollowed)
    }
}
