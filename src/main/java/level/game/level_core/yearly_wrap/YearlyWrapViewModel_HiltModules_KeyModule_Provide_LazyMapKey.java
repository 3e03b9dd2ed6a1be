/*
 * Holds one int constant, provideKey, fixed at 0, and nothing else.
 */
package level.game.level_core.yearly_wrap;

public final class YearlyWrapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideKey = 0;
}
