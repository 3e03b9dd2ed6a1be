/*
 * Prepares and shows a purchase prompt through LevelContext. It first sets the positive button
 * label from the buy_plan_Btn string resource. It then calls showFlow with a
 * NavigationEventAction, true, and a LevelContextAction2.
 */
package level.game.utils

import android.content.Context
import androidx.navigation.NavHostController
import level.game.R
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.ui.LevelContextAction2

class ShowMessageAction : () -> Unit {
    val variant: Int
    val levelContext: LevelContext
    val context: Context
    val navController: NavHostController
    val eventHelper: EventHelper

    /**
     * This constructor and the next differ only in the order of navController and eventHelper, and
     * that order alone picks variant 0 or 1.
     */
    constructor(levelContext: LevelContext, context: Context, navController: NavHostController, eventHelper: EventHelper) {
        this.variant = 0
        this.levelContext = levelContext
        this.context = context
        this.navController = navController
        this.eventHelper = eventHelper
    }

    constructor(levelContext: LevelContext, context: Context, eventHelper: EventHelper, navController: NavHostController) {
        this.variant = 1
        this.levelContext = levelContext
        this.context = context
        this.eventHelper = eventHelper
        this.navController = navController
    }

    override fun invoke() {
        when (variant) {
            0 -> {
                levelContext.dialogPositiveText.value = context.getString(R.string.buy_plan_Btn);
                // The two-argument NavigationEventAction constructor means its variant 21: pop the
                // current entry, then open payment from Music. LevelContextAction2 receives 16
                // here.
                levelContext.showFlow(NavigationEventAction(navController, eventHelper), true, LevelContextAction2(levelContext, 16));
            }
            else -> {
                levelContext.dialogPositiveText.value = context.getString(R.string.buy_plan_Btn);
                // Variant 20 of NavigationEventAction opens payment from My Favorite without
                // popping first. It is paired with LevelContextAction2 value 13.
                levelContext.showFlow(NavigationEventAction(eventHelper, navController, 20), true, LevelContextAction2(levelContext, 13));
            }

        }
    }

}
