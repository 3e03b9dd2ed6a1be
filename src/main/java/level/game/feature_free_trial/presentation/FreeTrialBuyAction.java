/*
 * Turns a buy tap into a FreeTrialEvents.OnBuyClicked event for the free trial view model. invoke
 * looks up the Activity behind the stored Context and, when one is found, sends it to
 * viewModel.onEvent together with the onDone callback.
 */
package level.game.feature_free_trial.presentation;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_free_trial.presentation.states.FreeTrialEvents;
import level.game.feature_free_trial.presentation.viewmodel.FreeTrialViewModel;
import level.game.level_core.extensions.HelperFunctionsKt;

public final class FreeTrialBuyAction implements Function0 {
  public final Context context;

  public final FreeTrialViewModel viewModel;

  public final Function0 onDone;

  public FreeTrialBuyAction(Context context, FreeTrialViewModel viewModel, Function0 onDone) {
    this.context = context;
    this.viewModel = viewModel;
    this.onDone = onDone;
  }

  @Override
  public final Object invoke() {
    Context contextLoc = context;

    Activity activity = HelperFunctionsKt.findActivity(contextLoc);
    // If no Activity is found behind the context, no event is sent and onDone is never handed on;
    // the action still returns Unit.
    if(activity != null) {
      Activity activityLoc = activity;

      FreeTrialEvents.OnBuyClicked event = new FreeTrialEvents.OnBuyClicked(activityLoc, onDone);
      viewModel.onEvent(event);
    }
    return Unit.INSTANCE;
  }
}
