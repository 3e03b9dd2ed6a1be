/*
 * Constant 0 tied to the lazy map key of the BindsModule binding.
 */
package level.game.feature_downloads.presentation;

public final class DownloadsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyMapKey = 0;
}
