package level.game.level_core.extensions

import level.game.level_core.domain.ActivityResponse
import level.game.level_core.use_cases.SortingOption

/**
 * The sort and filter choices worth offering for [activities], in SortingOption's order: FREE for a
 * free user when the list mixes free and paid entries, LANG when it holds more than one language,
 * RUNNING_N / RUNNING_S when some entries are unplayed / in progress, and the reorderings LATEST and
 * SHORT when [includeSorts].
 */
fun updateSortingOption(
    isPremiumUser: Boolean,
    activities: List<ActivityResponse>,
    includeSorts: Boolean = true
): List<SortingOption> = SortingOption.entries.filter { option ->
    when (option) {
        SortingOption.FREE -> !isPremiumUser && activities.any { it.isPaid != 1 } && activities.any { it.isPaid == 1 }
        SortingOption.LANG -> activities.mapNotNull { it.language }.distinct().size > 1
        SortingOption.RUNNING_N -> activities.any { (it.userDone ?: 0) == 0 && it.completed != true }
        SortingOption.RUNNING_S -> activities.any { (it.userDone ?: 0) > 0 && it.completed != true }
        SortingOption.LATEST, SortingOption.SHORT -> includeSorts && activities.size > 1
    }
}
