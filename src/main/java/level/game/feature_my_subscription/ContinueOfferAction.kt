/*
 * Builds the click handler for continuing after a trial offer was taken: it logs a click and a
 * Today page visit, both tagged with whether the user is on a free trial, then opens Home.
 */
package level.game.feature_my_subscription

import androidx.navigation.NavHostController
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

/**
 * The trial flag is read from levelContext when the returned lambda runs, not when it is built,
 * and read separately for each event.
 */
fun ContinueOfferAction(
    eventHelper: EventHelper,
    levelContext: LevelContext,
    navController: NavHostController
) = {
    eventHelper.buttonClickedEvent(
        "Continue Practice",
        "Cancel Trail Offer Availed",
        extras = mapOf(
            "isTrail" to (levelContext.userType.value == LevelUserType.FREE_TRIAL_SUBSCRIBED)
        )
    )
    eventHelper.pageVisitEvent(
        pageName ="Today" ,
        imFrom = "Cancel Trail Offer Availed" ,
        extras = mapOf(
            "isTrail" to (levelContext.userType.value == LevelUserType.FREE_TRIAL_SUBSCRIBED)
        )
    )

    navController.safeNavigate(Screens.HomeScreen()){
        popUpTo(0){
            inclusive = true
        }
    }
}
