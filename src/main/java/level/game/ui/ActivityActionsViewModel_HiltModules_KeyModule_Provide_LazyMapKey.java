/*
 * Holds the LAZY_KEY constant, 0, named for the KeyModule provide map entry.
 */
package level.game.ui;

public final class ActivityActionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int LAZY_KEY = 0;
}
