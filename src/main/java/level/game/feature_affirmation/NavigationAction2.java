/*
 * Maps an integer actionId, fixed at construction, to one navigation step on a NavHostController,
 * so one Function0 class can serve many buttons and back handlers. invoke() switches on the id.
 * Most ids pop the back stack through safePopBackStack or call the controller's g(). A few use
 * safeNavigate to reach the home, affirmation category, reminder, support or reported-issues
 * screens. Two open payment with a source label, and two write a "playlist_altered" flag before
 * popping.
 */
package level.game.feature_affirmation;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.NavConfigLambda;
import level.game.UiHelpers;
import level.game.level_core.constants.OtherConstants;
import level.game.level_core.constants.Screens;
import level.game.level_core.extensions.ActivityNavigationKt;

// Navigation callbacks selected by actionId.
public final class NavigationAction2 implements Function0 {
  public final int actionId;

  public final NavHostController navController;

  /**
   * Any int is accepted; ids outside 0–28, including negative ones, fall through to the default
   * branch.
   */
  public NavigationAction2(NavHostController navController, int actionId) {
    this.actionId = actionId;
    this.navController = navController;
  }

  @Override
  public final Object invoke() {
    switch (this.actionId) {
      case 0:
        ActivityNavigationKt.safePopBackStack(this.navController);
        return Unit.INSTANCE;

      // Cases 1 and 2 pass a NavConfigLambda together with the destination; the other safeNavigate
      // calls pass only the destination.
      case 1:
        ActivityNavigationKt.safeNavigate(this.navController, new Screens.HomeScreen(31), new NavConfigLambda(28));
        return Unit.INSTANCE;

      case 2:
        ActivityNavigationKt.safeNavigate(this.navController, Screens.AffirmationCategoryScreen.INSTANCE, new NavConfigLambda(27));
        return Unit.INSTANCE;

      // Ids 3, 5, 6, 7, 16, 26, 27 and the default all call g() on the controller directly instead
      // of going through safePopBackStack.
      case 3:
        this.navController.g();
        return Unit.INSTANCE;

      // The string is the source label sent with the payment navigation; case 11 sends "Playlist
      // List Screen" instead.
      case 4:
        UiHelpers.navigateToPayment$default("Astro Story", null, 13, this.navController);
        return Unit.INSTANCE;

      case 5:
        this.navController.g();
        return Unit.INSTANCE;

      case 6:
        this.navController.g();
        return Unit.INSTANCE;

      case 7:
        this.navController.g();
        return Unit.INSTANCE;

      case 8:
        ActivityNavigationKt.safePopBackStack(this.navController);
        return Unit.INSTANCE;

      case 9:
        ActivityNavigationKt.safePopBackStack(this.navController);
        return Unit.INSTANCE;

      // Cases 10 and 23 both open SetAReminderScreen, but through different constructors: (false,
      // false) here and (2) in case 23.
      case 10:
        ActivityNavigationKt.safeNavigate(this.navController, new Screens.SetAReminderScreen(false, false));
        return Unit.INSTANCE;

      case 11:
        UiHelpers.navigateToPayment$default("Playlist List Screen", null, 13, this.navController);
        return Unit.INSTANCE;

      case 12:
        ActivityNavigationKt.safePopBackStack(this.navController);
        return Unit.INSTANCE;

      case 13: {
        // Tell the previous screen that the playlist changed before leaving.
        NavBackStackEntry entry = this.navController.c();
        // If c() or its a() returns null, the flag is skipped but the pop below still runs.
        if (entry != null) {
          SavedStateHandle handle = entry.a();
          if (handle != null) {
            handle.c(Boolean.TRUE, "playlist_altered");
          }
        }
        ActivityNavigationKt.safePopBackStack(this.navController);
        return Unit.INSTANCE;
      }

      // Same as case 13: writes TRUE under "playlist_altered" when both lookups succeed, then
      // pops.
      case 14: {
        NavBackStackEntry entry = this.navController.c();
        if (entry != null) {
          SavedStateHandle handle = entry.a();
          if (handle != null) {
            handle.c(Boolean.TRUE, "playlist_altered");
          }
        }
        ActivityNavigationKt.safePopBackStack(this.navController);
        return Unit.INSTANCE;
      }

      case 15:
        ActivityNavigationKt.safePopBackStack(this.navController);
        return Unit.INSTANCE;

      case 16:
        this.navController.g();
        return Unit.INSTANCE;

      case 17:
        ActivityNavigationKt.safePopBackStack(this.navController);
        return Unit.INSTANCE;

      case 18:
        ActivityNavigationKt.safePopBackStack(this.navController);
        return Unit.INSTANCE;

      case 19:
        ActivityNavigationKt.safePopBackStack(this.navController);
        return Unit.INSTANCE;

      case 20:
        ActivityNavigationKt.safePopBackStack(this.navController);
        return Unit.INSTANCE;

      case 21:
        ActivityNavigationKt.safePopBackStack(this.navController);
        return Unit.INSTANCE;

      // Navigates to SupportNavigation built with 1.
      case 22: {
        OtherConstants.TicketType[] types = OtherConstants.TicketType.values();
        ActivityNavigationKt.safeNavigate(this.navController, new Screens.SupportNavigation(1));
        return Unit.INSTANCE;
      }

      case 23:
        ActivityNavigationKt.safeNavigate(this.navController, new Screens.SetAReminderScreen(2));
        return Unit.INSTANCE;

      case 24:
        ActivityNavigationKt.safePopBackStack(this.navController);
        return Unit.INSTANCE;

      case 25:
        ActivityNavigationKt.safePopBackStack(this.navController);
        return Unit.INSTANCE;

      case 26:
        this.navController.g();
        return Unit.INSTANCE;

      case 27:
        this.navController.g();
        return Unit.INSTANCE;

      case 28:
        ActivityNavigationKt.safeNavigate(this.navController, Screens.YourReportedIssuesScreen.INSTANCE);
        return Unit.INSTANCE;

      // Any id not listed above, negative included, calls g().
      default:
        this.navController.g();
        return Unit.INSTANCE;
    }
  }
}
