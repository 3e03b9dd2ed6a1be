/*
 * Performs one of three navigation steps, chosen by kind. Kind 0, and any value other than 1,
 * increases the wrap-up count with true and navigates to a new HomeScreen through safeNavigate;
 * the two cases differ only in the BodyNavLambda code they pass as options. Kind 1 hides the
 * download dialog and pops the back stack.
 */
package level.game.feature_free_trial.presentation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_body.presentation.screens.BodyNavLambda;
import level.game.level_core.components.LevelContext;
import level.game.level_core.constants.Screens;
import level.game.level_core.extensions.ActivityNavigationKt;

public final class FreeTrialNavigationAction implements Function0 {
  public final int kind;

  public final LevelContext context;

  public final NavHostController navController;

  public FreeTrialNavigationAction(LevelContext context, NavHostController navController, int kind) {
    this.kind = kind;
    this.context = context;
    this.navController = navController;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        context.incrementWrapUpCount(true);
        Screens.HomeScreen home = new Screens.HomeScreen();

        BodyNavLambda clearAllBackStack = new BodyNavLambda(24);
        ActivityNavigationKt.safeNavigate(navController, home, (Function1) clearAllBackStack);
        return Unit.INSTANCE;

      case 1:
        // The dialog flag is set to false before the pop, so it is already cleared when the back
        // stack changes.
        context.showDownloadDialog.setValue(false);
        ActivityNavigationKt.safePopBackStack(navController);
        return Unit.INSTANCE;

      default:
        context.incrementWrapUpCount(true);
        Screens.HomeScreen home0 = new Screens.HomeScreen();

        BodyNavLambda navOptions = new BodyNavLambda(26);
        ActivityNavigationKt.safeNavigate(navController, home0, (Function1) navOptions);
        return Unit.INSTANCE;
    }
  }
}
