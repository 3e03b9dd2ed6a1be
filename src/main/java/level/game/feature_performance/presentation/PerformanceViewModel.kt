/*
 * Holds the performance screen's state in one MutableStateFlow, exposed read-only, and changes it
 * only through onEvent and toggleFlag. On creation it fills the profile fields from the first
 * value of the user data flow. It then copies the stored time spent into the state every second
 * for as long as the view model scope lives. Most events launch a coroutine that builds a JWT,
 * calls a repository and, on Status.SUCCESS, merges the response into the state or runs a callback
 * carried by the event. League loading also reads and writes preference flags that decide whether
 * the league dialog shows on the next load.
 */
package level.game.feature_performance.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_performance.domain.PerformanceRepository
import level.game.feature_performance.events.PerformanceEvents
import level.game.feature_performance.events.PerformanceState
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.EventHelper
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.StreakFreezeRequest
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.UserProfileRepo
import level.game.level_core.domain.UserStreakRepo
import level.game.level_core.extensions.UrlShareHelper
import level.game.level_core.extensions.getDateAsYouWant
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.networking.Status

/**
 * Every collaborator is a public constructor property, so callers that create the view model
 * supply all eight.
 */
class PerformanceViewModel(
    val dataPreferencesManager: DataPreferencesManager,
    val jwtBuilder: JwtBuilder,
    val userStreakRepo: UserStreakRepo,
    val userDataRepository: UserDataRepository,
    val userProfileRepo: UserProfileRepo,
    val eventHelper: EventHelper,
    val performanceRepository: PerformanceRepository,
    val shareUrlShareHelper: UrlShareHelper
) : ViewModel() {

    /**
     * All changes go through update with copy, which retries against the latest value, so
     * coroutines finishing in any order do not overwrite each other's fields.
     */
    private val mutableState = MutableStateFlow(PerformanceState())
    val stateFlow = mutableState.asStateFlow()


    init {
        // Assigns the flag on the initial state object itself instead of copying, before any
        // coroutine runs, so streakFreezeToolTipShown has to be a var in PerformanceState.
        mutableState.value.streakFreezeToolTipShown = dataPreferencesManager.streakFreezeToolTipShown

        viewModelScope.launch {
            val data = userDataRepository.data.first()
            // Keeps only the year-month-day part of the ISO timestamp. A missing created_at is
            // passed as an empty string, and a null result falls back to today's date in the same
            // yyyy-MM-dd pattern.
            val dateFormat = getDateAsYouWant(
                data.created_at ?: "",
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "yyyy-MM-dd"
            ) ?: getTodaysDate("yyyy-MM-dd")

            // Missing fields get defaults: the name becomes a single space, the level "1" and the
            // XP "0". A highest streak that is missing or not numeric becomes 0.
            mutableState.update {
                it.copy(
                    userName = data.name ?: " ",
                    userImageUrl = data.image_url ?: "",
                    userLevel = data.level ?: "1",
                    userXP = data.xpoints ?: "0",
                    userHighestStreak = data.user_highest_streak?.toIntOrNull() ?: 0,
                    userId = data.uuid ?: "",
                    timeSpentInSeconds = dataPreferencesManager.timeSpentInSeconds,
                    createdAt = dateFormat
                )
            }
        }

        // The loop never ends on its own and stops only when viewModelScope is cancelled; delay
        // suspends instead of blocking, so the shown time lags the preference by at most one
        // second.
        viewModelScope.launch {
            while (true) {
                mutableState.update {
                    it.copy(
                        timeSpentInSeconds = dataPreferencesManager.timeSpentInSeconds
                    )
                }
                delay(1000)
            }
        }

    }

    /**
     * Some branches update the state before returning; the launched ones write it later, in no
     * fixed order relative to each other.
     */
    fun onEvent(events: PerformanceEvents) {
    when(events){
        is PerformanceEvents.FreezeLastWeek -> {
            // Counts successful freezes; the streak data is reloaded once all dates are frozen
            var count = 0
            // Each date is converted from yyyy/MM/dd to dd/MM/yyyy and frozen by its own request
            // in its own coroutine, so the requests run concurrently.
            events.lastWeekDates.forEach {
                val freezeDate = getDateAsYouWant(
                    it,
                    "yyyy/MM/dd",
                    "dd/MM/yyyy"
                )
                viewModelScope.launch {
                    val jwt = jwtBuilder.createJwt(emptyMap())
                    val streakFreezeRequest =
                        StreakFreezeRequest(listOf(freezeDate ?: return@launch))
                    val streakFreezeResponse =
                        userStreakRepo.freezeStreak(jwt, streakFreezeRequest)

                    when (streakFreezeResponse.status) {
                        Status.SUCCESS -> {
                            count++
                            if (count == events.lastWeekDates.size) {
                                events.reloadStreakData.invoke()
                            }

                        }

                        else -> {}
                    }
                }
            }
        }
        is PerformanceEvents.ShareText -> {
            viewModelScope.launch {
                val data = userDataRepository.data.first()
                shareUrlShareHelper.shareAppreciationMessage(
                    events.context,
                    events.text,
                    data.referal_code ?: ""
                )
            }
        }
        is PerformanceEvents.ShareImage -> {
            viewModelScope.launch {
                val data = userDataRepository.data.first()
                // The referral code is inserted into the message and becomes an empty string when
                // absent.
                val text ="\n\n" + "Use my referral code ${data.referal_code ?: ""} to get 50% OFF on Lumora Premium \n\n" +
                        "\uD83D\uDEA8 It is valid only for 3 hours so you better hurry up"
                // The picture is rendered to a bitmap first, and that bitmap is what the share
                // call sends along with the text.
                val bitmap = shareUrlShareHelper.createBitmapFromPicture(events.picture)
                shareUrlShareHelper.shareTextWithBitmap(
                    text,
                    events.context,
                    bitmap,
                    "6",
                    data.referal_code ?: ""
                )
            }
        }
        is PerformanceEvents.AppraiseClicked -> {
            viewModelScope.launch {
                // The receiver's id travels as the "given_to" claim of the JWT rather than as a
                // request body.
                val jwt = jwtBuilder.createJwt(
                    mapOf(
                        "given_to" to events.userId
                    )
                )
                val response = performanceRepository.appreciateUser(jwt)
                when (response.status) {
                    Status.SUCCESS -> {
                        // Only the matching entry changes. An applauded entry with applause 5
                        // becomes 4 and not applauded, while an unapplauded one with 5 becomes 6
                        // and applauded. A null leagueData stays null.
                        mutableState.update { pre ->
                            pre.copy(
                                leagueData = pre.leagueData?.run { copy(
                                    data = data.map {
                                        if (it.userId == events.userId) {
                                            it.copy(
                                                applause = if (it.isApplauded) it.applause - 1 else it.applause + 1,
                                                isApplauded = !it.isApplauded
                                            )
                                        } else {
                                            it
                                        }
                                    }
                                ) }
                            )
                        }
                        // Reads back the state just written so the callback gets the new flag; it
                        // gets false when the user is not in the list.
                        val isApplied = mutableState.value.leagueData?.data?.find { it.userId == events.userId }?.isApplauded == true
                        events.success.invoke(isApplied)
                    }

                    else -> {}
                }
            }
        }
        is PerformanceEvents.TabSelected -> {
            // A tab click at position 0 logs "Leagues" reached from "My Activity", and any other
            // position logs the reverse. The else branch covers the "View Leaderboard" button on
            // "Insight".
            if (events.fromTab) {

                eventHelper.buttonClickedEvent(
                    buttonName = if(events.tabPosition == 0) "Leagues" else "My Activity" ,
                    imFrom = if(events.tabPosition == 0) "My Activity" else "Leagues"
                )
                eventHelper.pageVisitEvent(
                    pageName = if(events.tabPosition == 0) "Leagues" else "My Activity" ,
                    imFrom = if(events.tabPosition == 0) "My Activity" else "Leagues"
                )
            } else {
                eventHelper.buttonClickedEvent(
                    buttonName = "View Leaderboard",
                    imFrom = "Insight"
                )
            }
            // The tab changes in both cases, after the analytics calls.
            mutableState.update {
                it.copy(
                    selectedTab = events.tabPosition
                )
            }
        }

        is PerformanceEvents.CalendarMonthChanged -> {
            // Month and selected dates are replaced together, so they always describe the same
            // month.
            mutableState.update {
                it.copy(
                    calendarMonth = events.month,
                    calendarSelectedDates = events.selectedDates
                )
            }
        }

        PerformanceEvents.LoadProfileAnalytics -> {
            viewModelScope.launch {
                val jwt = jwtBuilder.createJwt(emptyMap())
                val profileAnalyticsResponse = userProfileRepo.getProfileAnalytics(jwt)
                // A failed request leaves the previous analytics in place.
                if (profileAnalyticsResponse.status == Status.SUCCESS) {
                    mutableState.update {
                        it.copy(profileAnalytics = profileAnalyticsResponse.data)
                    }
                }
            }
        }

        is PerformanceEvents.FreezeStreak -> {


            eventHelper.buttonClickedEvent(
                buttonName = "Streak Freeze",
                imFrom = "My Activity"
            )

            // Loading is set before the coroutine starts, so the UI reacts at once.
            mutableState.update {
                it.copy(loading = true)
            }


            // Relies on dateToFreeze.toString() giving yyyy-MM-dd, which is then rewritten as
            // dd/MM/yyyy for the request.
            val freezeDate = getDateAsYouWant(
                events.dateToFreeze.toString(),
                "yyyy-MM-dd",
                "dd/MM/yyyy"
            )
            viewModelScope.launch {


                val jwt = jwtBuilder.createJwt(emptyMap())
                val streakFreezeRequest =
                    StreakFreezeRequest(listOf(freezeDate ?: return@launch))
                val streakFreezeResponse =
                    userStreakRepo.freezeStreak(jwt, streakFreezeRequest)

                    // Loading is cleared once a response arrives, whether or not it succeeded.
                    mutableState.update {
                        it.copy(loading = false)
                    }

                when (streakFreezeResponse.status) {
                    Status.SUCCESS -> {
                        // The reload callback is optional for this event, so a null one is
                        // skipped.
                        events.reloadStreakData?.invoke()

                    }

                    else -> {}
                }
            }
        }

        PerformanceEvents.LoadLeagueData -> {
            mutableState.update {
                it.copy(loading = true)
            }
            viewModelScope.launch {
                val jwt = jwtBuilder.createJwt(emptyMap())
                val leagueResponse = performanceRepository.getLeagueData(jwt)
                val data = leagueResponse.data

                when (leagueResponse.status) {
                    Status.SUCCESS -> {
                        // Tier difference against the previous league: a tier of 3 after 2 gives
                        // 1, and missing tiers count as 0.
                        val lastChange = (data?.leagueTier ?: 0) - (data?.lastTier ?: 0)

                        val currentRank = data?.currentRank ?: 1
                        val demotionCount = data?.demotionCount ?: 0
                        val promotionCount = data?.promotionCount ?: 0


                        // Rank 2 with promotionCount 3 is "Promotion". With 30 entries and
                        // demotionCount 5, rank 27 exceeds 25 and is "Demotion", while rank 10 is
                        // "Safe". A missing rank counts as 1.
                        val status = if (currentRank <= promotionCount) {
                            "Promotion"
                        } else if (currentRank > ((data?.data?.size ?: 0) - demotionCount)) {
                            "Demotion"
                        } else {
                            "Safe"
                        }

                        if (data != null && data.id == 1 && dataPreferencesManager.isOutOfLeague) {
                            data.teamName
                        }


                        mutableState.update {
                            val lastLeague = data?.lastTier ?: 0
                            // An id of 0, or missing data, means the user is outside any league.
                            val isOutOfLeague = (data?.id ?: 0) == 0
                            // A new demotion, or entering a league after being out of one, shows the league dialog
                            val showLeagueDialog =
                                (status == "Demotion" && dataPreferencesManager.lastLeagueStatus != status) ||
                                        (data?.id == 1 && dataPreferencesManager.isOutOfLeague)
                            // Matches on the userId that init stored in the state; it is 0 if the
                            // user is not listed or init has not finished yet.
                            val lastRank = data?.data?.find { user -> user.userId == mutableState.value.userId }?.lastRank ?: 0
                            val isNewToLeague = dataPreferencesManager.isOutOfLeague && data?.id == 1
                            // The name is read again from the repository inside the update lambda,
                            // which is inline and so can suspend.
                            val userName = userDataRepository.data.first().name ?: ""
                            it.copy(
                                loading = false,
                                userName = userName,
                                isOutOfLeague = isOutOfLeague,
                                leagueData = data,
                                shouldShowLeagueDialog = showLeagueDialog,
                                leagueChange = lastChange,
                                lastRank = lastRank,
                                enteredLeague = isNewToLeague,
                                lastLeague = lastLeague
                            )
                        }


                        // Written after the state so showLeagueDialog above compares against the
                        // previous load's status. Saving it first would make a repeated demotion
                        // check equal and never show the dialog.
                        dataPreferencesManager.lastLeagueStatus = status


                        // Out-of-league is stored only for non-null data with id 0, so a later
                        // load with id 1 counts as entering a league.
                        if (data != null && data.id == 0) {
                            dataPreferencesManager.isOutOfLeague = true
                        } else {
                            dataPreferencesManager.isOutOfLeague = false
                        }


                        // Taken from the user's own entry, which can differ from the top-level
                        // lastTier used for lastLeague.
                        val lastLeagueTier = data?.data?.find { it.userId == mutableState.value.userId }?.lastTier ?: 0


                        // These values are sent as user properties to analytics, with 0 for
                        // anything missing.
                        val userPropertiesMap = hashMapOf<String, Any>(
                            "LastLeagueTier" to lastLeagueTier,
                            "LeagueTier" to (data?.leagueTier ?: 0),
                            "LeagueRank" to (data?.currentRank ?: 0)
                        )
                        eventHelper.updateUserDetails(userPropertiesMap)


                    }

                    else -> {
                        // A failed load only clears loading and keeps the previous league data.
                        mutableState.update {
                            it.copy(loading = false)
                        }
                    }
                }
            }
        }

        is PerformanceEvents.ShouldShowLeagueDialog -> {
            // Lets the UI hide the dialog after showing it without reloading the league.
            mutableState.update {
                it.copy(shouldShowLeagueDialog = events.showLeagueDialog)
            }
        }

        PerformanceEvents.LoadInsights -> {
            viewModelScope.launch {
                val jwt = jwtBuilder.createJwt(emptyMap())
                val insightsResponse = performanceRepository.getInsights(jwt)
                when (insightsResponse.status) {
                    Status.SUCCESS -> {
                        // A success with no data keeps the earlier insights instead of clearing
                        // them.
                        mutableState.update { pre ->
                            pre.copy(insightsData = insightsResponse.data?.data ?: pre.insightsData)
                        }
                    }

                    else -> {}
                }
            }
        }

        PerformanceEvents.ResetState -> {
            // Replaces the whole state; the tooltip flag is read again from the preferences, as
            // init does.
            mutableState.value = PerformanceState().apply {
                streakFreezeToolTipShown = dataPreferencesManager.streakFreezeToolTipShown
            }
        }
    }
    }

    /**
     * Flips share sheet visibility directly, outside onEvent, from its current value in the state.
     */
    fun toggleFlag() {
        mutableState.update {
            it.copy(showShareSheet = !it.showShareSheet)
        }
    }


}
