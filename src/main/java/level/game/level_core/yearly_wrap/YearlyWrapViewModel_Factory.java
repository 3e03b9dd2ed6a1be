/*
 * Builds YearlyWrapViewModel from five providers. create() stores them, and get() reads each once
 * and passes the values to newInstance, which calls the constructor. newInstance takes already
 * built objects, so a caller holding them can skip the providers entirely.
 */
package level.game.level_core.yearly_wrap;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.data.EventHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.extensions.UrlShareHelper;

public final class YearlyWrapViewModel_Factory implements Factory<YearlyWrapViewModel> {
  private final Provider<YearlyWrapRepo> yearlyWrapRepoProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<UrlShareHelper> shareUrlShareHelperProvider;

  private final Provider<EventHelper> eventHelperProvider;

  /**
   * The player comes from its own provider, so whether view models share one ExoPlayer depends on
   * how that binding is scoped, not on this class.
   */
  private final Provider<ExoPlayer> playerProvider;

  /**
   * The constructor is private; create() is the only way to obtain a factory.
   */
  private YearlyWrapViewModel_Factory(Provider<YearlyWrapRepo> yearlyWrapRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<UrlShareHelper> shareUrlShareHelperProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<ExoPlayer> playerProvider) {
    this.yearlyWrapRepoProvider = yearlyWrapRepoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.shareUrlShareHelperProvider = shareUrlShareHelperProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public YearlyWrapViewModel get() {
    // Arguments are read in constructor order on every call: repo, JWT builder, share helper,
    // event helper, player. Each call yields a new view model.
    return newInstance(yearlyWrapRepoProvider.get(), jwtBuilderProvider.get(), shareUrlShareHelperProvider.get(), eventHelperProvider.get(), playerProvider.get());
  }

  public static YearlyWrapViewModel_Factory create(Provider<YearlyWrapRepo> yearlyWrapRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<UrlShareHelper> shareUrlShareHelperProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<ExoPlayer> playerProvider) {
    return new YearlyWrapViewModel_Factory(yearlyWrapRepoProvider, jwtBuilderProvider, shareUrlShareHelperProvider, eventHelperProvider, playerProvider);
  }

  public static YearlyWrapViewModel newInstance(YearlyWrapRepo yearlyWrapRepo, JwtBuilder jwtBuilder, UrlShareHelper shareUrlShareHelper, EventHelper eventHelper, ExoPlayer player) {
    return new YearlyWrapViewModel(yearlyWrapRepo, jwtBuilder, shareUrlShareHelper, eventHelper, player);
  }
}
