/*
 * Holds a single int constant, key, set to 0.
 */
package level.game.feature_body.presentation;

public final class BodySectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int key = 0;
}
