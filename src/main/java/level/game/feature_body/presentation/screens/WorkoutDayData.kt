/*
 * Bundles one day's view state: the date and status flags, the refresh allowance, the activities
 * with the current one, and ready-made texts.
 */
package level.game.feature_body.presentation.screens

import level.game.feature_body.data.DayMealPlan
import level.game.level_core.domain.ActivityResponse

/**
 * The text fields hold display strings as given, while currentActivity and mealPlan may be null.
 */
data class WorkoutDayData(
    val date: String,
    val isToday: Boolean,
    val isActive: Boolean,
    val isMissed: Boolean,
    val canRefresh: Boolean,
    val remainingRefreshTokens: Int,
    val activities: List<ActivityResponse>,
    val currentActivity: ActivityResponse?,
    val remainingText: String,
    val caloriesText: String,
    val caloriesProgress: Float,
    val dietText: String,
    val hadHealthyMeal: Boolean,
    val weightTitle: String,
    val weightValue: String,
    val mealPlan: DayMealPlan?
)
