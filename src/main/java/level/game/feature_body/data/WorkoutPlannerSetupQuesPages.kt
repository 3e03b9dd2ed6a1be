/*
 * Gives each setup questionnaire page a number from 1 to 12 and maps a stored number back to its
 * page.
 */
package level.game.feature_body.data

enum class WorkoutPlannerSetupQuesPages(val value: Int) {
    GOAL_PAGE(1),
    HEIGHT_PAGE(2),
    WEIGHT_PAGE(3),
    HOW_ACTIVE_PAGE(4),
    TARGET_WEIGHT_PAGE(5),
    GOAL_TIME_PAGE(6),
    DAYS_PAGE(7),
    OVERVIEW_PAGE(8),
    CUISINE_PAGE(9),
    DIET_PAGE(10),
    BIRTHDAY_PAGE(11),
    GENDER_PAGE(12);

    companion object {
        /**
         * The loop checks entries in declaration order and returns the match, so 5 gives
         * TARGET_WEIGHT_PAGE.
         */
        fun fromInt(value: Int): WorkoutPlannerSetupQuesPages? {
            for (entry in WorkoutPlannerSetupQuesPages.entries) {
                if (entry.value == value) {
                    return entry
                }
            }
            // A number outside 1..12, such as 0 or 13, returns null, and callers must handle that
            // case.
            return null
        }
    }
}
