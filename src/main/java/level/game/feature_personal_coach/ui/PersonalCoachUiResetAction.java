/*
 * Runs one of three actions on a PersonalCoachViewModel when invoked. Kind 0 replaces the UI state
 * flow's value with a copy of its current value. Kind 1 and any other kind both raise the view
 * model's retryCount by one.
 */
package level.game.feature_personal_coach.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import level.game.feature_personal_coach.ui.events.PersonalCoachUiState;

public final class PersonalCoachUiResetAction implements Function0 {
    public final int kind;
    public final PersonalCoachViewModel viewModel;

    public PersonalCoachUiResetAction(PersonalCoachViewModel personalCoachViewModel, int kind) {
        this.kind = kind;
        this.viewModel = personalCoachViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableStateFlow stateFlow = this.viewModel.uiStateFlow;
                Object value;
                // Compare-and-set loop: if another writer changes the state between getValue and
                // compareAndSet, the copy is rebuilt from the newer value so that update is not
                // overwritten. The int mask tells copy$default which of the passed arguments to
                // apply.
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, PersonalCoachUiState.copy$default((PersonalCoachUiState) value, false, null, null, null, null, null, null, null, null, false, false, false, false, false, false, null, false, null, 0.0f, false, 11534335)));
                break;
            case 1:
                this.viewModel.retryCount++;
                break;
            default:
                this.viewModel.retryCount++;
                break;
        }
        return Unit.INSTANCE;
    }
}
