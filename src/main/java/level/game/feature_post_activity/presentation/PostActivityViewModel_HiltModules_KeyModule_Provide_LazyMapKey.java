/*
 * Contains a single compile-time constant, mapKey, set to 0.
 */
package level.game.feature_post_activity.presentation;

public final class PostActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int mapKey = 0;
}
