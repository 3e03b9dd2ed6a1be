package level.game.feature_profile.presentation;

/**
 * Holder named for the KeyModule map key; its one field is the constant 0.
 */
public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideKey = 0;
}
