package level.game.feature_history.presentation;

import dagger.internal.Factory;

/**
 * Factory for HistoryViewModel; it holds no providers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  @Override
  public HistoryViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
