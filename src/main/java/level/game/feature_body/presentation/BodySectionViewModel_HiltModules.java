package level.game.feature_body.presentation;

/**
 * Holder of the two Dagger modules for BodySectionViewModel. Neither module declares any members.
 */
public final class BodySectionViewModel_HiltModules {

    @dagger.Module
    public static abstract class BindsModule {
    }

    @dagger.Module
    public static final class KeyModule {
    }
}
