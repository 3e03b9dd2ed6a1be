/*
 * Builds a no-argument callback that tells the today view model a widget was added and then calls
 * the supplied callback with 10.
 */
package level.game.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_today.presentation.viewmodels.TodayViewModel;

public final class TodayRefreshAction implements Function0 {
    public final int action;
    public final TodayViewModel viewModel;
    public final Function1 callback;

    public TodayRefreshAction(TodayViewModel todayViewModel, Function1 callback, int action) {
        this.action = action;
        this.viewModel = todayViewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Both branches are identical, so every action code makes the same two calls in the same
        // order: onWidgetAdded first, then callback with 10.
        switch (this.action) {
            case 0:
                this.viewModel.onWidgetAdded();
                this.callback.invoke(10);
                return Unit.INSTANCE;
            default:
                this.viewModel.onWidgetAdded();
                this.callback.invoke(10);
                return Unit.INSTANCE;
        }
    }
}
