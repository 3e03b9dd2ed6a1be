package level.game.ui;

/**
 * This holds both Dagger modules for this view model. Each is empty here.
 */
public final class ActivityActionsViewModel_HiltModules {

    @dagger.Module
    public abstract static class BindsModule {
    }

    @dagger.Module
    public static final class KeyModule {
    }
}
