/*
 * Exposes one public int constant, mapKeyValue, fixed at 0, and nothing else.
 */
package level.game.feature_create_playlist.presentation;

public final class UserPlaylistDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyValue = 0;
}
