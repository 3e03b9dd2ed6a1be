/*
 * Handles journey navigation as a callback whose behaviour depends on which constructor built it.
 * The (navController, journeyId, ...) form sets actionId 1 and opens the playlist see-all screen.
 * The (journeyId, navController, ...) form sets actionId 0 and pops the back stack, then opens the
 * journey screen when the id is not blank. Both forms carry the same title and description.
 */
package level.game.feature_affirmation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import level.game.level_core.constants.Screens;
import level.game.level_core.extensions.ActivityNavigationKt;

import unnamed.LambdaDispatch;

public final class JourneyNavigationAction implements Function0 {
  /**
   * Set only by the constructors, to 0 or 1, and never changed.
   */
  public final int actionId;

  public final NavHostController navController;

  public final String journeyDescription;

  public final String journeyId;

  public final String journeyTitle;

  public JourneyNavigationAction(NavHostController navController, String journeyId, String journeyTitle, String journeyDescription) {
    this.actionId = 1;
    this.navController = navController;
    this.journeyId = journeyId;
    this.journeyTitle = journeyTitle;
    this.journeyDescription = journeyDescription;
  }

  @Override
  public final Object invoke() {
    // Because only 0 and 1 are ever assigned, the default branch is the path for actionId 1.
    switch (this.actionId) {
      case 0:
        // When StringsKt.isBlank accepts journeyId, only the pop runs; otherwise the journey screen is
        // opened after the pop.
        if (StringsKt.isBlank(this.journeyId)) {
          ActivityNavigationKt.safePopBackStack(this.navController);
        } else {
          // The pop comes before the navigation, so the journey screen is pushed in place of the
          // current entry instead of on top of it.
          ActivityNavigationKt.safePopBackStack(this.navController);
          ActivityNavigationKt.safeNavigate(this.navController, new Screens.JourneyScreen(this.journeyId, this.journeyTitle, this.journeyDescription, 8), new LambdaDispatch(this.journeyId, 8, this.journeyTitle, this.journeyDescription));
        }
        return Unit.INSTANCE;

      default:
        // Uses the same id, title and description as the journey branch, but safeNavigate receives
        // no extra lambda argument.
        Screens.PlaylistSeeAllScreen screen = new Screens.PlaylistSeeAllScreen(this.journeyId, this.journeyTitle, this.journeyDescription);
        ActivityNavigationKt.safeNavigate(this.navController, screen);
        return Unit.INSTANCE;
    }
  }

  /**
   * Swapping the first two arguments selects this constructor, which sets actionId 0 and gives the
   * pop-then-journey behaviour.
   */
  public JourneyNavigationAction(String journeyId, NavHostController navController, String journeyTitle, String journeyDescription) {
    this.actionId = 0;
    this.journeyId = journeyId;
    this.navController = navController;
    this.journeyTitle = journeyTitle;
    this.journeyDescription = journeyDescription;
  }
}
