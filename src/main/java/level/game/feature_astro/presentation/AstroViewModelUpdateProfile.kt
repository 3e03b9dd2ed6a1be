/*
 * Sends the user's birth data to the server. It splits the birthday and birth time from state into
 * numbers, packs them with the name and birth place into a JWT payload, and posts it. It marks
 * astro onboarding as done only when the server answers with id 1.
 */
package level.game.feature_astro.presentation

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import level.game.level_core.extensions.convert12HourTo24HourFormat
import level.game.level_core.networking.Status

internal suspend fun AstroViewModel.updateAstroProfile() {
    val userState = _stateFlow.value

    // Indices below read this as year-month-day: "1995-07-21" gives year 1995, month 7, day 21.
    val timeString = userState.birthday.split('-')
    val convertedTime = convert12HourTo24HourFormat(userState.birthTime)


    val name =userRepo.data.first().name?:""


    // The time is read from the first space-separated token: "14:30" gives hour 14, minute 30.
    // Unparseable parts become 0.
    val minute = convertedTime.split(" ").firstOrNull()?.split(":")?.lastOrNull()?.toIntOrNull() ?: 0
    val hour = convertedTime.split(" ").firstOrNull()?.split(":")?.firstOrNull()?.toIntOrNull() ?: 0
    val day =   timeString.getOrNull(2)?.toIntOrNull() ?: 0
    val month =   timeString.getOrNull(1)?.toIntOrNull() ?: 0
    val year =   timeString.getOrNull(0)?.toIntOrNull() ?: 0
    val payload = mapOf(
        "name" to name,
        "second" to 0,
        "minute" to minute,
        "hour" to hour,
        "day" to day,
        "month" to month,
        "year" to year,
        "location" to _stateFlow.value.birthPlace,
        "longitude" to (_stateFlow.value.birthLongitude),
        "latitude" to (_stateFlow.value.birthLatitude)
    )

    val jwtToken = jwtBuilder.createJwt(payload, useUserId = false)
    val token = "Bearer $jwtToken"

    val saveResponse = astroRepo.updateAstroData(token)
    when (saveResponse.status) {
        Status.SUCCESS -> {
            val saveToServerResult = saveResponse.data
            // Success status alone is not enough; the returned id must equal 1.
            if (saveToServerResult!=null&&saveToServerResult.id==1){
                                    dataPreferencesManager.astroOnboardingDone = true
                                    eventHelper.updateUserDetails(mapOf(Pair("AstroOnbCompleted", true)))
                                    _stateFlow.update { it.copy(astroFacts = saveToServerResult.facts) }

            }
        }

        else -> {

        }
    }
}
