/*
 * Reorders or narrows lists of activity responses for a chosen SortingOption, optionally limited
 * to one language code, where 0 means every language. sortAllActivities passes language 0 to
 * sortActivities. filterActivities uses the same language step and series split, but it drops
 * entries rather than only reordering them.
 */
package level.game.level_core.use_cases

import level.game.level_core.domain.ActivityResponse

class ActivitiesAlteringUseCase {

    fun sortAllActivities(
        activities: List<ActivityResponse>,
        option: SortingOption
    ): List<ActivityResponse> {
        return sortActivities(0, activities, option)
    }

    fun sortActivities(
        language: Int,
        activities: List<ActivityResponse>,
        option: SortingOption
    ): List<ActivityResponse> {
        // Language 0 skips the language filter; any other value keeps only exact matches.
        val all = language == 0
        //filter by language
        val filtered = if (all) {
            activities
        } else {
            activities.filter { it.language == language }
        }
        val sorted = when (option) {
            SortingOption.FREE -> {
                if (all) {
                    // With no language filter, FREE drops paid entries instead of reordering them.
                    activities.filter { it.isPaid != 1 }
                } else {
                    // Key is true for isPaid == 1, so free entries come first; sortedBy is
                    // stable, so ties keep input order.
                    filtered.sortedBy { it.isPaid == 1 }
                }
            }

            SortingOption.LANG -> {
                // Sorts the unfiltered input, so the language argument has no effect in this
                // branch.
                activities.sortedBy { it.language }
            }

            SortingOption.LATEST -> {
                filtered.sortedByDescending { it.addedTime }
            }

            SortingOption.RUNNING_N -> {
                // Entries with a positive seriesId count as series; a null seriesId counts as 0,
                // so those entries land in the standalone group.
                val (withSeries, withoutSeries) = filtered.partition { (it.seriesId ?: 0) > 0 }
                withSeries.sortedBy {
                    val total = it.totalActivities ?: 0
                    val done = it.userDone ?: 0
                    val runningActivities = total - done
                    // The key is true once done > 0: total 5 and done 0 give 5 < 5, which is
                    // false, so untouched series come first; done 2 gives 3 < 5, true. Standalone
                    // entries follow, uncompleted ones (false or null) first.
                    runningActivities < total
                } + withoutSeries.sortedBy { it.completed == true }
            }

            SortingOption.SHORT -> {
                filtered.sortedBy { it.timeInSeconds }
            }

            SortingOption.RUNNING_S -> {
                val (withSeries, withoutSeries) = filtered.partition { (it.seriesId ?: 0) > 0 }
                // Series with the highest userDone lead, and null userDone sorts last when
                // descending; standalone entries put completed == false last, so completed or null
                // ones come first.
                withSeries.sortedByDescending { it.userDone } + withoutSeries.sortedBy { it.completed == false }
            }
        }
        return sorted
    }

    fun filterActivities(
        language: Int,
        activities: List<ActivityResponse>,
        option: SortingOption
    ): List<ActivityResponse> {
        //filter by language
        val filtered = if (language == 0) {
            activities
        } else {
            activities.filter { it.language == language }
        }
        when (option) {
            SortingOption.FREE -> {
                return filtered.filter { it.isPaid != 1 }
            }

            // An empty branch, so LANG falls through to return the language-filtered list
            // unchanged.
            SortingOption.LANG -> {
            }

            SortingOption.LATEST -> {
                return filtered.sortedByDescending { it.addedTime }
            }

            SortingOption.RUNNING_N -> {
                val (withSeries, withoutSeries) = filtered.partition { (it.seriesId ?: 0) > 0 }
                // A null userDone or completed fails these equality checks, so such entries are
                // dropped.
                return withSeries.filter { it.userDone == 0 } + withoutSeries.filter { it.completed == false }
            }

            SortingOption.SHORT -> {
                return filtered.sortedBy { it.timeInSeconds }
            }

            SortingOption.RUNNING_S -> {
                val (withSeries, withoutSeries) = filtered.partition { (it.seriesId ?: 0) > 0 }
                // A null userDone counts as 0 and is dropped; every standalone entry is kept,
                // uncompleted ones first.
                return withSeries.filter {
                    (it.userDone ?: 0) > 0
                } + withoutSeries.sortedBy { it.completed == true }
            }
        }
        return filtered
    }

}
