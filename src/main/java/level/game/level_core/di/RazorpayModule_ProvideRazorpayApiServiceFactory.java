package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.data.RazorpayApiService;

public final class RazorpayModule_ProvideRazorpayApiServiceFactory implements Factory<RazorpayApiService> {
    @Override
    public RazorpayApiService get() {
        throw null;
    }
}
