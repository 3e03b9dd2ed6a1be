/*
 * Holds one constant, KEY, set to 0, and no other members.
 */
package level.game.feature_astro.presentation;

public final class AstroViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int KEY = 0;
}
