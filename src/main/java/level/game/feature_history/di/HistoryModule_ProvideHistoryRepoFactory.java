package level.game.feature_history.di;

import dagger.internal.Factory;

import level.game.feature_history.data.HistoryRepo;

/**
 * Factory for the HistoryRepo binding; it holds no dependencies.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryModule_ProvideHistoryRepoFactory implements Factory<HistoryRepo> {
  @SuppressWarnings("nullness")
  @Override
  public HistoryRepo get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
