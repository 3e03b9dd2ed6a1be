package level.game.feature_festival.presentation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import level.game.feature_festival.data.FestivalData
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

/**
 * Festival navigation. Built with an index, it is the festival graph's builder (index 0 registers
 * the festival main screen); built from the event helper and controller, it is the festival
 * banner's gift action, which opens the gift-a-subscription flow.
 */
class NavCallback(
    private val index: Int,
    private val navController: NavHostController,
    private val eventHelper: EventHelper,
) : (Any?) -> Unit {

    constructor(eventHelper: EventHelper, navController: NavHostController) :
        this(GIFT_CLICK, navController, eventHelper)

    override fun invoke(arg: Any?) {
        when (index) {
            GIFT_CLICK -> {
                val festival = arg as FestivalData
                eventHelper.buttonClickedEvent("Festival Banner", "Festival", festival.name)
                navController.safeNavigate(Screens.GiftSubscriptionParent)
            }
            else -> {
                val builder = arg as NavGraphBuilder
                builder.composable<Screens.FestivalMainScreen> {
                    with(FestivalNavigationContent(navController, eventHelper)) { invoke(it) }
                }
            }
        }
    }

    private companion object {
        const val GIFT_CLICK = -1
    }
}
