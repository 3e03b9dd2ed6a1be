/*
 * Provides the DeeplinkGenerator binding as a TrackierDeeplinkGenerator, so code that asks for the
 * interface receives that implementation. create() stores six providers, and get() resolves them
 * together. get() then forwards them to providesDeeplinkGenerator() along with a new coroutine
 * scope on Dispatchers.IO. Each call therefore produces a separate generator with its own scope
 * unless the component caches the binding.
 */
package level.game.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.ContextScope;

import level.game.level_core.build_configs.BuildConfigFieldsProvider;
import level.game.level_core.data.DeeplinkGenerator;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.domain.DeeplinkRepo;
import level.game.level_deeplinks.FenbeLorDeeplinkRepo;
import level.game.level_deeplinks.TrackierDeeplinkGenerator;

public final class AppModules_ProvidesDeeplinkGeneratorFactory implements Factory<DeeplinkGenerator> {
  /**
   * Providers are kept unresolved, so the context, repositories, JWT builder and config provider
   * are fetched only when get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<DeeplinkRepo> deeplinkRepoProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<FenbeLorDeeplinkRepo> fenbeLorDeeplinkRepoProvider;

  private final Provider<BuildConfigFieldsProvider> buildConfigFieldsProviderProvider;

  /**
   * Private; instances come only from create(), which makes a new factory per call because each
   * one carries its own providers.
   */
  private AppModules_ProvidesDeeplinkGeneratorFactory(Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<DeeplinkRepo> deeplinkRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<FenbeLorDeeplinkRepo> fenbeLorDeeplinkRepoProvider,
      Provider<BuildConfigFieldsProvider> buildConfigFieldsProviderProvider) {
    this.contextProvider = contextProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.deeplinkRepoProvider = deeplinkRepoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.fenbeLorDeeplinkRepoProvider = fenbeLorDeeplinkRepoProvider;
    this.buildConfigFieldsProviderProvider = buildConfigFieldsProviderProvider;
  }

  @Override
  public DeeplinkGenerator get() {
    // Dependencies are resolved in the order the generator's constructor takes them; an exception
    // from any provider stops construction.
    return providesDeeplinkGenerator(contextProvider.get(), userDataRepositoryProvider.get(), deeplinkRepoProvider.get(), jwtBuilderProvider.get(), fenbeLorDeeplinkRepoProvider.get(), buildConfigFieldsProviderProvider.get());
  }

  public static AppModules_ProvidesDeeplinkGeneratorFactory create(Provider<Context> contextProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<DeeplinkRepo> deeplinkRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<FenbeLorDeeplinkRepo> fenbeLorDeeplinkRepoProvider,
      Provider<BuildConfigFieldsProvider> buildConfigFieldsProviderProvider) {
    return new AppModules_ProvidesDeeplinkGeneratorFactory(contextProvider, userDataRepositoryProvider, deeplinkRepoProvider, jwtBuilderProvider, fenbeLorDeeplinkRepoProvider, buildConfigFieldsProviderProvider);
  }

  /**
   * The scope comes from the kotlinx CoroutineScope function, which returns its ContextScope
   * implementation, and the cast relies on that. Because the scope uses Dispatchers.IO, coroutines
   * the generator launches in it run on the I/O thread pool rather than the main thread.
   */
  public static DeeplinkGenerator providesDeeplinkGenerator(Context context, UserDataRepository userDataRepository, DeeplinkRepo deeplinkRepo, JwtBuilder jwtBuilder, FenbeLorDeeplinkRepo fenbeLorDeeplinkRepo, BuildConfigFieldsProvider buildConfigFieldsProvider) {
    return Preconditions.checkNotNullFromProvides(new TrackierDeeplinkGenerator(context, userDataRepository, deeplinkRepo, jwtBuilder, fenbeLorDeeplinkRepo, buildConfigFieldsProvider, (ContextScope) CoroutineScopeKt.CoroutineScope(Dispatchers.getIO())));
  }
}
