package level.game.feature_profile.presentation;

/**
 * Holder named for the BindsModule map key; its one field is the constant 0.
 */
public final class ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsKey = 0;
}
