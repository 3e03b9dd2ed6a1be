package level.game.feature_profile.di;

import dagger.internal.Factory;

import level.game.feature_profile.data.ProfileAPIService;

/**
 * Dagger factory type bound to ProfileAPIService. It holds no fields or state.
 */
public final class ProfileModule_ProvidesMySubsApiFactory implements Factory<ProfileAPIService> {
  @Override
  public final ProfileAPIService get() {
    throw null;
  }
}
