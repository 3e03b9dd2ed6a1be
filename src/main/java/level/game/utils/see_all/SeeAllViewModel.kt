/*
 * Keeps the see-all screen state in one MutableStateFlow and exposes it read-only. On creation it
 * waits for the first user value, then requests all languages with a JWT built from no claims. The
 * languages are stored in languageList only when the request succeeds. Sorting, filtering and the
 * list of offered options are computed by collaborators from the activities passed in. Each result
 * is then written into the state.
 */
package level.game.utils.see_all

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.User
import level.game.level_core.extensions.updateSortingOption
import level.game.level_core.networking.Status
import level.game.level_core.use_cases.ActivitiesAlteringUseCase
import level.game.level_core.use_cases.SortingOption

class SeeAllViewModel(
    private val repository: SeeAllRepository,
    private val jwtBuilder: JwtBuilder,
    private val activityFilterUseCase: ActivitiesAlteringUseCase,
    private val userDataRepository: UserDataRepository
) : ViewModel() {

    /**
     * The screen starts from empty lists, NEWEST as the sort, selectedLanguageId 1 and isLoading
     * false, until data is written.
     */
    private val mutableState = MutableStateFlow(
        SeeAllState(
            languageList = listOf(),
            distinctLanguages = listOf(),
            favouriteMap = LinkedHashMap(),
            selectedSortingOption = SortingOption.NEWEST,
            allActivities = listOf(),
            sortedActivities = listOf(),
            availableSortingOption = listOf()
        )
    )
    /**
     * All writes go through mutableState.update, which applies each copy atomically.
     */
    val state = mutableState.asStateFlow()

    private val userState = MutableStateFlow(User())

    init {
        viewModelScope.launch {
            // first() suspends until the repository emits, so the language request below always
            // waits for the user.
            userState.update { userDataRepository.data.first() }
            repository.getAllLanguages(jwtBuilder.createJwt(emptyMap()))
                .let { resource ->
                    when (resource.status) {
                        // Only a SUCCESS with non-null data changes the state. Every other status,
                        // or null data, leaves languageList empty.
                        Status.SUCCESS -> resource.data?.let { languages ->
                            mutableState.update {
                                it.copy(languageList = languages)
                            }
                        }

                        else -> {}
                    }
                }
        }
    }

    /**
     * Works on the list passed in, not on the state's allActivities. The option and its result are
     * stored in one update, so selectedSortingOption and sortedActivities change together.
     */
    fun sortAllMeditation(sortingOption: SortingOption, activities: List<ActivityResponse>) {
        viewModelScope.launch {
            // Filter options go through filterActivities, with 0 as its first argument. All other
            // options go through sortAllActivities.
            val sortedActivities = sortingOption.isFilter.let { isFilter ->
                if (isFilter) activityFilterUseCase.filterActivities(0, activities, sortingOption)
                else activityFilterUseCase.sortAllActivities(activities, sortingOption)
            }

            mutableState.update {
                it.copy(
                    selectedSortingOption = sortingOption,
                    sortedActivities = sortedActivities
                )
            }
        }
    }

    fun updateSortingOption(title: String, activities: List<ActivityResponse>, canHideFilter: Boolean) {
        // Options are computed on the caller's thread; only the state update runs in the coroutine.
        val sortingOption =
            updateSortingOption(canHideFilter, activities)
                .let { sortingOption ->
                    if (title == "Recently Played" ||
                        title.startsWith("Recently", ignoreCase = true) ||
                        title.startsWith("Recents", ignoreCase = true) ||
                        title.startsWith("Recent", ignoreCase = true)
                    ) {
                        // Any title that starts with "Recent", ignoring case, drops UNPLAYED. For
                        // example, "recents" loses it while "Popular" keeps the full list. The
                        // other options keep their order.
                        sortingOption.filterNot { it == SortingOption.UNPLAYED }
                    } else sortingOption
                }
        viewModelScope.launch {
            mutableState.update {
                it.copy(availableSortingOption = sortingOption)
            }
        }
    }
}
