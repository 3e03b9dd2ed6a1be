package level.game.feature_diary.presentation;

import dagger.internal.Factory;

/**
 * Dagger factory type registered for DiaryViewModel.
 */
public final class DiaryViewModel_Factory implements Factory<DiaryViewModel> {
  @Override  // dagger.internal.Factory
  public final DiaryViewModel get() {
    throw null;
  }
}
