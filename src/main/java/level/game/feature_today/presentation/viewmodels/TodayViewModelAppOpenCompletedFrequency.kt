/*
 * Fetches the user's per-day frequency records with a JWT and, only on a SUCCESS status, derives
 * engagement signals from them inside one coroutine on viewModelScope. Completion sums become
 * preference flags and the screen's daysStreak. App opens are bucketed into the four most recent
 * Saturday-aligned weeks to pick which engagement event to log. Very new users get today's items
 * unlocked, and milestone values go out through the callback. Any other status does nothing.
 */
package level.game.feature_today.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import level.game.level_core.extensions.getDateAsPerFormat
import level.game.level_core.extensions.getDifferenceBetweenDates
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.data.FrequencyData
import level.game.level_core.networking.Status

/**
 * The callback fires only when the total completed count is a positive multiple of 5, receiving
 * that total plus 14000000; e.g. 10 completions invokes it with 14000010.
 */
fun TodayViewModel.loadAppOpenCompletedFrequencyWork(forwardingCallback: (Int) -> Unit){
        viewModelScope.launch {
            val jwt= jwtBuilder.createJwt(mapOf())
            val result= todayRepository.getFrequencyData(jwt)
            when(result.status){
                Status.SUCCESS-> {
                    val frequency_list: MutableList<FrequencyData> = mutableListOf()
                    // Null response data becomes an empty list, so every sum below is 0.
                    frequency_list.addAll(result?.data?.data?: emptyList())
                    // True at two or more completions summed across all returned days.
                    preferencesManager.twoActivitiesCompleted =  frequency_list.sumOf { it.completedFrequency?:0 }>=2
                    mutableScreenState.update {
                        it.copy(daysStreak = frequency_list.sumOf { it.completedFrequency?:0 })
                    }

                    // Exact equality, so a total of 5 or more app opens does not log this event.
                    if(frequency_list.sumOf { it.appOpenFrequency?:0}==4){
                        eventHelper.logFirebaseEvent("lvlana_android_likely_to_be_retained")
                        eventHelper.logFacebookEvent("lvlmt_android_likely_to_be_retained")
                    }
                    preferencesManager.workerScheduleDate= getTodaysDate("yyyy/MM/dd")

                    preferencesManager.callEventOnboarded=
                        frequency_list.sumOf { it.completedFrequency?:0 }==1
                    val oneWeekAgo = LocalDate.now().minusDays(7)
                    val today = LocalDate.now()
                    val last7DaysData= frequency_list.filter {
                        // LocalDate.parse uses the ISO yyyy-MM-dd form. Both bounds are inclusive,
                        // so the window is today plus the seven days before it, eight days in all.
                        val currentDate = LocalDate.parse(it.date)
                        currentDate >= oneWeekAgo && currentDate <= today
                    }
                    // True only at exactly 3 completions inside that window.
                    preferencesManager.callEventActivated = last7DaysData.sumOf { it.completedFrequency?:0} ==3

                    var activities_after=0
                    if(frequency_list.isNotEmpty()) {
                        // Gaps are measured between neighbouring entries in list order, skipping
                        // days with no completions.
                        val completed_list = frequency_list.filter { (it.completedFrequency?:0) > 0 }
                        var completed_sum = 0
                        // The sum starts at index 1, so it leaves out the first completed day and
                        // includes the day after the gap. E.g. counts [2,1,3] with a 30-day gap
                        // before the third entry give 1 + 3 = 4. With no such gap the result stays
                        // 0.
                        for (index in 1 until completed_list.size) {
                            completed_sum += completed_list.getOrNull(index)?.completedFrequency?:0
                            val dateAsPerFormat = getDateAsPerFormat(completed_list.getOrNull(index)?.date?:"")
                            val previousDateAsPerFormat = getDateAsPerFormat(completed_list.getOrNull(index - 1)?.date?:"")
                            // Stop at the first gap of 28 days or more between completed days
                            if (getDifferenceBetweenDates(startDate = previousDateAsPerFormat, endDate = dateAsPerFormat) >= 28) {
                                activities_after = completed_sum
                                break
                            }
                        }

                       // Written only for a non-empty list, so an empty response keeps the
                       // previously stored value.
                       preferencesManager.activitiesAfter28days = activities_after
                    }

                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val currentDate = Calendar.getInstance().time

                    // Calculate the start of the current week (Saturday)
                    val currentWeekStart = Calendar.getInstance().apply {
                        time = currentDate
                        firstDayOfWeek = Calendar.SATURDAY
                        // SATURDAY is 7, the highest DAY_OF_WEEK, so the shift 7 - day is never
                        // negative and lands on the Saturday on or after the date; e.g. a Monday
                        // (2) moves forward 5 days.
                        add(Calendar.DAY_OF_WEEK, -(get(Calendar.DAY_OF_WEEK) - Calendar.SATURDAY))
                    }

                    val currentWeek = currentWeekStart.get(Calendar.WEEK_OF_YEAR)

                    // Initialize an array to hold totals for the last 4 weeks
                    val weeklyAppOpenFrequencies = IntArray(4) { 0 }

                    frequency_list.forEach { frequencyData ->
                        val appOpenDateString = frequencyData.date
                        if (appOpenDateString != null) {
                            val appOpenDate = dateFormat.parse(appOpenDateString)

                            appOpenDate?.let {
                                val appOpenCalendar = Calendar.getInstance().apply {
                                    time = appOpenDate
                                    firstDayOfWeek = Calendar.SATURDAY
                                    // Aligned the same way as currentWeekStart, so the two days
                                    // differ by a multiple of 7.
                                    add(Calendar.DAY_OF_WEEK, -(get(Calendar.DAY_OF_WEEK) - Calendar.SATURDAY))
                                }

                                val appOpenWeek = appOpenCalendar.get(Calendar.WEEK_OF_YEAR)
                                // Counts whole weeks between the two week starts, across year boundaries.
                                val weekDifference = (ChronoUnit.DAYS.between(appOpenCalendar.toLocalDate(), currentWeekStart.toLocalDate()) / 7).toInt()

                                // Index 0 is the current week and index 3 is three weeks back.
                                if (weekDifference in 0..3) {
                                    val frequencySum=weeklyAppOpenFrequencies[weekDifference] + (frequencyData.appOpenFrequency?:0)
                                    weeklyAppOpenFrequencies[weekDifference] =  frequencySum
                                }
                            }
                        }
                    }
                    val sum = weeklyAppOpenFrequencies.sum()
                    // Needs exactly 26 opens over the four weeks and at least one open in every
                    // week.
                    if (sum == 26) {
                        if (weeklyAppOpenFrequencies.all { it > 0 }) {
                            eventHelper.logFirebaseEvent("lvlana_android_power_user")
                            eventHelper.logFacebookEvent("lvlmt_android_power_user")
                        }
                    }
                    val weeksWithAppOpens = weeklyAppOpenFrequencies.count { it > 0 }
                    val weeksWithMoreThan3Appopens = weeklyAppOpenFrequencies.count { it >= 4 }
                    when {
                        weeksWithAppOpens in 3..4 && weeksWithMoreThan3Appopens >= 3 -> {
                            eventHelper.logFirebaseEvent("lvlana_android_frequent_user")
                            eventHelper.logFacebookEvent("lvlmt_android_frequent_user")
                        }
                        weeksWithAppOpens in 3..4 && weeksWithMoreThan3Appopens == 2 -> {
                            eventHelper.logFirebaseEvent("lvlana_android_regular_user")
                            eventHelper.logFacebookEvent("lvlmt_android_regular_user")
                        }
                        weeksWithAppOpens == 2 -> {
                            eventHelper.logFirebaseEvent("lvlana_android_casual_user")
                            eventHelper.logFacebookEvent("lvlmt_android_casual_user")
                        }
                        weeksWithAppOpens == 1 -> {
                            // Logged only when the single active week is the oldest bucket and it
                            // holds exactly one open.
                            if (weeklyAppOpenFrequencies[3] == 1) {
                                eventHelper.logFirebaseEvent("lvlana_android_one_day_user")
                                eventHelper.logFacebookEvent("lvlmt_android_one_day_user")
                            }
                        }
                    }
                    // Sums the raw response, so it matches frequency_list's completion total, or 0
                    // when the data is null.
                    val completedTotal = result.data?.data?.sumOf { it.completedFrequency?:0 } ?: 0
                    // A null list defaults its size to Int.MAX_VALUE, which fails the check. The
                    // unlock needs at most two records holding exactly 2 opens.
                    if ((result.data?.data?.size?:Int.MAX_VALUE) <= 2 && result.data?.data?.sumOf { it.appOpenFrequency?:0}==2) {
                                mutableScreenState.update {
                                it.copy(isTodaysItemsLocked = false)
                            }
                    }
                    if (completedTotal > 0 && completedTotal % 5 == 0)
                        forwardingCallback.invoke(completedTotal + 14000000)
                }

                else -> {}
            }

    }
}

/**
 * Calendar months start at 0, hence the +1.
 */
private fun Calendar.toLocalDate(): LocalDate =
    LocalDate.of(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))
