/*
 * Opens the payment screen for the subscribe trial page: invoke calls UiHelpers.navigateToPayment
 * with that page label, a null argument, the value 13 and the stored NavHostController.
 */
package level.game.feature_free_trial.presentation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.UiHelpers;

public final class SubscribeTrialAction implements Function0 {
  public final NavHostController navController;

  public SubscribeTrialAction(NavHostController navController) {
    this.navController = navController;
  }

  @Override
  public final Object invoke() {
    UiHelpers.navigateToPayment("Subscribe Trial Page", null, 13, navController);
    return Unit.INSTANCE;
  }
}
