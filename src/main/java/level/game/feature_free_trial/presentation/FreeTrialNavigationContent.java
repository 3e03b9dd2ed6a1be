/*
 * Supplies the body of two navigation destinations in the free trial reward flow. Kind 0 shows the
 * reward reveal screen, and any other kind shows the reveal success screen. Each screen gets a
 * Function0 built by freeTrialNavAction from the stored NavHostController and EventHelper. The
 * callback is remembered in the composition, so the screen receives the same instance across
 * recompositions until one of those two objects changes.
 */
package level.game.feature_free_trial.presentation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import level.game.UiHelpers;
import level.game.feature_free_trial.presentation.components.OnboardingFirstActivityRewardRevealScreenKt;
import level.game.feature_free_trial.presentation.components.OnboardingFirstActivityRewardRevealedSuccessScreenKt;
import level.game.level_core.data.EventHelper;

public final class FreeTrialNavigationContent implements Function4 {
  public final int kind;

  public final EventHelper eventHelper;

  public final NavHostController navController;

  public FreeTrialNavigationContent(EventHelper eventHelper, NavHostController navController,
      int kind) {
    this.kind = kind;
    this.eventHelper = eventHelper;
    this.navController = navController;
  }

  @Override
  public final Object invoke(Object scopeObj, Object entryObj, Object composerObj,
      Object changedObj) {
    int j = kind;
    AnimatedContentScope scope = (AnimatedContentScope) scopeObj;
    NavBackStackEntry entry = (NavBackStackEntry) entryObj;
    Composer composer = (Composer) composerObj;
    Integer changed = (Integer) changedObj;

    switch (j) {
      case 0:
        UiHelpers.checkTransitionArgs(changed, scope, "$this$composable", entry, "it");
        EventHelper evTemp = eventHelper;
        boolean dirty = composer.changed(evTemp);

        NavHostController navTemp = navController;
        // Both changed() checks always run, because |= does not short-circuit. Each call reads and
        // updates its own slot in the composition, so skipping one would shift the slots read
        // after it.
        dirty |= composer.changed(navTemp);
        Object remembered = composer.rememberedValue();

        Object empty = Composer.Companion.getEmpty();
        // A new action is built when either input differs from the last composition, or when the
        // slot still holds Composer's empty marker, as it does on the first composition.
        if(dirty || remembered == empty) {
          // This branch uses action 1 of freeTrialNavAction, while the success branch uses
          // variant 3.
          Function0 action = FreeTrialNavActionKt.freeTrialNavAction(navTemp, evTemp, 1);
          remembered = action;
          composer.updateRememberedValue(remembered);
        }

        // The remembered value is always a freeTrialNavAction lambda, which makes the Function0 cast
        // hold.
        OnboardingFirstActivityRewardRevealScreenKt.OnboardingFirstActivityRewardRevealScreen((Function0) remembered, composer, 0);
        return Unit.INSTANCE;

      default:
        UiHelpers.checkTransitionArgs(changed, scope, "$this$composable", entry, "it");
        EventHelper evTemp0 = eventHelper;
        boolean dirty0 = composer.changed(evTemp0);

        NavHostController navTemp0 = navController;
        // Same pattern as the reveal branch: both checks run, so the slot order matches on every
        // composition.
        dirty0 |= composer.changed(navTemp0);
        Object remembered0 = composer.rememberedValue();

        Object empty0 = Composer.Companion.getEmpty();
        if(dirty0 || remembered0 == empty0) {
          Function0 action0 = FreeTrialNavActionKt.freeTrialNavAction(navTemp0, evTemp0, 3);
          remembered0 = action0;
          composer.updateRememberedValue(remembered0);
        }

        // The screen is called with change flags of 0 rather than the incoming ones.
        OnboardingFirstActivityRewardRevealedSuccessScreenKt.OnboardingFirstActivityRewardRevealedSuccessScreen((Function0) remembered0, composer, 0);
        return Unit.INSTANCE;
    }
  }
}
