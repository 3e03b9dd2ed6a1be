/*
 * Asks the repository whether a newer app version exists, sending a fixed version code and
 * platform as JWT claims, and stores a non-null answer in the screen state.
 */
package level.game.feature_today.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.networking.Status

fun TodayViewModel.checkForUpdateWork() {


    viewModelScope.launch {
        val payload = mapOf(
            "version_code" to "3.0.339",
            "platform" to "1"
        )
        val jwt = jwtBuilder.createJwt(claims = payload)
        val res = todayRepository.isNewUpdateAvailableData(
            jwtToken = jwt,
        )

        when (res.status) {
            Status.SUCCESS -> {
                // A null body on success is skipped, keeping any earlier value, and other statuses
                // also leave the state untouched.
                if (res.data != null) {
                    mutableScreenState.update {
                        it.copy(
                            isNewUpdateAvailableData = res.data
                        )
                    }
                }
            }

            else -> {

            }

        }
    }

}
