/*
 * Wraps an untyped list of meal items, so callers must type-check each element.
 */
package level.game.feature_body.presentation.screens

data class MealOption(
    val mealItems: List<Any>
)
