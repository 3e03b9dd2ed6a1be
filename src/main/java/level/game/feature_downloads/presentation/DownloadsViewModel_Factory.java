package level.game.feature_downloads.presentation;

import dagger.internal.Factory;

/**
 * Dagger provider for DownloadsViewModel, as the Factory type states.
 */
public final class DownloadsViewModel_Factory implements Factory<DownloadsViewModel> {
  // Always throws a NullPointerException; no instance is created here.
  @Override
  public final DownloadsViewModel get() {
    throw null;
  }
}
