/*
 * Carries only a DEFAULT_KEY constant of 0, named for BindsModule's binds map entry.
 */
package level.game.feature_search.presentaion;

public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int DEFAULT_KEY = 0;
}
