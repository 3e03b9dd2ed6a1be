package level.game.feature_body.presentation.screens

/**
 * Diet Data Models
 */
data class DietData(
    val breakfast: MealData,
    val lunch: MealData,
    val snack: MealData,
    val dinner: MealData,
    val totalCalories: Int
)
