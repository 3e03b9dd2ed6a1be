/*
 * Runs one of three deferred actions picked by kind, with target holding the object that action
 * needs.
 */
package level.game.feature_post_activity.presentation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.constants.Screens;
import level.game.level_core.extensions.ActivityNavigationKt;
import level.game.utils.TodayRefreshAction;

public final class PostActivityAction implements Function0 {

    public final int kind;
    /**
     * Its runtime type must match kind: UserActivityStat for 0, TodayRefreshAction for 1,
     * NavHostController otherwise; a mismatch throws ClassCastException only when invoke runs.
     */
    public final Object target;

    public PostActivityAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((UserActivityStat)target).navigateTo.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                ((TodayRefreshAction)target).invoke();
                return Unit.INSTANCE;
            }
            default: {
                NavHostController navController = (NavHostController)target;
                // Goes through safeNavigate with the fixed "Streak Intro" argument.
                ActivityNavigationKt.safeNavigate(navController, new Screens.AstroOnboarding("Streak Intro"));
                return Unit.INSTANCE;
            }
        }
    }
}
