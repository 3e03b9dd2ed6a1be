/*
 * Fills a lazy-list row with the nutrition plan section, forwarding every input unchanged to
 * NutritionPlanSection. The meal plan is taken from the day data, and a null day passes a null
 * meal plan. The section then decides what to show from the flags.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.WorkoutDayMealItem(
    showMealPlan: Boolean,
    isFreeUser: Boolean,
    nutritionPlan: Map<String, Any>,
    dayData: WorkoutDayData?,
    onCreateNewPlan: () -> Unit,
    onEditNutritionPlan: () -> Unit,
    typography: Typography
) {
    NutritionPlanSection(
        showMealPlan = showMealPlan,
        isFreeUser = isFreeUser,
        nutritionPlan = nutritionPlan,
        mealPlan = dayData?.mealPlan,
        onCreateNewPlan = onCreateNewPlan,
        onEditNutritionPlan = onEditNutritionPlan,
        typography = typography
    )
}
