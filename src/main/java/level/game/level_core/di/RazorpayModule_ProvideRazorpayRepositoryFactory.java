package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.data.RazorpayRepositoryImpl;

public final class RazorpayModule_ProvideRazorpayRepositoryFactory implements Factory<RazorpayRepositoryImpl> {
    @Override
    public RazorpayRepositoryImpl get() {
        throw null;
    }
}
