package level.game.ui.bottom_sheet

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import level.game.event.HomeScreenState
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.data.EventHelper
import level.game.ui.HomeViewModel

/**
 * The bottom banners and sheets over the main screens (auto freeze, streak recovery, hall of fame:
 * MainBottomBannerContent, EventBannerLambda). Their bodies (autoFreezeSheet, streakRecoverySheet,
 * hallOfFameBanner) exist nowhere in the tree; until they are written this shows none.
 */
@Composable
fun MainBottomBanner(
    homeScreenState: HomeScreenState,
    navController: NavHostController,
    eventHelper: EventHelper,
    context: Context,
    homeViewModel: HomeViewModel,
    todayScreenState: TodayScreenState
) {
}
