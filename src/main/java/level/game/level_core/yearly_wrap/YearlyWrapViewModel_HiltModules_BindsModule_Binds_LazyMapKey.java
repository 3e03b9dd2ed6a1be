/*
 * Holds one int constant, bindingKey, fixed at 0, and nothing else.
 */
package level.game.level_core.yearly_wrap;

public final class YearlyWrapViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindingKey = 0;
}
