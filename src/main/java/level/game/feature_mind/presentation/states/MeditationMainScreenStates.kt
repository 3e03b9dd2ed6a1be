/*
 * Holds every value the meditation main screen draws as one immutable data class, so the screen
 * changes only by copying with new field values. It groups the activity lists, coaches, languages,
 * techniques, categories and filters with their section titles, loading flags and paging counters.
 * Optional sections such as the highlight, selected technique and discount are nullable, while
 * lists and maps start empty. A no-argument constructor builds the starting state before any data
 * arrives.
 */
package level.game.feature_mind.presentation.states

import level.game.level_core.data.FilterResponse
import level.game.feature_mind.data.HighLightData
import level.game.feature_mind.data.MeditationTechniques
import level.game.level_core.data.DiscountedProductData
import level.game.level_core.data.ExploreResponse
import level.game.level_core.data.HighlightedSection
import level.game.level_core.data.LanguageResponse
import level.game.level_core.data.CoachListItem
import level.game.level_core.domain.ActivityResponse

/**
 * The no-argument constructor passes defaults by position, so adding or reordering a parameter
 * means editing that list in the same order. Both paged lists start at current page 1 with total
 * pages 0. selectedLanguage starts as "0" rather than empty. mainScreenSelectedFilters starts as
 * mapOf(4 to 1) while tempMainScreenSelectedFilters starts empty. exploreData is never null and
 * starts as ExploreResponse().
 */
data class MeditationMainScreenStates(
    val previousTitle: String,
    val previousActivities: List<ActivityResponse>,
    val previousSessionsCurrentPage: Int,
    val previousSessionsTotalPages: Int,
    val isLoading: Boolean,
    val allMeditations: List<ActivityResponse>,
    val selectedLanguage: String,
    val allLanguages: List<LanguageResponse>,
    val languageTitle: String,
    val coachTitle: String,
    val coaches: List<CoachListItem>,
    val isUserPremium: Boolean,
    val recommendedMeditations: List<ActivityResponse>,
    val recommendationTitle: String,
    val currentVisibleRecommendedMeditation: ActivityResponse?,
    val meditationTechniques: List<MeditationTechniques>,
    val techniqueTitle: String,
    val recommendationsPair: Map<Int, Int>,
    val areTagsChanged: Boolean,
    val canCloseEditPreferenceScreen : Boolean,
    val categories: List<CategoryResponse>,
    val highlightedSection: HighlightedSection?,
    val selectedTechnique: MeditationTechniques?,
    val featuredHighlightData: HighLightData?,
    val exploreData: ExploreResponse,
    val getStartedActivity: ActivityResponse?,
    val discountedProductData: DiscountedProductData?,
    val mainScreenFilters : List<FilterResponse>,
    val mainScreenSelectedFilters : Map<Int,Int>,
    val tempMainScreenSelectedFilters : Map<Int,Int>,
    val selectedTag : String,
    val tagMeditationsOriginal: List<ActivityResponse>,
    val tagMeditations: List<ActivityResponse>,
    val isTagMeditationsLoading: Boolean,
    val tagMeditationsCurrentPage: Int,
    val tagMeditationsTotalPages: Int,
    val tagMeditationsTotal: Int,
    val sleepStyleFilters : List<SleepStyleFilter>
) {
    /**
     * creating empty constructor
     */
    constructor() : this(
        "",
        emptyList(),
        1,
        0,
        false,
        emptyList(),
        "0",
        emptyList(),
        "",
        "",
        emptyList(),
        false,
        emptyList(),
        "",
        null,
        emptyList(),
        "",
        emptyMap(),
        false,
        false,
        emptyList(),
        null,
        null,
        null,
        ExploreResponse(),
        null,
        null,
        emptyList(),
        mapOf(4 to 1),
        emptyMap(),
        "",
        emptyList(),
        emptyList(),
        false,
        1,
        0,
        0,
        emptyList()

    )
}
