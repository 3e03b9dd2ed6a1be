/*
 * Handles a three-argument click from screen content. It casts the untyped arguments to the types
 * the mode expects, logs analytics through eventHelper, and navigates with
 * navController.safeNavigate. The casts are not checked against the caller, so an argument of the
 * wrong type, or a null cast to a non-null type, throws at click time. Any mode outside 0 to 2
 * behaves like a technique click.
 */
package level.game.utils

import androidx.navigation.NavHostController
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.safeNavigate

/**
 * Mode 0: course click (purchased, id, name), mode 1: music "See All" (title, activities, level context),
 * modes 2 and 3: technique click (category id, category, thumbnail url).
 */
class ScreenContentLambda(
    private val eventHelper: EventHelper,
    private val navController: NavHostController,
    private val mode: Int
): (Any?, Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (mode) {
            0 -> {
                // Both paths log the same page visit with Purchased set to match and pass the id
                // as a string, so 42 becomes "42". Purchased courses open PurchasedIapDetails, and
                // the others open IapDetails.
                val navigateToPurchasedIapDetails = first as Boolean
                val id = second as Int
                val name = third as String
                if (navigateToPurchasedIapDetails) {
                    eventHelper.pageVisitEvent(
                        "Course Details", "Today", name,
                        mapOf("Purchased" to true, "Name" to name)
                    )
                    navController.safeNavigate(Screens.PurchasedIapDetails(
                            id.toString()
                        )
                    )
                } else {
                    eventHelper.pageVisitEvent(
                        "Course Details", "Today", name,
                        mapOf("Purchased" to false, "Name" to name)
                    )
                    navController.safeNavigate(Screens.IapDetails(id.toString()))
                }
            }

            1 -> {
                val title = first as String
                // Because of type erasure, this cast checks only that the value is a List. A wrong
                // element type would fail later, when an element is read.
                @Suppress("UNCHECKED_CAST")
                val activityList = second as List<ActivityResponse>
                val levelContext = third as LevelContext
                // The title and list are stored in levelContext before navigating. The route
                // itself carries only "Music".
                levelContext.updateSeeAllItem(title, activityList, false)
                eventHelper.pageVisitEvent("See All", "Music", title)
                eventHelper.buttonClickedEvent("See All", "Music", title)
                navController.safeNavigate(Screens.SeeAllScreen("Music"))
            }

            2 -> {
                val categoryId = first as String
                val category = second as String
                val thumbnailUrl = third as String
                eventHelper.buttonClickedEvent("All Meditation Screen", "Mind", category)
                eventHelper.pageVisitEvent("All Meditation Screen", "Mind", category)
                // A categoryId that does not parse, such as "abc", navigates with 0.
                navController.safeNavigate(Screens.FilterScreen("content_technique", categoryId.toIntOrNull() ?: 0)
                )
            }

            else -> {
                // Any mode other than 0, 1 or 2 lands here. It matches mode 2 except that both
                // events are named "Technique".
                val categoryId = first as String
                val category = second as String
                val thumbnailUrl = third as String
                eventHelper.buttonClickedEvent("Technique", "Mind", category)
                eventHelper.pageVisitEvent("Technique", "Mind", category)
                navController.safeNavigate(Screens.FilterScreen("content_technique", categoryId.toIntOrNull() ?: 0)
                )
            }
        }
    }
}
