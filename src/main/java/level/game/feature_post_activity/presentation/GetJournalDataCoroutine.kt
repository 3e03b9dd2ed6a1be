/*
 * Fetches journal data for one activity and stores it in the shared view model state. The activity
 * id and type are signed into a token, and the repository call is awaited. Only a successful
 * status changes state.
 */
package level.game.feature_post_activity.presentation

import android.util.Log
import kotlinx.coroutines.flow.update
import level.game.level_core.extensions.isAnyNullInside
import level.game.level_core.networking.Status

internal class GetJournalDataCoroutine(
    private val viewModel: PostActivityViewModel,
    private val activityId: String,
    private val activityType: Int
) {
    suspend operator fun invoke() {
        val claims = mapOf(
            "activity_id" to activityId,
            "activity_type" to activityType
        )
        val token = viewModel.jwtBuilder.createJwt(claims)
        val resource = viewModel.repo.getJournalData(token)
        val data = resource.data
        when (resource.status) {
            Status.SUCCESS -> {
                // A non-null body with any null field is stored as null. A null body takes the
                // else branch and also stores null, so both cases clear earlier data.
                if (data != null && data.isAnyNullInside()) {
                    viewModel.stateFlow.update {
                        it.copy(
                            postJournalActivityData = null
                        )
                    }
                } else {
                    viewModel.stateFlow.update {
                        it.copy(
                            postJournalActivityData = data
                        )
                    }
                    // Logs the stored value on the success path.
                    Log.d("TAG", "getJournalData: $data")
                }
            }

            else -> Unit
        }
    }
}
