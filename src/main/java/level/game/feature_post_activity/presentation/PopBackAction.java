/*
 * Leaves the current screen. Every kind sets shouldRefresh on the shared LevelContext to true,
 * then pops the NavHostController back stack through safePopBackStack. kind only chooses among
 * three branches whose bodies are the same.
 */
package level.game.feature_post_activity.presentation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.components.LevelContext;
import level.game.level_core.extensions.ActivityNavigationKt;

public final class PopBackAction implements Function0 {

    /**
     * Values 0, 1 and anything else all reach the same outcome, so any int is accepted.
     */
    public final int kind;
    public final LevelContext levelContext;
    public final NavHostController navController;

    /**
     * kind comes last in the parameter list but is the first field assigned.
     */
    public PopBackAction(LevelContext context, NavHostController navHostController, int kind) {
        this.kind = kind;
        this.levelContext = context;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Set before the pop, so the flag is already true by the time the back stack
                // changes.
                this.levelContext.setShouldRefresh(true);
                NavHostController navHostController = this.navController;
                ActivityNavigationKt.safePopBackStack(navHostController);
                return Unit.INSTANCE;
            }
            case 1: {
                this.levelContext.setShouldRefresh(true);
                NavHostController navHostController = this.navController;
                ActivityNavigationKt.safePopBackStack(navHostController);
                return Unit.INSTANCE;
            }
            default: {
                this.levelContext.setShouldRefresh(true);
                NavHostController navHostController = this.navController;
                ActivityNavigationKt.safePopBackStack(navHostController);
                return Unit.INSTANCE;
            }
        }
    }
}
