/*
 * Builds a no-argument callback that clears the see-all item held in the level context and then
 * pops the navigation back stack.
 */
package level.game.utils;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import level.game.level_core.components.LevelContext;
import level.game.level_core.extensions.ActivityNavigationKt;

public final class ClearMessageAndPopAction implements Function0 {
    public final int action;
    public final LevelContext levelContext;
    public final NavHostController navController;

    public ClearMessageAndPopAction(LevelContext levelContext, NavHostController navHostController, int action) {
        this.action = action;
        this.levelContext = levelContext;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        // All three branches run the same steps, so the action code does not change behaviour: any
        // int, including values outside 0 to 1, clears with an empty string, an empty list and
        // true, then pops.
        switch (this.action) {
            case 0:
                EmptyList list = EmptyList.INSTANCE;
                // The context is updated before the pop, so the reset is already in place when
                // safePopBackStack runs.
                this.levelContext.updateSeeAllItem("", list, true);
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            case 1:
                EmptyList list2 = EmptyList.INSTANCE;
                this.levelContext.updateSeeAllItem("", list2, true);
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            default:
                EmptyList list3 = EmptyList.INSTANCE;
                this.levelContext.updateSeeAllItem("", list3, true);
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
        }
    }
}
