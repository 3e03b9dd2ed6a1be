package level.game.feature_profile.presentation;

import dagger.internal.Factory;

/**
 * Dagger factory type for ProfileViewModel. It holds no fields or dependencies.
 */
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  @Override
  public final ProfileViewModel get() {
    throw null;
  }
}
