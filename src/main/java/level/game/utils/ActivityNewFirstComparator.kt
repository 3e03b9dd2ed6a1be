package level.game.utils

import level.game.level_core.domain.ActivityResponse

class ActivityNewFirstComparator : Comparator<ActivityResponse> {
    // Activities explicitly marked as not new sort after all others.
    override fun compare(o1: ActivityResponse, o2: ActivityResponse): Int {
        // Null isNew ranks as new; equal keys tie, keeping stable-sort order.
        return compareValues(o1.isNew == false, o2.isNew == false)
    }
}
