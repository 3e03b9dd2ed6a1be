/*
 * Acts as a three-argument callback for post-activity sheets. The mode picks one of two uses, and
 * first and second hold inputs that are cast each time it runs. Mode 0 handles an activity click,
 * with p1 as the recommended flag and p2 as the activity: it logs a page visit and then opens the
 * activity details. The other mode draws the streak intro sheet inside a composition, taking the
 * Composer from p2 and the change flags from p3.
 */
package level.game.feature_post_activity.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getFormattedCategoryStringForThisActivity
import level.game.level_core.extensions.navigateToActivityDetails

internal class PostActivitySheetContent(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
    private val eventHelper: EventHelper
) : (Any?, Any?, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (mode) {
            0 -> {
                val levelContext = first as LevelContext
                val navController = second as NavHostController
                val isRecommended = p1 as Boolean
                val activity = p2 as ActivityResponse
                // The formatted category is computed once for the page-visit event and again for
                // the navigation call, both from the same activity.
                val formattedCategory = activity.getFormattedCategoryStringForThisActivity()
                eventHelper.callPageVisitOnActivityClick(levelContext, activity, "Post Activity", formattedCategory)
                navigateToActivityDetails(
                    eventHelper = eventHelper,
                    imFrom = "Post Activity",
                    category = activity.getFormattedCategoryStringForThisActivity(),
                    navController = navController,
                    activity = activity,
                    isRecommended = isRecommended,
                    levelContext = levelContext,
                )
            }
            else -> {
                // Bottom sheet content showing the streak intro
                val onAction = first as () -> Unit
                val sheetState = second as MutableState<Boolean>
                val composer = p2 as Composer
                val changed = p3 as Int
                // When shouldExecute reports from the change flags that no work is needed, the
                // whole group is skipped and the sheet keeps its previous output.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val invalid = composer.changedInstance(eventHelper) or composer.changed(onAction)
                    var action = composer.rememberedValue()
                    // The StreakSheetAction is remembered across recompositions. It is rebuilt
                    // only when eventHelper or onAction has changed or nothing is stored yet, so
                    // the screen receives the same action object otherwise.
                    if (invalid || action === Composer.Empty) {
                        action = StreakSheetAction(eventHelper, 8, onAction, sheetState)
                        composer.updateRememberedValue(action)
                    }
                    StreakIntroScreen(EventHelper.`$stable` shl 3, composer, action as () -> Unit, eventHelper)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
