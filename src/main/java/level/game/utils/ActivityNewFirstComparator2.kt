package level.game.utils

import level.game.level_core.domain.ActivityResponse

class ActivityNewFirstComparator2 : Comparator<ActivityResponse> {
    // Activities explicitly marked as not new sort after all others.
    override fun compare(o1: ActivityResponse?, o2: ActivityResponse?): Int {
        // Null activities throw on !!; otherwise same order as ActivityNewFirstComparator.
        return compareValues(o1!!.isNew == false, o2!!.isNew == false)
    }
}
