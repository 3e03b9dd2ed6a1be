package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.data.PaymentsHelper;

public final class AppModule_ProvidesPaymentsHelperFactory implements Factory<PaymentsHelper> {
    @Override
    public PaymentsHelper get() {
        throw null;
    }
}
