package level.game.feature_coaches.presentation;

import dagger.internal.Factory;

/**
 * Dagger Factory type for CoachViewModel; get is its only member.
 */
public final class CoachViewModel_Factory implements Factory<CoachViewModel> {
  @Override
  public final CoachViewModel get() {
    throw null;
  }
}
