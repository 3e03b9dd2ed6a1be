package level.game.feature_mind.presentation.states

import android.content.Context
import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.data.FilterData
import level.game.level_core.data.FilterResponse
import level.game.level_core.data.HighlightedData
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.use_cases.SortingOption

/**
 * Events of the meditation screens, handled by MeditationViewModel.onEvent.
 */
sealed interface MeditationScreenEvents {
    data class LoadMeditationsByTag(val tag: String) : MeditationScreenEvents
    data object LoadMoreMeditationsByTag : MeditationScreenEvents
    data class UpdateSleepStyleFilter(val filterId: Int, val filter: FilterResponse) : MeditationScreenEvents
    data object ApplySleepStyleFilters : MeditationScreenEvents
    data object ResetSleepStyleFilters : MeditationScreenEvents
    data class ShareBlog(val activity: HighlightedData) : MeditationScreenEvents
    data class LoadAllMeditations(val isFreeUser: Boolean, val initialTag: String) : MeditationScreenEvents

    data class LoadSeriesMeditation(
        val activityId: String,
        val activityIdToPlay: String = "0",
        val indexToPlay: Int? = null,
        val isPremiumUser: Boolean = false,
        val isFromIap: Boolean = false,
        val isFromDeeplink: Boolean = false
    ) : MeditationScreenEvents

    data class LoadSingleMeditation(
        val id: String,
        val activityId: Int = 0,
        val sourceIndex: Int = 0,
        val sourceCount: Int = 0
    ) : MeditationScreenEvents

    data class LoadCustomMantra(val mantraName: String, val activityId: Int, val repeatCount: Int, val totalBead: Int = 0) :
        MeditationScreenEvents

    data class PlayDownloadedData(val activity: ActivityResponse) : MeditationScreenEvents
    data class OnFavouriteToggled(val activity: ActivityResponse, val updateLocally: Boolean) :
        MeditationScreenEvents

    data class OnFavouriteToggledForPreviousSessions(
        val id: String,
        val name: String?,
        val isSeries: Boolean,
        val category: String?,
        val technique: String?,
        val activityType: Int?
    ) : MeditationScreenEvents

    data object RefreshPreviousSessionsFavorites : MeditationScreenEvents
    class TechniqueInfoPageToggled : MeditationScreenEvents
    data class StartSingleMeditationDownload(
        val context: Context,
        val downloadAvailabilityCallback: (DownloadAvailabilityOptions) -> Unit
    ) : MeditationScreenEvents

    data class StartDownloadFromSeries(
        val context: Context,
        val downloadAvailabilityCallback: (DownloadAvailabilityOptions) -> Unit,
        val activityToDownload: ActivityResponse
    ) : MeditationScreenEvents

    data class StartDownloadImmediately(val context: Context, val activity: ActivityResponse?) :
        MeditationScreenEvents

    data class DeleteSingleMeditation(val context: Context, val activity: ActivityResponse) :
        MeditationScreenEvents

    data class DismissAutoDndDialog(val isDismissedForever: Boolean) : MeditationScreenEvents
    data class OnDndModeToggled(val onPermissionRequired: () -> Unit, val enabled: Boolean) :
        MeditationScreenEvents

    data class OnSeriesItemPlayed(val activity: ActivityResponse) : MeditationScreenEvents
    data class LoadNewlyAdded(val isPremiumUser: Boolean) : MeditationScreenEvents
    data class ShareMeditation(val activity: ActivityResponse, val isFromController: Boolean) :
        MeditationScreenEvents

    data object NextBead : MeditationScreenEvents
    data object IntroClicked : MeditationScreenEvents
    data object ResetState : MeditationScreenEvents
    data class SetSeriesItemCompleted(val item: ActivityResponse?) : MeditationScreenEvents
    data class CoachStats(val coachId: Int) : MeditationScreenEvents

    data class FilterAllMeditation(
        val filterType: String = "",
        val filterOption: FilterData? = null,
        val filterId: Int = 0,
        val activityType: Int = 0,
        val shouldUpdateSorting: Boolean = false,
        val isFree: Boolean = false,
        val loadAll: Boolean = false
    ) : MeditationScreenEvents

    data class SortNewlyAdded(val languageId: Int, val sortingOption: SortingOption?) :
        MeditationScreenEvents

    data class LoadFilters(val selectedFilterKey: String, val selectedFilterId: Int) :
        MeditationScreenEvents

    data object ResetFilter : MeditationScreenEvents
    data object ResetCoachDetails : MeditationScreenEvents
    data class RemoveFilter(val filterType: String) : MeditationScreenEvents
    data object FreeClicked : MeditationScreenEvents
    data class SortTechnique(val sortingOption: SortingOption) : MeditationScreenEvents
    data class SortCoach(val selectedLanguage: Int, val sortingOption: SortingOption) :
        MeditationScreenEvents

    data class ToggleLikingCoach(val isLiked: (Boolean) -> Unit) : MeditationScreenEvents
    data class ToggleFollowingCoach(val fromWhere: String, val isFollowed: (Boolean) -> Unit) :
        MeditationScreenEvents

    data class UpdateSortingOptions(
        val sortingOptions: List<ActivityResponse>,
        val isPremiumUser: Boolean
    ) : MeditationScreenEvents

    data class TopPlayedCoachActivity(val coachId: Int) : MeditationScreenEvents
    data class ShareCoach(val coachId: Int) : MeditationScreenEvents
    data class ChangeBead(val count: Int) : MeditationScreenEvents
    data class RepeatCount(val count: Int) : MeditationScreenEvents
    data object LoadMainScreenFilters : MeditationScreenEvents
    data class UpdateMainScreenFilter(val filterId: Int) : MeditationScreenEvents
    data object ResetMainScreenFilters : MeditationScreenEvents
    data class SelectTag(val tag: String) : MeditationScreenEvents
    data class UpdateTempSleepStyleFilter(val filterName: Int, val selectedValueId: Int) :
        MeditationScreenEvents

    data object ClearTempSleepStyleFilters : MeditationScreenEvents
    data object ResetTempFiltersToDefault : MeditationScreenEvents
    data object InitializeLanguageFilter : MeditationScreenEvents
}
