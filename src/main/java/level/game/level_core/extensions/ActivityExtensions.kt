package level.game.level_core.extensions

import androidx.compose.ui.graphics.Color
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.ToolTintColor

/** The display name of an activity type id; unknown ids give an empty name. */
fun getActivityNameFromType(type: Int): String {
    return when (type) {
        1 -> "Workout"
        2 -> "Meditation"
        3 -> "Music"
        4 -> "Breathwork"
        5 -> "Sleep"
        6 -> "Diary"
        9 -> "Affirmation"
        21 -> "Wisdom Story"
        24 -> "Digi Mala"
        26 -> "Meditation Timer"
        else -> ""
    }
}

/**
 * The label shown above an activity's title: its type name and, when it has one, its category,
 * e.g. "Meditation • Sleep".
 */
fun getFormattedCategoryStringForThisActivity(activity: ActivityResponse): String {
    val type = getActivityNameFromType(activity.activityType ?: 0)
    val category = activity.category.orEmpty().trim()
    return when {
        category.isEmpty() || category.equals(type, ignoreCase = true) -> type
        type.isEmpty() -> category
        else -> "$type • $category"
    }
}

@JvmName("formattedCategoryString")
fun ActivityResponse.getFormattedCategoryStringForThisActivity(): String =
    getFormattedCategoryStringForThisActivity(this)

/**
 * The colour an activity's label is drawn in: the tool colour for the Digi Mala (24) and timer
 * (26) tools, the brand colour for everything else.
 */
fun getTypeColorFromActivityId(seriesType: Int, activityType: Int, categoryId: Int): Color =
    if (activityType == 24 || activityType == 26) ToolTintColor else LevelBrand.primary
