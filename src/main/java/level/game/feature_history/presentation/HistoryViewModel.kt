/*
 * Keeps one observable screen state for a month-by-month activity history calendar and updates it
 * from several helpers. Loading builds a token from the selected date's month and year and fetches
 * that month's history. It splits freeze entries from regular ones, derives the marked calendar
 * dates and category names, and then fills the selected day's activities with favourite flags and
 * download states. Date, month and category handlers change the selection, and only selectMonth
 * triggers a reload. Favourite, share, download and delete actions call helpers and record their
 * outcome in favouriteMap or downloadMap, both keyed by activity id.
 */
package level.game.feature_history.presentation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_history.data.HistoryRepo
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.data.DownloadHelper
import level.game.level_core.data.HistoryResponseItem
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.UrlShareHelper
import level.game.level_core.extensions.getActivityNameFromType
import level.game.level_core.extensions.getDateAsYouWant
import level.game.level_core.extensions.stringToLocalDate
import level.game.level_core.networking.Status
import level.game.level_core.use_cases.ActivityFavoriteUseCase

class HistoryViewModel(
    private val historyRepo: HistoryRepo,
    private val jwtBuilder: JwtBuilder,
    private val downloadHelper: DownloadHelper,
    private val activityFavoriteUseCase: ActivityFavoriteUseCase,
    private val urlShareHelper: UrlShareHelper,
    private val userDataRepository: UserDataRepository
) : ViewModel() {


    private val calendarState = MutableStateFlow(Calendar.getInstance())

    /**
     * Holds the running load so that each new loadHistoryData call cancels the previous one before
     * launching its own.
     */
    private var historyLoadJob: Job? = null

    /**
     * Starts on today's month and date with the label formatted as "MMM yyyy" in the device
     * locale, no data yet, and "All" as the selected category.
     */
    private val _screenState = MutableStateFlow(
        HistoryScreenState(
            currentMonthName = SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(
                Calendar.getInstance().time
            ),
            selectedCalendarMonth = YearMonth.now(),
            selectedDate = LocalDate.now(),
            favouriteMap = mutableMapOf(),
            isLoading = false,
            historyItems = emptyList(),
            calendarSelectedDates = emptySet(),
            currentDisplayedItems = emptyList(),
            freezeDates = emptyList(),
            categories = emptyList(),
            downloadMap = mutableMapOf(),
            selectedCategory = "All"
        )
    )

    val screenStateFlow = _screenState.asStateFlow()

    /**
     * Loads the current month's history as soon as the ViewModel is created, because the initial
     * state holds no items.
     */
    init {
        loadHistoryData()
    }


    fun deleteActivity(context: Context, activity: level.game.level_core.domain.ActivityResponse) {
        viewModelScope.launch {
            downloadHelper.deleteDownloadedActivity(
                activity.id,
                activity.name ?: "",
                context,
            )
            // Runs only after the delete call returns, and copies the map so the new state is a
            // separate map from the one already emitted.
            _screenState.update { currentState ->
                val copy = currentState.downloadMap.toMutableMap()
                copy[activity.id] = DownloadProgress.NotDownloaded
                currentState.copy(
                    downloadMap = copy
                )
            }


        }
    }


    /**
     * Parses completedAt with the yyyy/MM/dd pattern, so a value in any other shape makes
     * LocalDate.parse throw. Only the day of month is compared, so an item matches whenever its
     * day number equals the selected one; with one month's items loaded, that picks a single day.
     */
    private fun matchesSelectedDay(item: HistoryResponseItem): Boolean {
        val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd") // match your string format
        val itemDate = LocalDate.parse(item.completedAt, formatter)
        return itemDate.dayOfMonth == _screenState.value.selectedDate.dayOfMonth
    }

    fun loadHistoryData() {
        val filterFactors = mutableListOf<MutableMap<String, String>>()
        historyLoadJob?.cancel()
        historyLoadJob = viewModelScope.launch {
            // Year and month come from selectedDate, not selectedCalendarMonth, which is why
            // selectMonth moves selectedDate before it calls this method.
            val selectedYear = _screenState.value.selectedDate.year
            val selectedMonth = _screenState.value.selectedDate.monthValue

            // The request token carries the month and year as its only claims, for example month 4
            // and year 2024.
            val jwt = jwtBuilder.createJwt(
                mapOf(
                    "month" to selectedMonth,
                    "year" to selectedYear
                )
            )
            _screenState.update { it.copy(isLoading = true) }
            async {
                val historyData = historyRepo.getHistoryData(jwt)
                // Any non-success status leaves the state untouched, so the steps below work on
                // whatever historyItems the previous load stored.
                when (historyData.status) {
                    Status.SUCCESS -> {
                        val data = historyData.data
                        // Freeze entries feed only freezeDates, each reformatted through
                        // getDateAsYouWant; a null result is stored as an empty string.
                        val freezeDates = data?.filter { it.isFreeze }?.map {
                            getDateAsYouWant(it.completedAt, "yyyy/MM/dd", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") ?: ""
                        } ?: emptyList()
                        // Shadows the response variable, so from here on historyData means the
                        // list of non-freeze entries.
                        val historyData = data?.filter { !it.isFreeze } ?: emptyList()
                        // Built from all entries, freeze ones included, so freeze days are also
                        // marked on the calendar.
                        val calendarSelectedDates = data?.map { competedAt -> stringToLocalDate(competedAt.completedAt) }?.toSet() ?: emptySet()
                        // A missing activityType falls back to 2 before it is mapped to a name;
                        // distinct keeps the first-seen order.
                        val categories = historyData
                            .flatMap { it.activities }
                            .map { getActivityNameFromType(it.activityType ?: 2) }
                            .distinct()
                        _screenState.update { currentState ->
                            currentState.copy(
                                calendarSelectedDates = calendarSelectedDates,
                                historyItems = historyData,
                                freezeDates = freezeDates,
                                categories = categories
                            )
                        }
                    }
                    else -> {}
                }

                // Reads the state just written, so on success this filters the newly loaded month.
                val selectedDayItem =
                    _screenState.value.historyItems.filter { matchesSelectedDay(it) }
                // Queries the favourite flag for each activity of the selected day and writes it
                // onto the activity object itself rather than onto a copy.
                val updatedActivities = selectedDayItem.flatMap { day ->
                    day.activities.map { activity ->
                        val isFavourite = activityFavoriteUseCase.checkIfActivityIsFavorite(
                            activity.id.toString(),
                            activity.activityType ?: 2,
                            ""
                        )
                        activity.isFavorite = isFavourite
                        activity
                    }
                }


                _screenState.update { currentState ->
                    currentState.copy(
                        currentDisplayedItems = updatedActivities
                    )
                }

            }.await()
            // Built from scratch, so the new map replaces the old one and drops entries for
            // activities that are no longer displayed.
            val downloadMap = mutableMapOf<Int, DownloadProgress>()
            _screenState.value.currentDisplayedItems.forEach { activity ->
                val initialDownloadState = downloadHelper.getInitialDownloadState(activity.id)
                // Any non-null initial state counts as finished, and null counts as not
                // downloaded.
                downloadMap[activity.id] = if (initialDownloadState == null) DownloadProgress.NotDownloaded else DownloadProgress.DownloadFinished
            }
            // Clears loading only if this job was not cancelled first; a replacing load sets
            // isLoading to true again on its own.
            _screenState.update { currentState ->
                currentState.copy(isLoading = false, downloadMap = downloadMap)
            }
            return@launch

        }
    }

    fun onCategorySelected(title: String) {
        viewModelScope.launch {
            _screenState.update { currentState ->
                currentState.copy(selectedCategory = title)
            }
        }
    }

    /**
     * Stores the looked-up flag in a fresh LinkedHashMap so the emitted state gets a new map
     * instance.
     */
    fun onCheckFavourites(activity: ActivityResponse) {
        viewModelScope.launch {
            val isFavourite = activityFavoriteUseCase.checkIfActivityIsFavorite(
                activity.id.toString(),
                activity.activityType ?: 2,
                ""
            )
            _screenState.update { currentState ->
                val newFavouriteMap = LinkedHashMap(currentState.favouriteMap)
                newFavouriteMap[activity.id] = isFavourite
                currentState.copy(favouriteMap = newFavouriteMap)
            }
        }


    }

    fun onDateSelected(date: LocalDate) {
        // Must come first: matchesSelectedDay reads selectedDate from _screenState.value, so the
        // second update filters by the new date.
        _screenState.update { it.copy(selectedDate = date) }
        // Re-filters the already loaded items without fetching or refreshing favourite and
        // download states, so it only shows days of the loaded month.
        _screenState.update { currentState ->
            val displayedItems =
                currentState.historyItems.filter { item -> matchesSelectedDay(item) }
                    .flatMap { it.activities }
            currentState.copy(currentDisplayedItems = displayedItems)
        }
    }

    /**
     * The repository call is launched in the background, while the local flag below is flipped
     * right away without waiting for the result.
     */
    fun onFavouriteToggled(activity: ActivityResponse) {
        viewModelScope.launch {
            // A missing activityType defaults to "1" here, whereas the other calls default to 2.
            activityFavoriteUseCase.addOrRemoveActivityFromFavorites(
                activity.id.toString(),
                activity.activityType?.toString() ?: "1",
                "",
                activity.name ?: ""
            )

        }
        _screenState.update { currentState ->
            val newFavouriteMap = LinkedHashMap(currentState.favouriteMap)
            // An id that is absent from the map counts as not a favourite, so the first toggle
            // sets it to true.
            val currentFavouriteState = newFavouriteMap[activity.id] ?: false
            newFavouriteMap[activity.id] = !currentFavouriteState
            currentState.copy(favouriteMap = newFavouriteMap)

        }

    }

    fun onShareActivity(
        context: Context,
        activity: level.game.level_core.domain.ActivityResponse
    ) {
        viewModelScope.launch {
            // Takes the first emitted user data, and a missing referral code becomes an empty
            // string.
            val referralId = userDataRepository.data.first().referal_code ?: ""
            urlShareHelper.shareActivityLink(
                activity.activityType ?: 2,
                activity.category ?: "",
                activity.id.toString(),
                false,
                activity.name ?: "",
                referralId
            )
        }

    }

    fun startDownload(
        context: Context,
        downloadAvailabilityCallback: (DownloadAvailabilityOptions) -> Unit,
        activityToDownload: level.game.level_core.domain.ActivityResponse
    ) {
        viewModelScope.launch {
            // Asks the helper whether a download is allowed; every outcome other than CanDownload
            // is handed back to the caller through the callback.
            val response = downloadHelper.getCanDownloadResponse()
            when (response) {
                is DownloadAvailabilityOptions.CanDownload -> {
                    // Collects the progress flow in its own coroutine and stores every emitted
                    // value under the activity's id, so the UI follows the download step by step.
                    viewModelScope.launch {
                        // Proceed with download
                        downloadHelper.startDownload(
                            activityToDownload,
                            "Mind",
                            context
                        ).collect { progress ->
                            // Update UI with progress
                            _screenState.update { currentState ->
                                val copy = currentState.downloadMap.toMutableMap()
                                copy[activityToDownload.id] = progress
                                currentState.copy(
                                    downloadMap = copy
                                )
                            }
                        }
                    }
                }

                is DownloadAvailabilityOptions.LimitExhausted -> {
                    // Rebuilds the option with the same count before passing it to the callback.
                    downloadAvailabilityCallback(DownloadAvailabilityOptions.LimitExhausted(response.count))
                }

                DownloadAvailabilityOptions.NotAPremiumUser -> downloadAvailabilityCallback(DownloadAvailabilityOptions.NotAPremiumUser)
                is DownloadAvailabilityOptions.MonthlyUserFirstDownload -> downloadAvailabilityCallback(
                    DownloadAvailabilityOptions.MonthlyUserFirstDownload(response.count)
                )
            }
        }
    }

    fun selectMonth(selectedMonth: Int, selectedYear: Int, selectedDates: Set<LocalDate>) {
        _screenState.update { currentState ->
            val newYearmonth = YearMonth.of(selectedYear, selectedMonth)
            // Only a real month or year change moves the date; withMonth keeps the day but clamps
            // it to the month's length, so day 31 moved to April becomes day 30.
            val date = if (currentState.selectedDate.monthValue != selectedMonth || currentState.selectedDate.year != selectedYear) {
                currentState.selectedDate.withMonth(selectedMonth).withYear(selectedYear)
            } else {
                currentState.selectedDate
            }
            // The caller's selectedDates replace the calendar marks right away, until the reload
            // overwrites them on success.
            currentState.copy(
                selectedCalendarMonth = newYearmonth,
                calendarSelectedDates = selectedDates,
                selectedDate = date
            )
        }
        // Reloads after the update so the fetch reads the new month and year from selectedDate.
        loadHistoryData()
    }
}
