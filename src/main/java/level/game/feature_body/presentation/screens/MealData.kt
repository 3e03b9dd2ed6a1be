/*
 * Pairs a meal's calorie count with its list of selectable options.
 */
package level.game.feature_body.presentation.screens

data class MealData(val calories: Int, val options: List<MealOption>)
