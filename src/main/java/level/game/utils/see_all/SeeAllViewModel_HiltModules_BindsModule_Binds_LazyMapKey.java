/*
 * Holds one constant, lazyMapKey, set to 0 and named after the binds method of BindsModule.
 */
package level.game.utils.see_all;

public final class SeeAllViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int lazyMapKey = 0;
}
