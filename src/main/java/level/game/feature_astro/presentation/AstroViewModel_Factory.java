package level.game.feature_astro.presentation;

import dagger.internal.Factory;

public final class AstroViewModel_Factory implements Factory<AstroViewModel> {
    @Override
    public AstroViewModel get() {
        throw null;
    }
}
