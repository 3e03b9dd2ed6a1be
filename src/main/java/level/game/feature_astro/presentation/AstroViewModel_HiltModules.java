package level.game.feature_astro.presentation;

import dagger.Module;

/**
 * Both nested modules are empty and declare no bindings.
 */
public final class AstroViewModel_HiltModules {

    @Module
    public static final class KeyModule {
    }

    @Module
    public static abstract class BindsModule {
    }
}
