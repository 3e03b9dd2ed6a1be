/*
 * Holds a single int constant, lazyMapKey, named after BindsModule's binds entry.
 */
package level.game.feature_festival.presentation;

public final class FestivalViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyMapKey = 0;
}
