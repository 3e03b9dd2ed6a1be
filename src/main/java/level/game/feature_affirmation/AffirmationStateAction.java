package level.game.feature_affirmation;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import level.game.feature_affirmation.presentation.AffirmationScreenState;
import level.game.feature_affirmation.presentation.AffirmationViewModel;
import level.game.feature_affirmation.presentation.DictatingState;

public final class AffirmationStateAction implements Function0 {
  /**
   * Id 0 reads the affirmation-visited preference, and any other id mutes dictation.
   */
  public final int actionId;

  public final AffirmationViewModel viewModel;

  public AffirmationStateAction(AffirmationViewModel viewModel, int actionId) {
    this.actionId = actionId;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    Object obj;
    AffirmationScreenState newState;
    switch (this.actionId) {
      case 0:
        // Unlike the default branch, this one returns the wrapped preference value rather than
        // Unit.
        return SnapshotStateKt.mutableStateOf$default(this.viewModel.dataPreferencesManager.getAffirmationVisited(), null, 2, null);

      default:
        // Atomically switch the dictating state to MUTE.
        MutableStateFlow stateFlow = this.viewModel.mutableState;
        // If another writer changed the state in the meantime, the loop retries with a fresh copy,
        // so their update is not lost.
        do {
          obj = stateFlow.getValue();
          newState = AffirmationScreenState.copy((AffirmationScreenState) obj, false, 0, null, null, null, null, null, null, 0.0, 0, 0, null, 0, false, null, null, null, false, false, null, null, null, DictatingState.MUTE, -33554433, 7);
        } while (!stateFlow.compareAndSet(obj, newState));
        return Unit.INSTANCE;
    }
  }
}
