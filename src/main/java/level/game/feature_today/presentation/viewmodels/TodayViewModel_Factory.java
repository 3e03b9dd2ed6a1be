package level.game.feature_today.presentation.viewmodels;

import dagger.internal.Factory;

public final class TodayViewModel_Factory implements Factory<TodayViewModel> {
  @Override
  public TodayViewModel get() {
    throw null;
  }
}
