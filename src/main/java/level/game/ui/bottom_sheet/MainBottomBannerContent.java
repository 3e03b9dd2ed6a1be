/*
 * Stores the arguments of one of two bottom-sheet composables so Compose can call it again with a
 * composer. invoke() picks autoFreezeSheet for variant 0 and streakRecoverySheet for every other
 * value. Either sheet receives the same screen state, navigation controller, event helper, view
 * model and flags.
 */
package level.game.ui.bottom_sheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.event.HomeScreenState;
import level.game.level_core.data.EventHelper;
import level.game.ui.HomeViewModel;

public final class MainBottomBannerContent implements Function2 {
    // Selects which sheet invoke() composes.
    public final int variant;
    public final HomeScreenState screenState;
    public final NavHostController navController;
    public final EventHelper eventHelper;
    public final HomeViewModel homeViewModel;
    /**
     * Flags passed on to the sheet; each call sets their lowest bit, so 2 becomes 3 while 3 is
     * unchanged.
     */
    public final int changedFlags;

    public MainBottomBannerContent(HomeScreenState screenState, NavHostController navController,
            EventHelper eventHelper, HomeViewModel homeViewModel, int changedFlags, int variant) {
        this.variant = variant;
        this.screenState = screenState;
        this.navController = navController;
        this.eventHelper = eventHelper;
        this.homeViewModel = homeViewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any non-zero variant, negative ones included, takes this branch; only 0 falls through to
        // autoFreezeSheet.
        if (this.variant != 0) {
            // The composer comes from p1; p2 is cast and unboxed but not passed on, because the
            // stored changedFlags go to the sheet instead.
            Composer composer = (Composer) p1;
            ((Integer) p2).intValue();
            MainBottomBannerKt.streakRecoverySheet(
                    screenState,
                    navController,
                    eventHelper,
                    homeViewModel,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            return Unit.INSTANCE;
        }
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        MainBottomBannerKt.autoFreezeSheet(
                screenState,
                navController,
                eventHelper,
                homeViewModel,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
