/*
 * Fetches one workout by id and publishes it to the single-workout screen state, then runs two
 * independent follow-ups in parallel: applying the do-not-disturb preference and restoring the
 * download state. The workout id and activity type are signed into a JWT for the repository call.
 * Every result is written through `update` on `_singleWorkoutScreenFlow`.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.WorkoutData
import level.game.level_core.networking.Status

/**
 * Handles [BodySectionEvents.GetSingleWorkoutData].
 *
 * Loads workout data, auto-DND logic, and download state restoration.
 */
internal suspend fun BodySectionViewModel.onEventLoadSingleWorkout(
    event: BodySectionEvents.GetSingleWorkoutData,
) {
    // `coroutineScope` suspends until both launched children finish, so the caller resumes only
    // after DND and download state are set.
    coroutineScope {
        _singleWorkoutScreenFlow.update { it.copy(isLoading = true) }
        val dataMap = mapOf(
            "activity_type" to "1",
            "activity_id" to event.workoutId
        )
        val jwt = jwtBuilder.createJwt(dataMap)
        val resource = bodyRepo.getWorkoutDataById(jwtToken = jwt)
        // Non-success statuses keep any earlier workout data and only clear the loading flag.
        when (resource.status) {
            Status.SUCCESS -> {
                val data: WorkoutData? = resource.data
                _singleWorkoutScreenFlow.update {
                    it.copy(
                        singleWorkoutData = data?.data,
                        superSoulProduct = data?.supersoulProduct
                    )
                }
            }
            else -> {}
        }
        // Loading ends before the launches, so the workout shows while DND and download lookups
        // still run.
        _singleWorkoutScreenFlow.update { it.copy(isLoading = false) }

        launch {
            // Granted permission wins over the dismissed-forever flag, so silent mode turns on
            // even for users who dismissed the dialog.
            val action = when {
                dndModeEnabler.isDndPermissionGiven() -> 1
                preferencesManager.autoDndDialogDismissedForever -> 0
                else -> 2
            }
            when (action) {
                1 -> {
                    dndModeEnabler.turnOnSilentMode()
                    _singleWorkoutScreenFlow.update { it.copy(isDndModeOn = true) }
                }
                2 -> {
                    if (!preferencesManager.autoDndDialogDismissedForever) {
                        _singleWorkoutScreenFlow.update { it.copy(isAutoDndDialogVisible = true) }
                    }
                }
                0 -> {
                    if (!preferencesManager.autoDndDialogDismissedForever) {
                        _singleWorkoutScreenFlow.update { it.copy(isAutoDndDialogVisible = true) }
                    }
                }
            }
        }

        launch {
            // `toInt` throws on a non-numeric id, and that failure cancels the sibling launch.
            val series = downloadHelper.getInitialDownloadState(event.workoutId.toInt())
            // Any non-null result counts as fully downloaded, so partial progress is not restored.
            val state = if (series == null) DownloadProgress.NotDownloaded else DownloadProgress.DownloadFinished
            _singleWorkoutScreenFlow.update { it.copy(downloadState = state) }
        }
    }
}
