/*
 * Holds a single int constant, lazyMapKey, named after KeyModule's provide entry.
 */
package level.game.feature_favourites.presentation;

public final class FavouritesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyMapKey = 0;
}
