/*
 * Keeps the favourites screen state in one MutableStateFlow and exposes it read-only; every public
 * method changes it through update, and all but onCategorySelected do so inside a viewModelScope
 * coroutine. loadData fetches the favourites with a JWT, records a download status per activity
 * id, groups the activities by type into named sections and tabs, and picks the first tab.
 * removeFromFavs removes an activity from the shown lists first, then calls the favourites use
 * case, and puts the saved lists back when that call returns true or throws. Both download methods
 * write each emitted progress into downloadMap under the activity id; startDownload first asks
 * DownloadHelper whether a download is allowed and otherwise hands the outcome to a callback.
 */
package level.game.feature_favourites.presentation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_favourites.data.FavoritesRepo
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.data.DownloadHelper
import level.game.level_core.data.FavoritesCategory
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.UrlShareHelper
import level.game.level_core.extensions.getActivityNameFromType
import level.game.level_core.networking.Status
import level.game.level_core.use_cases.ActivityFavoriteUseCase

class FavouritesViewModel(
    val favoritesRepo: FavoritesRepo,
    private val jwtBuilder: JwtBuilder,
    private val activityFavoriteUseCase: ActivityFavoriteUseCase,
    private val downloadHelper: DownloadHelper,
    private val urlShareHelper: UrlShareHelper,
    private val userDataRepository: UserDataRepository
) : ViewModel() {

    /**
     * The starting state shows only the "All" tab, selected, with no favourites. downloadMap stays
     * empty until loadData or a download fills it.
     */
    private val mutableUiState = MutableStateFlow(
        FavoriteScreenUiState(
            isLoading = false,
            favoriteCategories = listOf(),
            categories = listOf("All"),
            selectedCategory = "All",
            downloadMap = linkedMapOf()
        )
    )
    /**
     * Writes use update, which applies each change to the latest value, so progress updates and a
     * reload running in separate coroutines don't drop each other's fields.
     */
    val uiStateFlow = mutableUiState.asStateFlow()

    /**
     * A null id becomes key 0, both for the delete call and for the map entry written afterwards.
     */
    fun OnDeleteCLicked(context: Context, activity: ActivityResponse) {
        viewModelScope.launch {
            downloadHelper.deleteDownloadedActivity(
                activity.id ?: 0,
                activity.name ?: "",
                context
            )
            mutableUiState.update {
                // The map is copied rather than changed in place, so the new state is a distinct
                // value and StateFlow, which skips equal values, emits it.
                val downloadedMap = it.downloadMap.toMutableMap()
                downloadedMap[activity.id ?: 0] = DownloadProgress.NotDownloaded
                it.copy(downloadMap = downloadedMap)
            }
        }
    }

    fun ShareActivity(contex: Context, activity: ActivityResponse) {
        viewModelScope.launch {
            // Only the first emission of the user data is read; a missing code is passed as an
            // empty string.
            val referralCode =
                userDataRepository.data.first().referal_code.orEmpty()
            urlShareHelper.shareActivityLink(
                activity.activityType ?: 2,
                activity.category ?: "",
                activity.id?.toString().orEmpty(),
                false,
                activity.name ?: "",
                referralCode
            )
        }
    }

    /**
     * Unlike startDownload, this skips the availability check, so no limit or premium callback can
     * run from here.
     */
    fun StartDownloadImmediately(context: Context, activity: ActivityResponse) {
        viewModelScope.launch {
            // Filed like startDownload below: "Body" for activity type 1, otherwise "Mind".
            downloadHelper.startDownload(
                activity,
                if (activity.activityType == 1) "Body" else "Mind",
                context
            ).collect { progress ->
                mutableUiState.update {
                    val downloadedMap = it.downloadMap.toMutableMap()
                    downloadedMap[activity.id] = progress
                    it.copy(downloadMap = downloadedMap)
                }
            }
        }
    }

    /**
     * initialCat is an activity type number; its tab name is selected after loading if that tab
     * exists.
     */
    fun loadData(
        initialCat: Int
    ) {
        viewModelScope.launch {
            val jwt = jwtBuilder.createJwt(mapOf())
            mutableUiState.update { it.copy(isLoading = true) }

            val response = favoritesRepo.getAllFavorites(jwt)

            // On any other status only the loading flag is cleared, and the previous favourites
            // stay shown.
            if (response.status == Status.SUCCESS) {
                // This map replaces downloadMap entirely: any non-null initial state counts as
                // DownloadFinished, and progress for activities absent from the response is
                // dropped.
                val downloadedMap = mutableMapOf<Int, DownloadProgress>()
                response.data?.data?.forEach {
                    val status = downloadHelper.getInitialDownloadState(it.id)
                    downloadedMap[it.id] = if (status == null) DownloadProgress.NotDownloaded
                    else DownloadProgress.DownloadFinished
                }

                mutableUiState.update {
                    it.copy(downloadMap = downloadedMap)
                }
                val cats = response.data?.data?.map {
                    // A null activity type is named as type 2.
                    getActivityNameFromType(it.activityType ?: 2)
                }.orEmpty()

                val cat = cats.distinct()

                // For example, types 1, 2, 1 give names A, B, A, which become the tabs "All", A,
                // B; an empty response gives no tabs, not even "All".
                val categories = if (cat.isNotEmpty()) listOf("All") + cat else listOf()

                // Only the first item with each id is kept, so a duplicate isn't shown twice in
                // its section.
                val distinctData = response.data?.data?.distinctBy { it.id }.orEmpty()

                // groupBy keeps the order in which types first appear. A null type is its own key
                // but is named as type 2, so null and 2 give two sections with the same name.
                val groupList = distinctData.groupBy { it.activityType }
                    .map { entry ->
                        FavoritesCategory(
                            category = getActivityNameFromType(entry.key ?: 2),
                            data = entry.value
                        )
                    }
                mutableUiState.update {
                    it.copy(
                        isLoading = false,
                        favoriteCategories = groupList,
                        categories = categories
                    )
                }

                // The selection is overridden only while it is "All", so a tab the user picked
                // survives a reload; if initialCat's name isn't among the tabs, "All" stays.
                if (mutableUiState.value.selectedCategory == "All") {
                    mutableUiState.update {
                        it.copy(
                            selectedCategory = if (categories.contains(
                                    getActivityNameFromType(initialCat)
                                )
                            ) getActivityNameFromType(initialCat) else "All"
                        )
                    }
                }

                // The copies are not kept, so this loop leaves the state unchanged
                mutableUiState.value.favoriteCategories.forEach { category ->
                    category.data.forEach {
                        it.copy(isFavorite = true)
                    }
                }

            } else {
                mutableUiState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }

    /** The favourites tab picked on the screen; the list shows that category ("All" shows every one). */
    fun onCategorySelected(category: String) {
        mutableUiState.update { it.copy(selectedCategory = category) }
    }

    fun removeFromFavs(activity: ActivityResponse) {
        viewModelScope.launch {


            // These snapshots are taken before the change, so they can be restored after the use
            // case call.
            val oldList = mutableUiState.value.favoriteCategories
            val oldCat = mutableUiState.value.categories
            // Items are removed by equality, so every equal entry goes from every section, and
            // sections left empty are dropped.
            val newList = oldList.map { fc ->
                fc.copy(
                    data = fc.data.filterNot { it == activity }
                )
            }.filter { it.data.isNotEmpty() }

            newList.toString()
            val cats = newList.map {
                it.category
            }

            val distinctCats = cats.distinct()
            distinctCats.toString()

            // The same "All" rule as loadData: removing the last favourite leaves no tabs.
            val finalCat = if (distinctCats.isNotEmpty()) listOf("All") + distinctCats else listOf()

            finalCat.toString()
            mutableUiState.update {
                it.copy(
                    favoriteCategories = newList,
                    categories = finalCat
                )
            }

            try {
                activity.id
                activity.seriesId
                // A seriesId is sent only when it is positive; null or 0 sends "". A null id or
                // type is sent as the text "null".
                val success = activityFavoriteUseCase.addOrRemoveActivityFromFavorites(
                    activity.id.toString(),
                    activity.activityType.toString(),
                    if ((activity.seriesId ?: 0) > 0) activity.seriesId.toString() else "",
                    activity.name ?: ""
                )
                // On false the shortened lists stay; on true the saved lists are written back.
                if (success) {
                    mutableUiState.update {
                        it.copy(favoriteCategories = oldList, categories = oldCat)
                    }
                }

            } catch (e: Exception) {
                e.message
                // Any exception from the call restores the saved lists.
                mutableUiState.update {
                    it.copy(favoriteCategories = oldList, categories = oldCat)
                }
            }
        }
    }

    // Starts the download only when the user's download availability allows it
    fun startDownload(
        activity: ActivityResponse,
        context: Context,
        onLimitExhausted: (Int) -> Any?,
        onFirstDownload: (Int) -> Any?,
        notAPremiumUser: () -> Unit
    ) {
        viewModelScope.launch {

            // Availability is checked on every call, before any download starts.
            val downloadResponse = downloadHelper.getCanDownloadResponse()

            downloadResponse.toString()

            when (downloadResponse) {

                is DownloadAvailabilityOptions.CanDownload -> {
                    // Files go under "Body" for activity type 1, otherwise "Mind", as in
                    // StartDownloadImmediately.
                    downloadHelper.startDownload(
                        activity,
                        if (activity.activityType == 1) "Body" else "Mind",
                        context
                    ).collect { progress ->
                        mutableUiState.update {
                            val downloadedMap = it.downloadMap.toMutableMap()
                            downloadedMap[activity.id] = progress
                            it.copy(downloadMap = downloadedMap)
                        }
                    }
                }

                is DownloadAvailabilityOptions.LimitExhausted -> {
                    // The count from the response goes to the caller unchanged; no download
                    // starts.
                    onLimitExhausted(downloadResponse.count)
                }

                is DownloadAvailabilityOptions.MonthlyUserFirstDownload -> {
                    onFirstDownload(downloadResponse.count)
                }

                // NotAPremiumUser has no count and is matched by equality rather than by an is
                // check.
                DownloadAvailabilityOptions.NotAPremiumUser -> {
                    notAPremiumUser()
                }

            }

        }
    }

}
