/*
 * Runs one of a few fixed actions against a HomeViewModel, chosen by an int fixed at construction.
 * Cases 0 and 3 loop on compareAndSet to replace the value of the view model's screenStateFlow
 * with a copy of the current HomeScreenState built through copy$default. Kinds 1, 2, 4 and every
 * other value call toggleFlag. Each call returns Unit.
 */
package level.game.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import level.game.event.HomeScreenState;

public final class HomeViewModelActions implements Function0 {
    public final int kind;
    public final HomeViewModel viewModel;

    /**
     * Takes the view model first and the kind second, the reverse of the field order.
     */
    public HomeViewModelActions(HomeViewModel homeViewModel, int kind) {
        this.kind = kind;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke() {
        final HomeViewModel homeViewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                // The value is read fresh on every pass of the loop. A failed compareAndSet
                // therefore retries against whatever another writer stored instead of overwriting
                // it.
                MutableStateFlow stateFlow = homeViewModel.screenStateFlow;
                Object value;
                // Retry until the copied state is stored atomically
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                        HomeScreenState.copy$default((HomeScreenState) value, null, false, 0, null, false, 0, false, null, 0,
                        false, false, null, 0, 0, null, null, null, null, 0, 0, null, null, null, false, null,
                        false, null, false, false, null, false, false, false, false, false, false, false, false,
                        null, false, null, false, null, null, null, null, null, false, null, null, false, 0, null,
                        false, false, 0, -1, -1, 1040383))) {}
                return Unit.INSTANCE;
            }
            case 1:
                homeViewModel.toggleFlag();
                return Unit.INSTANCE;
            case 2:
                homeViewModel.toggleFlag();
                return Unit.INSTANCE;
            case 3: {
                // Same loop as case 0. The two calls differ only in their last two int arguments,
                // which under Kotlin's copy$default convention mark the positions that keep their
                // current value, so the two cases overwrite different sets of fields.
                MutableStateFlow stateFlow = homeViewModel.screenStateFlow;
                Object value;
                // Retry until the copied state is stored atomically
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                        HomeScreenState.copy$default((HomeScreenState) value, null, false, 0, null, false, 0, false, null, 0,
                        false, false, null, 0, 0, null, null, null, null, 0, 0, null, null, null, false, null,
                        false, null, false, false, null, false, false, false, false, false, false, false, false,
                        null, false, null, false, null, null, null, null, null, false, null, null, false, 0, null,
                        false, false, 0, -1, -32769, 1048575))) {}
                return Unit.INSTANCE;
            }
            case 4:
                homeViewModel.toggleFlag();
                return Unit.INSTANCE;
            // Catches 5 and any other kind, negatives included, and behaves like 1, 2 and 4.
            default:
                homeViewModel.toggleFlag();
                return Unit.INSTANCE;
        }
    }
}
