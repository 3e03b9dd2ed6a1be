/*
 * Fills the calories screen's lazy list in a fixed order. The order is a header, the calories
 * chart, a colors item, then a progress item and one row per workout when a workout day exists,
 * and finally a trailing item. Each content object is wrapped in a ComposableLambdaImpl with its
 * own fixed numeric key.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.internal.ComposableLambdaImpl
import level.game.feature_body.data.WorkoutDay
import level.game.level_core.ui.LevelColors
import unnamed.TodayScreenComposables

/**
 * Content of the calories screen's lazy column.
 */
class WorkoutPlannerLazyColumnContent(
    val workoutDay: WorkoutDay?,
    val workouts: List<*>,
    val colors: LevelColors,
    val headerText: String,
    val headerValue: Int,
    val caloriesData: List<*>,
    val typography: Typography,
    val completedCount: Int,
    val totalCount: Int,
    val showProgress: Boolean,
    val onProgressClick: Function0<*>,
    val targetCalories: Double?,
    val onWorkoutClick: Function1<*, *>,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val header = TodayScreenComposables(colors, headerText, headerValue, 2)
        scope.item(null, null, ComposableLambdaImpl(header, 981975203, true))
        // Kind 0 of PremiumActionHandler draws a spacer followed by the bar chart of caloriesData.
        val caloriesChart = PremiumActionHandler(0, caloriesData, typography)
        scope.item(null, null, ComposableLambdaImpl(caloriesChart, -992220340, true))
        val colorsItem = PlannerColorsItem(0, colors)
        scope.item(null, null, ComposableLambdaImpl(colorsItem, 1969947755, true))
        // With a null workoutDay, the progress item and the workout rows are both left out, even
        // when workouts is not empty. The counts and onProgressClick are then unused.
        if (workoutDay != null) {
            val progressItem = PlannerProgressItem(completedCount, totalCount, showProgress, onProgressClick, typography)
            scope.item(null, null, ComposableLambdaImpl(progressItem, -1409185368, true))
            // An empty list adds no items call at all. Otherwise one row is added for each
            // element, so 3 workouts produce 3 rows that share the contentType and itemContent
            // objects.
            if (workouts.isNotEmpty()) {
                val contentType =
                    `WorkoutPlannerCaloriesScreenKt$WorkoutPlannerCaloriesScreen$lambda$8$1$0$$inlined$items$default$3`(
                        workouts
                    )
                val itemContent =
                    `WorkoutPlannerCaloriesScreenKt$WorkoutPlannerCaloriesScreen$lambda$8$1$0$$inlined$items$default$4`(
                        workouts, typography, targetCalories, onWorkoutClick
                    )
                scope.items(workouts.size, null, contentType, ComposableLambdaImpl(itemContent, 802480018, true))
            }
        }
        // Added outside the null check, so this item is always last in every case.
        scope.item(null, null, `ComposableSingletons$WorkoutPlannerCaloriesScreenKt`.a)
    }
}
