/*
 * Packs the user's name and the parsed birth date, time and place into JWT claims and posts them
 * to the astro endpoint. On a success reply with id 1, it sets the onboarding flag and stores the
 * returned facts in the state.
 */
package level.game.feature_astro.presentation

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import level.game.level_core.extensions.convert12HourTo24HourFormat
import level.game.level_core.networking.Status

suspend fun astroOnEvent14Part1(viewModel: AstroViewModel) {
    val stateFlow = viewModel._stateFlow
    // Read as day-month-year by position: "05-11-1990" gives day 5, month 11, year 1990; a missing
    // or non-numeric part becomes 0.
    val date = stateFlow.value.birthday.split("-")
    // Hour and minute come from the text before the first space, split on ':': "14:30" gives hour
    // 14, minute 30; unparsable parts become 0.
    val time = convert12HourTo24HourFormat(stateFlow.value.birthTime)
    // The Bearer prefix is added by hand below, hence useAuthKeyword = false.
    val jwt =
        viewModel.jwtBuilder.createJwt(
            claims =
                mapOf(
                    "name" to (viewModel.userRepo.data.first().name ?: ""),
                    "second" to 0,
                    "minute" to (time.split(" ").firstOrNull()?.split(":")?.lastOrNull()?.toIntOrNull()
                        ?: 0),
                    "hour" to (time.split(" ").firstOrNull()?.split(":")?.firstOrNull()?.toIntOrNull()
                        ?: 0),
                    "day" to (date.getOrNull(0)?.toIntOrNull() ?: 0),
                    "month" to (date.getOrNull(1)?.toIntOrNull() ?: 0),
                    "year" to (date.getOrNull(2)?.toIntOrNull() ?: 0),
                    "location" to stateFlow.value.birthPlace,
                    "longitude" to stateFlow.value.birthLongitude,
                    "latitude" to stateFlow.value.birthLatitude,
                ),
            useAuthKeyword = false,
        )
    val apiResponse =
        viewModel.astroRepo.updateAstroData(
            jwt = "Bearer $jwt",
        )
    // Failure statuses, or a reply whose id is not 1, change neither the flag nor the state.
    when (apiResponse.status) {
        Status.SUCCESS -> {
            val response = apiResponse.data
            if (response?.id == 1) {
                viewModel.dataPreferencesManager.astroOnboardingDone = true
                stateFlow.update {
                    it.copy(
                        astroFacts =
                            response?.facts,
                    )
                }
            }
        }
        else -> {}
    }
}
