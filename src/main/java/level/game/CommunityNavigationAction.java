/*
 * Sends a tap to the community area. Each invoke reads the current user's community username from
 * the home view model's UI state and moves the captured nav controller, through safeNavigate, to
 * the community intro screen or to the community parent screen. The two switch branches are
 * identical, so every index behaves the same, negative ones included.
 */
package level.game;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.event.HomeScreenState;
import level.game.level_core.constants.Screens;
import level.game.level_core.extensions.ActivityNavigationKt;

public final class CommunityNavigationAction implements Function0<Unit> {
    public final int index;
    public final MainActivity activity;
    public final NavHostController navController;

    public CommunityNavigationAction(MainActivity mainActivity, NavHostController navHostController, int index) {
        this.index = index;
        this.activity = mainActivity;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int i = this.index;
        NavHostController navHostController = this.navController;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0: {
                // The username is read when invoke runs, not when the object is built, so a name
                // set after construction sends the next call to CommunityParent.
                String communityUsername = mainActivity.getHomeViewModel().getUiState().getValue().getCurrentUser().getCommunityUsername();
                // Null and the empty string both mean no name yet; a name of one space has length
                // 1 and counts as set.
                if (communityUsername == null || communityUsername.length() == 0) {
                    ActivityNavigationKt.safeNavigate(navHostController, Screens.CommunityIntroScreen.INSTANCE);
                } else {
                    ActivityNavigationKt.safeNavigate(navHostController, Screens.CommunityParent.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            default: {
                String communityUsername = mainActivity.getHomeViewModel().getUiState().getValue().getCurrentUser().getCommunityUsername();
                if (communityUsername == null || communityUsername.length() == 0) {
                    ActivityNavigationKt.safeNavigate(navHostController, Screens.CommunityIntroScreen.INSTANCE);
                } else {
                    ActivityNavigationKt.safeNavigate(navHostController, Screens.CommunityParent.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
