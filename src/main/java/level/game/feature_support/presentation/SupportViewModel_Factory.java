/*
 * Supplies SupportViewModel instances by pulling a JwtBuilder, a SupportRepo and an EventHelper
 * from three providers and passing them to the constructor in that order. create wires the
 * providers once, and get then builds a fresh view model on each call. newInstance lets callers
 * that already hold the three dependencies skip the providers.
 */
package level.game.feature_support.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_support.domain.SupportRepo;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.JwtBuilder;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<SupportRepo> supportRepoProvider;

  private final Provider<EventHelper> eventHelperProvider;

  private SupportViewModel_Factory(Provider<JwtBuilder> jwtBuilderProvider,
      Provider<SupportRepo> supportRepoProvider,
      Provider<EventHelper> eventHelperProvider) {
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.supportRepoProvider = supportRepoProvider;
    this.eventHelperProvider = eventHelperProvider;
  }

  @Override
  public SupportViewModel get() {
    return newInstance(jwtBuilderProvider.get(), supportRepoProvider.get(), eventHelperProvider.get());
  }

  public static SupportViewModel_Factory create(Provider<JwtBuilder> jwtBuilderProvider,
      Provider<SupportRepo> supportRepoProvider,
      Provider<EventHelper> eventHelperProvider) {
    return new SupportViewModel_Factory(jwtBuilderProvider, supportRepoProvider, eventHelperProvider);
  }

  public static SupportViewModel newInstance(JwtBuilder jwtBuilder, SupportRepo supportRepo, EventHelper eventHelper) {
    return new SupportViewModel(jwtBuilder, supportRepo, eventHelper);
  }
}
