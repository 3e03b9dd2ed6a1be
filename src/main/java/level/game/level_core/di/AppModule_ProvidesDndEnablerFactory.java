package level.game.level_core.di;

import dagger.internal.Factory;

import level.game.level_core.domain.DndModeChecker;

public final class AppModule_ProvidesDndEnablerFactory implements Factory<DndModeChecker> {
    @Override
    public DndModeChecker get() {
        throw null;
    }
}
