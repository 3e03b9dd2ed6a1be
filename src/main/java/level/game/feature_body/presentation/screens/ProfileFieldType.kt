package level.game.feature_body.presentation.screens

/**
 * The fields of the workout planner profile. ScreenClickHandler opens a setup page by ordinal, so the
 * order is the one ProfileFieldClickAction's variants and that mapping use.
 */
enum class ProfileFieldType {
    GOAL,
    HEIGHT,
    CURRENT_WEIGHT,
    ACTIVITY_LEVEL,
    TARGET_WEIGHT,
    GOAL_TIME,
    WORKOUT_DAYS,
    CUISINE,
    DIET_TYPE,
}
