/*
 * Turns a TodayViewModel and a fixed id into a no-argument callback, so one class can back many
 * buttons and events. Each id from 0 to 10 has its own branch. Most branches either call one
 * view-model method or atomically replace uiState with a copy that changes a few fields. The id is
 * fixed at construction, so each instance always performs the same action.
 */
package level.game.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import level.game.feature_today.presentation.states.TodayScreenState;
import level.game.feature_today.presentation.viewmodels.TodayViewModel;

public final class TodayViewModelAction implements Function0 {
    public final int actionId;
    public final TodayViewModel viewModel;

    public TodayViewModelAction(TodayViewModel viewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (actionId) {
            case 0:
                MutableStateFlow mutableStateFlow = viewModel.uiState;
                // Read, copy, compareAndSet, retry. If another writer changes uiState between
                // getValue and compareAndSet, the set fails and the loop rebuilds the copy from
                // the newer value, so neither update is lost. The trailing ints given to
                // copy$default choose which passed arguments replace fields; all other fields keep
                // their current values, so the many null and false placeholders are not written.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    if (mutableStateFlow.compareAndSet(value, TodayScreenState.copy$default((TodayScreenState) value, null, null, 0, null, false, null, null, null, null, false, null, null, false, false, null, null, null, 0, null, null, null, 0, 0, 0, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, null, false, null, null, 0, null, false, null, null, null, -1, -5, 7))) {
                        return Unit.INSTANCE;
                    }
                }
            case 1:
                MutableStateFlow mutableStateFlow2 = viewModel.uiState;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    TodayScreenState state = (TodayScreenState) value2;
                    // isExpanded is read from the same snapshot that compareAndSet compares
                    // against. A failed set therefore re-reads it, and each call flips the flag
                    // exactly once even when other writes happen at the same time.
                    if (mutableStateFlow2.compareAndSet(value2, TodayScreenState.copy$default(state, null, null, 0, null, false, null, null, null, null, false, null, null, false, false, null, null, null, 0, null, null, null, 0, 0, 0, null, false, null, null, null, null, null, null, null, null, null, null, null, !state.isExpanded, false, false, null, null, null, false, null, null, 0, null, false, null, null, null, -1, -131073, 7))) {
                        return Unit.INSTANCE;
                    }
                }
            case 2:
                MutableStateFlow mutableStateFlow3 = viewModel.uiState;
                while (true) {
                    Object value3 = mutableStateFlow3.getValue();
                    // Cases 2 and 3 pass the same masks and differ only in this one argument: true
                    // here, false in case 3. They therefore set and clear the same field.
                    if (mutableStateFlow3.compareAndSet(value3, TodayScreenState.copy$default((TodayScreenState) value3, null, null, 0, null, false, null, null, null, null, false, null, null, false, false, null, null, null, 0, null, null, null, 0, 0, 0, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, null, true, null, null, 0, null, false, null, null, null, -1, -16777217, 7))) {
                        return Unit.INSTANCE;
                    }
                }
            case 3:
                MutableStateFlow mutableStateFlow4 = viewModel.uiState;
                while (true) {
                    Object value4 = mutableStateFlow4.getValue();
                    if (mutableStateFlow4.compareAndSet(value4, TodayScreenState.copy$default((TodayScreenState) value4, null, null, 0, null, false, null, null, null, null, false, null, null, false, false, null, null, null, 0, null, null, null, 0, 0, 0, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, null, false, null, null, 0, null, false, null, null, null, -1, -16777217, 7))) {
                        return Unit.INSTANCE;
                    }
                }
            case 4:
                // The only branch that returns something other than Unit. It returns the
                // notification-permission denial count read from preferences, so a caller that
                // needs the count must use id 4 and keep the result.
                return viewModel.preferences.getNotificationPermissionDenialCount();
            case 5:
                viewModel.refresh();
                return Unit.INSTANCE;
            case 6:
                viewModel.dismissDialog();
                return Unit.INSTANCE;
            case 7:
                viewModel.onSkipClicked();
                return Unit.INSTANCE;
            case 8:
                viewModel.onContinueClicked();
                return Unit.INSTANCE;
            case 9:
                MutableStateFlow mutableStateFlow5 = viewModel.uiState;
                while (true) {
                    Object value5 = mutableStateFlow5.getValue();
                    if (mutableStateFlow5.compareAndSet(value5, TodayScreenState.copy$default((TodayScreenState) value5, null, null, 0, null, false, null, null, null, null, false, null, null, false, false, null, null, null, 0, null, null, null, 0, 0, 0, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, null, false, null, null, 0, null, false, null, null, null, -1, Integer.MAX_VALUE, 7))) {
                        return Unit.INSTANCE;
                    }
                }
            case 10:
                // Writes true to the view model's delegated flag property, using the first entry
                // of $$delegatedProperties as its descriptor. No branch here sets it back to
                // false.
                viewModel.flag$delegate.setValue(viewModel, TodayViewModel.$$delegatedProperties[0], Boolean.TRUE);
                return Unit.INSTANCE;
            // Every id outside 0 to 10, negatives included, lands here and acts as a back press.
            default:
                viewModel.onBackClicked();
                return Unit.INSTANCE;
        }
    }
}
