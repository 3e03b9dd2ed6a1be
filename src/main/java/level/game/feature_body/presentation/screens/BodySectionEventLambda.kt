/*
 * Turns two-argument callbacks into BodySectionViewModel events. Branch 0 sends a feedback option
 * selection built from two Int arguments. Any other branch sends a like toggle built from a
 * Context and an ActivityResponse.
 */
package level.game.feature_body.presentation.screens

import android.content.Context
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.level_core.domain.ActivityResponse

class BodySectionEventLambda(private val viewModel: BodySectionViewModel, private val branch: Int) :
    Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?): Unit {
        when (this.branch) {
            0 -> {
                viewModel.onEvent(
                    BodySectionEvents.WorkoutPlannerFeedbackOptionSelected(
                        p1 as Int,
                        p2 as Int
                    )
                )
            }

            else -> {
                val context = p1 as Context
                val activityResponse = p2 as ActivityResponse
                // A null name, category or technique name becomes an empty string, so the event
                // always gets non-null text. The id is passed through toString, and the toast
                // handler is built from the given context with branch 0.
                viewModel.onEvent(
                    BodySectionEvents.OnSeriesItemLikeToggled(
                        activityResponse.id.toString(),
                        activityResponse.name ?: "",
                        activityResponse.category ?: "",
                        activityResponse.techniqueName ?: "",
                        showToast = ToastMessageHandler(context, 0)
                    )
                )
            }
        }
    }
}
