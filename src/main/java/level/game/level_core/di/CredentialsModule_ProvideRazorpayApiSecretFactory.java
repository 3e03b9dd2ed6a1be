package level.game.level_core.di;

import dagger.internal.Factory;

public final class CredentialsModule_ProvideRazorpayApiSecretFactory implements Factory<String> {
    @Override
    public String get() {
        throw null;
    }
}
