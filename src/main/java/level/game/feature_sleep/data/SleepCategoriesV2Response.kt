/*
 * Carries a success flag and the category names as plain strings.
 */
package level.game.feature_sleep.data

data class SleepCategoriesV2Response(
    val success: Boolean = false,
    val categories: List<String> = emptyList()
)
