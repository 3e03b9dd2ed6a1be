/*
 * Turns raw values from workout-planner inputs into what onResult receives, with mode choosing the
 * conversion. Modes 1, 2, 3, 5, 6 and 7 parse text with toIntOrNull, so empty, non-numeric or
 * out-of-Int-range text sends nothing at all. Modes 0 and 4 forward without parsing.
 */
package level.game.feature_body.presentation.screens

import level.game.feature_body.data.Days
import level.game.feature_body.presentation.BodySectionEvents

class BodySectionEventMapper(val mode: Int, private val onResult: (Any) -> Unit) :
    (Any) -> Unit {
    override operator fun invoke(value: Any) {

        when (mode) {
            // value must already be a String, and it reaches onResult unchanged.
            0 -> {
                onResult(value as String)
            }
            // For example "5" becomes WorkoutPlannerHeightFeetChanged(5), while "5." or "" is
            // dropped.
            1 -> {
                (value as String).toIntOrNull()?.let { v ->
                    onResult(BodySectionEvents.WorkoutPlannerHeightFeetChanged(v))
                }
            }
            // Inches and centimetres follow the same parse-or-drop rule, each wrapped in its own
            // event.
            2 -> {
                (value as String).toIntOrNull()?.let { v ->
                    onResult(
                        BodySectionEvents.WorkoutPlannerHeightInchesChanged(
                            v
                        )
                    )
                }
            }
            3 -> {
                (value as String).toIntOrNull()?.let { v ->
                    onResult(
                        BodySectionEvents.WorkoutPlannerHeightCmChanged(
                            v
                        )
                    )
                }
            }
            4 -> {
                // Case 4 and any unlisted mode both toggle the day, so value must be a Days there.
                onResult(BodySectionEvents.WorkoutPlannerDayToggled(value as Days))
            }
            // Cases 5 and 6 forward the bare Int rather than an event, so onResult must accept
            // an Int.
            5 -> {
                (value as String).toIntOrNull()?.let { v ->
                    onResult(v)
                }
            }
            6 -> {
                (value as String).toIntOrNull()?.let { v ->
                    onResult(v)
                }
            }
            // The same parsing rule applies here: "4" sends WorkoutPlannerGoalTimeWeekSelected(4).
            7 -> {
                (value as String).toIntOrNull()?.let { v ->
                    onResult(
                        BodySectionEvents.WorkoutPlannerGoalTimeWeekSelected(
                            v
                        )
                    )
                }
            }

            else -> {
                onResult(BodySectionEvents.WorkoutPlannerDayToggled(value as Days))
            }
        }

    }


}
