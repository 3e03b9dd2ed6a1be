package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.viewmodel.RazorpayViewModel;

public final class RazorpayModule_ProvideRazorpayViewModelFactory implements Factory<RazorpayViewModel> {
    @Override
    public RazorpayViewModel get() {
        throw null;
    }
}
