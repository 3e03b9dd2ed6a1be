/*
 * Takes an amount as a boxed Integer, turns it into its decimal string, and calls safeNavigate
 * with an XpShop destination built from two fixed labels and that string.
 */
package level.game.feature_body.presentation.screens;

// Opens the XP shop for the given amount, tagged with the screen it was opened from.
public final class XpShopNavigationAction implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final androidx.navigation.NavHostController navController;

    public XpShopNavigationAction(final androidx.navigation.NavHostController navController, final int variant) {
        super();
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke(final Object amount) {
        switch (this.variant) {
            default: {
                // Every variant except 0 takes this branch. For example, 150 gives XpShop("Workout
                // Details", "Super Soul Banner", "150"). A null argument fails at the (int)
                // unboxing before any navigation.
                level.game.level_core.extensions.ActivityNavigationKt.safeNavigate(this.navController, new level.game.level_core.constants.Screens.XpShop("Workout Details", "Super Soul Banner", String.valueOf((int)amount)));
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                level.game.level_core.extensions.ActivityNavigationKt.safeNavigate(this.navController, new level.game.level_core.constants.Screens.XpShop("Workout Series List", "Super Soul Banner", String.valueOf((int)amount)));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
