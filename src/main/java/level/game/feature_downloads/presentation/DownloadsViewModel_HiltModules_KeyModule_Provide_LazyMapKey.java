/*
 * Constant 0 tied to the lazy map key of the KeyModule binding.
 */
package level.game.feature_downloads.presentation;

public final class DownloadsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyMapKey = 0;
}
