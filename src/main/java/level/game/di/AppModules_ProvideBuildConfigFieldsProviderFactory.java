/*
 * Binds BuildConfigFieldsProvider to ApplicationBuildConfigFieldsProvider for Dagger. create()
 * hands out one shared stateless factory. Each get(), and each direct call to
 * provideBuildConfigFieldsProvider(), constructs a new ApplicationBuildConfigFieldsProvider with
 * no null check, because a constructor cannot return null.
 */
package level.game.di;

import dagger.internal.Factory;

import level.game.level_core.build_configs.BuildConfigFieldsProvider;
import level.game.utils.ApplicationBuildConfigFieldsProvider;

public final class AppModules_ProvideBuildConfigFieldsProviderFactory implements Factory<BuildConfigFieldsProvider> {
  @Override
  public final BuildConfigFieldsProvider get() {
    return provideBuildConfigFieldsProvider();
  }

  public static AppModules_ProvideBuildConfigFieldsProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuildConfigFieldsProvider provideBuildConfigFieldsProvider() {
    return new ApplicationBuildConfigFieldsProvider();
  }

  private static final class InstanceHolder {
    static final AppModules_ProvideBuildConfigFieldsProviderFactory INSTANCE = new AppModules_ProvideBuildConfigFieldsProviderFactory();
  }
}
