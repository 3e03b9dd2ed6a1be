package level.game.feature_server_failure.presentation;

/**
 * Groups the Hilt key and binds modules for ServerFailureViewModel; both are empty.
 */
public final class ServerFailureViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {

  }

  @dagger.Module
  public abstract static class BindsModule {

  }
}
