/*
 * Sends the user's chosen explore post IDs to the repository inside a JWT. On success it launches
 * ChangeExplorePrefSaved in the caller's scope and shows a toast.
 */
package level.game.feature_today.presentation.viewmodels

import android.widget.Toast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import level.game.level_core.networking.Status

class ChangeExplorePrefStep(
    private val viewModel: TodayViewModel
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val state = viewModel.screenState.value
        // IDs are joined with comma and space, so [3, 7] becomes "3, 7".
        val inputMap = mapOf(
            "preference" to state.userPrefPostIds.joinToString(", ")
        )
        val jwt = viewModel.jwtBuilder.createJwt(inputMap)
        val result = viewModel.todayRepository.changeExploreUserPref(jwt)
        // Only SUCCESS has an effect; every other status returns with nothing done.
        when (result.status) {
            Status.SUCCESS -> {
                // The launch returns at once, so the toast shows without waiting for the saved
                // step.
                coroutineScope.launch {
                    ChangeExplorePrefSaved(viewModel)(this)
                }
                Toast.makeText(
                    viewModel.application,
                    "Preferences saved successfully",
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {}
        }
    }
}
