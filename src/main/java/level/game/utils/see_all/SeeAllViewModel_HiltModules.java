package level.game.utils.see_all;

/**
 * Both nested modules are empty, so they contribute no bindings of their own.
 */
public final class SeeAllViewModel_HiltModules {

    @dagger.Module
    public abstract static class BindsModule {}

    @dagger.Module
    public static final class KeyModule {}

}
