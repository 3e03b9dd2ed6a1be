/*
 * Holds one immutable snapshot of the see-all screen. The view model replaces it with copy on each
 * change.
 */
package level.game.utils.see_all

import level.game.level_core.data.LanguageResponse
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.Goal
import level.game.level_core.use_cases.SortingOption

/**
 * selectedLanguageId defaults to 1 and isLoading to false. favouriteMap keeps goals in insertion
 * order, and each goal's Boolean? can be true, false or null.
 */
data class SeeAllState(
    val languageList: List<LanguageResponse>,
    val distinctLanguages: List<LanguageResponse>,
    val selectedLanguageId: Int? = 1,
    val favouriteMap: LinkedHashMap<Goal, Boolean?>,
    val isLoading: Boolean = false,
    val selectedSortingOption: SortingOption,
    val allActivities: List<ActivityResponse>,
    val sortedActivities: List<ActivityResponse>,
    val availableSortingOption: List<SortingOption>
)
