/*
 * Dagger factory for TrackierDeeplinkGenerator, which takes seven collaborators: an Android
 * Context, the user data repository, two deeplink repositories (DeeplinkRepo and
 * FenbeLorDeeplinkRepo), a JwtBuilder, the build-config fields and a CoroutineScope. create stores
 * one provider per collaborator. get reads all seven and forwards them to newInstance, which calls
 * the generator's constructor. No instance is cached here, so each get call produces a new
 * generator.
 */
package level.game.level_deeplinks;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import level.game.level_core.build_configs.BuildConfigFieldsProvider;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.domain.DeeplinkRepo;

public final class TrackierDeeplinkGenerator_Factory implements Factory<TrackierDeeplinkGenerator> {
  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<DeeplinkRepo> deeplinkRepoProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<FenbeLorDeeplinkRepo> fenbeLorDeeplinkRepoProvider;

  private final Provider<BuildConfigFieldsProvider> buildConfigFieldsProviderProvider;

  /**
   * The CoroutineScope is handed to the generator as it comes from the provider; this factory
   * neither creates nor cancels it.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private TrackierDeeplinkGenerator_Factory(Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<DeeplinkRepo> deeplinkRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<FenbeLorDeeplinkRepo> fenbeLorDeeplinkRepoProvider,
      Provider<BuildConfigFieldsProvider> buildConfigFieldsProviderProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.deeplinkRepoProvider = deeplinkRepoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.fenbeLorDeeplinkRepoProvider = fenbeLorDeeplinkRepoProvider;
    this.buildConfigFieldsProviderProvider = buildConfigFieldsProviderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public TrackierDeeplinkGenerator get() {
    // Providers are read left to right in constructor order, so a provider whose get throws stops
    // construction before the later providers are read.
    return newInstance(contextProvider.get(), userDataRepositoryProvider.get(), deeplinkRepoProvider.get(), jwtBuilderProvider.get(), fenbeLorDeeplinkRepoProvider.get(), buildConfigFieldsProviderProvider.get(), coroutineScopeProvider.get());
  }

  public static TrackierDeeplinkGenerator_Factory create(Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<DeeplinkRepo> deeplinkRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<FenbeLorDeeplinkRepo> fenbeLorDeeplinkRepoProvider,
      Provider<BuildConfigFieldsProvider> buildConfigFieldsProviderProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new TrackierDeeplinkGenerator_Factory(contextProvider, userDataRepositoryProvider, deeplinkRepoProvider, jwtBuilderProvider, fenbeLorDeeplinkRepoProvider, buildConfigFieldsProviderProvider, coroutineScopeProvider);
  }

  /**
   * Builds the generator from ready objects, bypassing providers; argument order must match the
   * TrackierDeeplinkGenerator constructor position by position.
   */
  public static TrackierDeeplinkGenerator newInstance(Context context, UserDataRepository userDataRepository, DeeplinkRepo deeplinkRepo, JwtBuilder jwtBuilder, FenbeLorDeeplinkRepo fenbeLorDeeplinkRepo, BuildConfigFieldsProvider buildConfigFieldsProvider, CoroutineScope coroutineScope) {
    return new TrackierDeeplinkGenerator(context, userDataRepository, deeplinkRepo, jwtBuilder, fenbeLorDeeplinkRepo, buildConfigFieldsProvider, coroutineScope);
  }
}
